/*
 * A Consumer whose kind, fixed at construction, picks where each accepted value goes. Kind 0
 * passes a Configuration and kind 1 an Intent, each with the target, to static FragmentActivity
 * methods, and any other kind passes a WindowLayoutInfo to a FlutterView target.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.WindowLayoutInfo;

import io.flutter.embedding.android.FlutterView;

public final class ConsumerDispatch implements Consumer {
    public final int kind;
    public final KeyEvent.Callback target;

    public ConsumerDispatch(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // The target cast and the value cast must both match the kind, or accept throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FragmentActivity.e((FragmentActivity) this.target, (Configuration) obj);
                return;
            case 1:
                FragmentActivity.g((FragmentActivity) this.target, (Intent) obj);
                return;
            default:
                ((FlutterView) this.target).setWindowInfoListenerDisplayFeatures((WindowLayoutInfo) obj);
                return;
        }
    }
}
