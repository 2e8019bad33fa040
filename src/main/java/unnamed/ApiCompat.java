/*
 * Static forwarders to Android APIs that exist only on newer platform levels: accessibility touch
 * delegate info, audio capture policy and navigation bar contrast. Callers must check the SDK
 * level before calling them.
 */
package unnamed;

import android.media.AudioAttributes;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class ApiCompat {
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
