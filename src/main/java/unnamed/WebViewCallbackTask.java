/*
 * Runnable that hands a WebView and URL to one of five static WebViewClientImpl methods on a
 * stored client, chosen by action when it runs.
 */
package unnamed;

import android.webkit.WebView;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

public final class WebViewCallbackTask implements Runnable {
    public final int action;
    public final WebViewClientProxyApi.WebViewClientImpl client;

    public final WebView webView;

    public final String url;

    /**
     * The trailing int is the action; the other arguments are stored as given.
     */
    public WebViewCallbackTask(WebViewClientProxyApi.WebViewClientImpl webViewClientImpl, WebView webView, String str, int i) {
        this.action = i;
        this.client = webViewClientImpl;
        this.webView = webView;
        this.url = str;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        // action 0 calls m, 1 calls E, 2 calls v, 3 calls s, and any other value calls w.
        switch (this.action) {
            case 0:
                WebViewClientProxyApi.WebViewClientImpl.m(this.client, webView, this.url);
                return;
            case 1:
                WebViewClientProxyApi.WebViewClientImpl.E(this.client, webView, this.url);
                return;
            case 2:
                WebViewClientProxyApi.WebViewClientImpl.v(this.client, webView, this.url);
                return;
            case 3:
                WebViewClientProxyApi.WebViewClientImpl.s(this.client, webView, this.url);
                return;
            default:
                WebViewClientProxyApi.WebViewClientImpl.w(this.client, webView, this.url);
                return;
        }
    }
}
