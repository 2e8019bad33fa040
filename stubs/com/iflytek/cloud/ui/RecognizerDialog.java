// Stand-in for iFlytek MSC (not served by any registry): the dictation dialog, a plain Dialog. No
// microphone or cloud recogniser is on this machine (its parameters go nowhere): recognize() is where
// the engine would hand the dialog its JSON results (a caller plays the engine through it).
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    /**
     * initListener is never called in this stub, unlike iFlytek MSC, which reports the engine's
     * start-up through onInit.
     */
    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        text.setText("…");
        setContentView(text);
    }

    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /** Hands the listener one result in the engine's JSON form. */
    public void recognize(String resultJson, boolean isLast) {
        listener.onResult(new RecognizerResult(resultJson), isLast);
        if (isLast) {
            dismiss();
        }
    }
}
