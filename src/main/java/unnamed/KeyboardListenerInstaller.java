/*
 * Attaches a KeyboardListener to a view's global layout events at most once, using a view tag as
 * the installed marker.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zackratos.kblistener.kblistener.R;

public abstract class KeyboardListenerInstaller {
    public static final void install(View view) {
        Object tag = view.getTag(R.id.kbl_keyboard_listener);
        Boolean installed = Boolean.TRUE;
        if (!Intrinsics.areEqual(tag, installed)) {
            // Heights are recorded only once the view has been laid out; a view still at height 0
            // gets neither height tag.
            int height = view.getHeight();
            if (height > 0) {
                view.setTag(R.id.kbl_origin_height, Integer.valueOf(height));
                view.setTag(R.id.kbl_origin_visible_height, Integer.valueOf(height));
            }
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            KeyboardListener keyboardListener = new KeyboardListener(view);
            viewTreeObserver.addOnGlobalLayoutListener(keyboardListener);
            view.setTag(R.id.kbl_keyboard_listener, installed);
        }
    }
}
