/*
 * Bridges an Android WebView ValueCallback to a callback of type ru. When the platform delivers a
 * value, the kind chosen at construction decides whether it is treated as a Boolean for
 * CookieManagerProxyApi.b or as a String for WebViewProxyApi.c.
 */
package unnamed;

import android.webkit.ValueCallback;

import io.flutter.plugins.webviewflutter.CookieManagerProxyApi;
import io.flutter.plugins.webviewflutter.WebViewProxyApi;

public final class CallbackValueReceiver implements ValueCallback {
    public final int kind;
    public final ru callback;

    public CallbackValueReceiver(int i, ru callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // Kind 0 expects a Boolean and any other kind expects a String, so a value of the other
        // type fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                CookieManagerProxyApi.b(this.callback, (Boolean) obj);
                return;
            default:
                WebViewProxyApi.c(this.callback, (String) obj);
                return;
        }
    }
}
