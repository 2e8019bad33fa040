/*
 * Wraps an AlertDialog.Builder whose view is a bare ProgressBar. The message comes from a string
 * resource, and show keeps the built dialog for dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog with a spinner and a message, shown while a request runs.
 */
public final class LoadingDialog {

    public static final class Builder {
        private final AlertDialog.Builder builder;
        private AlertDialog dialog;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context).setView(new ProgressBar(context));
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public void show() {
            dialog = builder.show();
        }

        public void dismiss() {
            // Before show there is no dialog, so dismiss does nothing. After a second show, only
            // the latest dialog is kept here to dismiss.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
