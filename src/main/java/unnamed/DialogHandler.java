/*
 * Turns messages posted to a looper into listener callbacks and UI actions for an SDK dialog.
 * Message.what selects the action: 1 parses a JSON string and passes it to onComplete, 2 reports a
 * cancel, 3 shows a toast, and 5 shows, updates or hides a progress dialog. Code 4 and every
 * unlisted code do nothing. The toast and the progress dialog live in static fields of SdkDialog,
 * so all handlers share one of each. The Context is read from the dialog's contextRef, which can
 * be null or already cleared.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.tauth.UiError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogHandler extends Handler {
    public final SdkDialog dialog;
    public final DialogListener listener;

    public DialogHandler(SdkDialog dialog, DialogListener listener, Looper looper) {
        super(looper);
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message message) {
        SdkHelper.logVerbose("openSDK_LOG.TDialog", "--handleMessage--msg.WHAT = " + message.what);
        switch (message.what) {
            case 1:
                // message.obj has to be a String for this case; any other type fails the cast with
                // a ClassCastException.
                String str = (String) message.obj;
                try {
                    this.listener.onComplete(JsonUtils.parseJson(str));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // When parsing fails, the listener gets a UiError with code -4 that carries
                    // the raw text, in place of onComplete.
                    this.listener.onError(new UiError(-4, "", str));
                }
                break;
            case 2:
                this.listener.onCancel();
                break;
            case 3:
                Reference toastContextRef = this.dialog.contextRef;
                // Without a live Context no toast can be built, so the message is dropped.
                if (toastContextRef == null || toastContextRef.get() == null) {
                    break;
                }
                Context context = (Context) this.dialog.contextRef.get();
                String toastJson = (String) message.obj;
                try {
                    JSONObject toastInfo = JsonUtils.parseJson(toastJson);
                    int type = toastInfo.getInt("type");
                    String string = toastInfo.getString("msg");
                    // Type 0 maps to the short toast length (0) and type 1 to the long length (1).
                    // Any other type parses but shows nothing. A missing "type" or "msg" key
                    // throws JSONException, which is only printed.
                    if (type == 0) {
                        if (SdkDialog.toast == null) {
                            SdkDialog.toast = Toast.makeText(context, string, 0);
                        } else {
                            // The single shared toast is reused, so its text is replaced rather
                            // than a second toast being stacked. It keeps the Context it was first
                            // made with.
                            SdkDialog.toast.setView(SdkDialog.toast.getView());
                            SdkDialog.toast.setText(string);
                            SdkDialog.toast.setDuration(0);
                        }
                        SdkDialog.toast.show();
                    } else if (type == 1) {
                        if (SdkDialog.toast == null) {
                            SdkDialog.toast = Toast.makeText(context, string, 1);
                        } else {
                            SdkDialog.toast.setView(SdkDialog.toast.getView());
                            SdkDialog.toast.setText(string);
                            SdkDialog.toast.setDuration(1);
                        }
                        SdkDialog.toast.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Code 4 falls through to the default and returns without doing anything.
            case 4:
            default:
                return;
            case 5:
                Reference progressContextRef = this.dialog.contextRef;
                if (progressContextRef == null || progressContextRef.get() == null) {
                    return;
                }
                Context progressContext = (Context) this.dialog.contextRef.get();
                String progressJson = (String) message.obj;
                // Besides repeating the Context check, this also rejects a missing payload before
                // it reaches the parser.
                if (progressContext == null || progressJson == null) {
                    return;
                }
                try {
                    JSONObject progressInfo = JsonUtils.parseJson(progressJson);
                    int action = progressInfo.getInt("action");
                    String progressText = progressInfo.getString("msg");
                    // Action 1: when no progress dialog is alive, a new one is created and shown.
                    // Otherwise the live dialog gets the new text and is shown again if it is
                    // hidden.
                    if (action == 1) {
                        if (SdkDialog.progressDialogRef == null || SdkDialog.progressDialogRef.get() == null) {
                            ProgressDialog progressDialog = new ProgressDialog(progressContext);
                            progressDialog.setMessage(progressText);
                            // The dialog is held only through a WeakReference. Once it is
                            // collected, the next action 1 creates a fresh one.
                            SdkDialog.progressDialogRef = new WeakReference(progressDialog);
                            progressDialog.show();
                        } else {
                            ((ProgressDialog) SdkDialog.progressDialogRef.get()).setMessage(progressText);
                            if (!((ProgressDialog) SdkDialog.progressDialogRef.get()).isShowing()) {
                                ((ProgressDialog) SdkDialog.progressDialogRef.get()).show();
                            }
                        }
                    } else if (action == 0 && !(SdkDialog.progressDialogRef == null || SdkDialog.progressDialogRef.get() == null)) {
                        // Action 0 dismisses a dialog that is showing and clears the shared
                        // reference. A dialog that exists but is hidden stays referenced, and
                        // other action values do nothing.
                        if (((ProgressDialog) SdkDialog.progressDialogRef.get()).isShowing()) {
                            ((ProgressDialog) SdkDialog.progressDialogRef.get()).dismiss();
                            SdkDialog.progressDialogRef = null;
                        }
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
