/*
 * Builds the widgets' coloured texts with SpannableStringBuilder, resolving string and colour
 * resources through AppHolder. loginHint joins two strings and colours the second as a link. build
 * lays out the account-book line from an AccountBookSummaryArgs, whose two flags pick the amount's
 * colour.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.mirato.schedule.R

/**
 * Texts the widgets build from parts: the hint shown when nobody is logged in, and the account
 * book's line about the latest bill.
 */
object ErrorTextProvider {
    /** "<not_login_no_data>, <click_login>", the second part in the link colour. */
    @JvmStatic
    fun loginHint(): CharSequence = SpannableStringBuilder(AppHolder.getString(R.string.not_login_no_data) + ", ")
        .append(AppHolder.getString(R.string.click_login), colour(R.color.link), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /**
     * "<leading><text> <value><trailing> <extra>": leading and extra in the secondary text colour, and
     * the value (the amount) highlighted as an expenditure or an income.
     */
    @JvmStatic
    fun build(args: AccountBookSummaryArgs): SpannableStringBuilder = SpannableStringBuilder().apply {
        // Each coloured part gets its span over its own appended text only, and
        // EXCLUSIVE_EXCLUSIVE keeps later appends at its edges uncoloured.
        append(args.leadingText, colour(R.color.secondary_text), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(args.text).append(" ")
        val valueColour = if (args.isExpenditure) R.color.theme_color_light_purple else R.color.accountBookIncomeCategoryColor
        // highlighted decides first: when it is false, the amount uses the secondary colour
        // whatever isExpenditure says.
        append(args.valueText, if (args.highlighted) colour(valueColour) else colour(R.color.secondary_text), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(args.trailingText)
        // An empty extraText adds nothing, not even the separating space.
        if (args.extraText.isNotEmpty()) append(" ").append(args.extraText, colour(R.color.secondary_text), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Each part needs a fresh span, because setting the same span object on the builder again
     * moves it instead of copying it.
     */
    private fun colour(id: Int) = ForegroundColorSpan(AppHolder.getColor(id))
}

/** The parts of the account book's latest-bill line (see ErrorTextProvider.build). */
class AccountBookSummaryArgs(
    val leadingText: String,
    val trailingText: String,
    val isExpenditure: Boolean,
    val text: String,
    val valueText: String,
    val extraText: String,
    val highlighted: Boolean,
)
