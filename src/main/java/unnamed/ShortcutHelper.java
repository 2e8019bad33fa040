/*
 * Passes the given shortcut list straight to ShortcutManager.addDynamicShortcuts without checks or
 * conversion.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelper {

  public static void pushDynamicShortcuts(ShortcutManager shortcutManager, List shortcuts) {
    shortcutManager.addDynamicShortcuts(shortcuts);
  }

}
