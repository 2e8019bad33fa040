/*
 * Converts dp to pixels by app density, rounding half up (10 dp at density 2.75 gives 28).
 */
package unnamed

object DpUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * AppHolder.app.resources.displayMetrics.density + 0.5f).toInt()
}
