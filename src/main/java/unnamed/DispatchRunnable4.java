/*
 * Packs four arguments and an int code into one Runnable, so one class can carry many different
 * deferred calls. run switches on the code and passes the four fields, cast to the types the
 * chosen target expects, to a static method of a camera, media or WebView client class. The code
 * is fixed at construction, and a caller must pair each code with arguments of matching types.
 */
package unnamed;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.webkit.WebResourceErrorCompat;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.concurrent.Executor;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the target in run. Codes 0 and 1 go to camera classes, 2 to the media event
     * dispatcher, 3 to 6 to WebViewClientCompatImpl, 7 to 9 to WebViewClientImpl, and any other
     * value to WebViewClientImpl.j.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The code is the last constructor parameter, after the four arguments, although it is the
     * first field.
     */
    public DispatchRunnable4(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // The casts happen only when run executes, so a mismatched argument fails with a
        // ClassCastException then and not at construction. Null fields pass through the casts
        // unchanged.
        switch (this.type) {
            case 0:
                // In every case, first is cast to the class that owns the called method and goes
                // in first, followed by second, third and fourth in that order.
                DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.first, (DynamicRange) this.second, (ShaderProvider) this.third, (CallbackToFutureAdapter.Completer) this.fourth);
                return;
            case 1:
                ImageCapture.e((ImageCapture) this.first, (ImageCapture.OutputFileOptions) this.second, (Executor) this.third, (ImageCapture.OnImageSavedCallback) this.fourth);
                return;
            case 2:
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) this.first, (MediaSourceEventListener) this.second, (MediaSource.MediaPeriodId) this.third, (MediaLoadData) this.fourth);
                return;
            case 3:
                WebViewClientProxyApi.WebViewClientCompatImpl.m((WebViewClientProxyApi.WebViewClientCompatImpl) this.first, (WebView) this.second, (Message) this.third, (Message) this.fourth);
                return;
            case 4:
                WebViewClientProxyApi.WebViewClientCompatImpl.d((WebViewClientProxyApi.WebViewClientCompatImpl) this.first, (WebView) this.second, (SslErrorHandler) this.third, (SslError) this.fourth);
                return;
            case 5:
                WebViewClientProxyApi.WebViewClientCompatImpl.n((WebViewClientProxyApi.WebViewClientCompatImpl) this.first, (WebView) this.second, (WebResourceRequest) this.third, (WebResourceErrorCompat) this.fourth);
                return;
            case 6:
                WebViewClientProxyApi.WebViewClientCompatImpl.t((WebViewClientProxyApi.WebViewClientCompatImpl) this.first, (WebView) this.second, (WebResourceRequest) this.third, (WebResourceResponse) this.fourth);
                return;
            case 7:
                WebViewClientProxyApi.WebViewClientImpl.A((WebViewClientProxyApi.WebViewClientImpl) this.first, (WebView) this.second, (Message) this.third, (Message) this.fourth);
                return;
            case 8:
                WebViewClientProxyApi.WebViewClientImpl.f((WebViewClientProxyApi.WebViewClientImpl) this.first, (WebView) this.second, (SslErrorHandler) this.third, (SslError) this.fourth);
                return;
            case 9:
                WebViewClientProxyApi.WebViewClientImpl.i((WebViewClientProxyApi.WebViewClientImpl) this.first, (WebView) this.second, (WebResourceRequest) this.third, (WebResourceError) this.fourth);
                return;
            // Code 10 ends up here, as does any code not listed, including negative ones, so an
            // unexpected code calls WebViewClientImpl.j rather than failing.
            default:
                WebViewClientProxyApi.WebViewClientImpl.j((WebViewClientProxyApi.WebViewClientImpl) this.first, (WebView) this.second, (WebResourceRequest) this.third, (WebResourceResponse) this.fourth);
                return;
        }
    }
}
