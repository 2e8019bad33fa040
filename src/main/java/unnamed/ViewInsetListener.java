/*
 * Adapts one stored View to two androidx callbacks, window insets and committed input content, by
 * forwarding each event together with that view to a static helper and returning the helper's
 * result unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.alipay.sdk.app.H5PayActivity;

public final class ViewInsetListener implements OnApplyWindowInsetsListener, InputConnectionCompat.OnCommitContentListener {
    public final View view;

    public ViewInsetListener(View view) {
        this.view = view;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Passes both the stored view and the view the callback reports, which can differ if this
        // listener is attached to another view.
        return H5PayActivity.a(this.view, view, windowInsetsCompat);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The flags int and options bundle are forwarded untouched; the boolean returned tells the
        // input connection whether the content was handled.
        return InputConnectionCompat.a(this.view, inputContentInfoCompat, i, bundle);
    }
}
