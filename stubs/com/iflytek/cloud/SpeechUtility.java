// Stand-in for iFlytek MSC (not served by any registry): registers the app's id with the engine.
// No recognition engine runs on this machine, so the id goes nowhere.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
