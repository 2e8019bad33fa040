/*
 * Runnable that logs the connection state and dispatches it as an onConnected call on the channel
 * held in JPushHolder, with the boolean under the key result.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

public final class JPushConnectedTask implements Runnable {
    public final boolean connected;

    public JPushConnectedTask(boolean z) {
        this.connected = z;
    }

    @Override
    public final void run() {
        JPushChannel jPushChannel = JPushHolder.channel;
        boolean z = this.connected;
        Log.d("| JPUSH | Flutter | Android | ", "[onConnected] :" + z);
        HashMap hashMap = new HashMap();
        hashMap.put("result", Boolean.valueOf(z));
        jPushChannel.dispatch("onConnected", hashMap);
    }
}
