// Stand-in for iFlytek MSC (not served by any registry): a recogniser without a dialog. No
// recognition engine runs on this machine, so its parameters go nowhere.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }
}
