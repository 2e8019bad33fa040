/*
 * Builder adds nothing to AlertDialog.Builder. It only gives callers a nested name with the same
 * constructor.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A question with a confirm and a cancel button.
 */
public final class ConfirmDialog {

    public static final class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
