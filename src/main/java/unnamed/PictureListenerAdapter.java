/*
 * Platform WebView picture listener that holds a WebView from another SDK, given at construction;
 * picture callbacks are not passed on to it.
 */
package unnamed;

import android.graphics.Picture;
import android.webkit.WebView;

public final class PictureListenerAdapter implements WebView.PictureListener {
    public final com.tencent.smtt.sdk.WebView webView;

    public PictureListenerAdapter(com.tencent.smtt.sdk.WebView webView) {
        this.webView = webView;
    }

    // Not supported: always fails with a NullPointerException.
    @Override
    public final void onNewPicture(WebView webView, Picture picture) {
        this.webView.getClass();
        throw null;
    }
}
