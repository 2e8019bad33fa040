// Stand-in for iFlytek MSC (not served by any registry): the dictation dialog, a plain Dialog that
// keeps its parameters. No microphone or cloud recogniser is on this machine: recognize() is where
// the engine would hand the dialog its JSON results (a caller plays the engine through it).
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        text.setText("…");
        setContentView(text);
    }

    public void setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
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
