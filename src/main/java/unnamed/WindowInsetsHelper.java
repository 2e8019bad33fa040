/*
 * Static helpers around WindowInsetsController.setSystemBarsAppearance, whose first argument is
 * the new bit values and second the mask of bits allowed to change.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // Value 0 with mask 8 clears only that bit and leaves other appearance bits as they were.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void resetAppearance(WindowInsetsController windowInsetsController) {
        // A zero mask lets no bits change, so this call leaves the appearance as it was.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Value and mask are both 16, so only that bit is set.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
