/*
 * Routes incoming WebView messages to handlers on PigeonApiWebView.Companion. Each instance is
 * bound to an api object and an index, and each call to d forwards the raw message and its reply
 * callback to the static method for that index. The index is fixed at construction and selects
 * among 23 targets: indexes 0 to 21 each map to one method, and any other value falls to
 * Companion.i.
 */
package unnamed;

import io.flutter.plugins.webviewflutter.PigeonApiWebView;

public final class WebViewMessageHandler implements w8 {
    /**
     * Switch key for d. The mapping from index to method letter is not alphabetical: for example,
     * 0 goes to c, 12 to b and 20 to a, so a new route must be checked against this table.
     */
    public final int index;
    /**
     * Passed as the first argument to every target, so all routes act on the same api object.
     */
    public final PigeonApiWebView api;

    public WebViewMessageHandler(PigeonApiWebView pigeonApiWebView, int i) {
        this.index = i;
        this.api = pigeonApiWebView;
    }

    @Override // unnamed.w8
    public final void d(Object obj, ReplyCallback replyCallback) {
        int i = this.index;
        PigeonApiWebView pigeonApiWebView = this.api;
        // The reply callback is handed on unchanged and this method never replies itself, so a
        // reply happens only if the chosen target sends one.
        switch (i) {
            case 0:
                PigeonApiWebView.Companion.c(pigeonApiWebView, obj, replyCallback);
                return;
            case 1:
                PigeonApiWebView.Companion.t(pigeonApiWebView, obj, replyCallback);
                return;
            case 2:
                PigeonApiWebView.Companion.d(pigeonApiWebView, obj, replyCallback);
                return;
            case 3:
                PigeonApiWebView.Companion.l(pigeonApiWebView, obj, replyCallback);
                return;
            case 4:
                PigeonApiWebView.Companion.f(pigeonApiWebView, obj, replyCallback);
                return;
            case 5:
                PigeonApiWebView.Companion.j(pigeonApiWebView, obj, replyCallback);
                return;
            case 6:
                PigeonApiWebView.Companion.e(pigeonApiWebView, obj, replyCallback);
                return;
            case 7:
                PigeonApiWebView.Companion.v(pigeonApiWebView, obj, replyCallback);
                return;
            case 8:
                PigeonApiWebView.Companion.q(pigeonApiWebView, obj, replyCallback);
                return;
            case 9:
                PigeonApiWebView.Companion.h(pigeonApiWebView, obj, replyCallback);
                return;
            case 10:
                PigeonApiWebView.Companion.k(pigeonApiWebView, obj, replyCallback);
                return;
            case 11:
                PigeonApiWebView.Companion.m(pigeonApiWebView, obj, replyCallback);
                return;
            case 12:
                PigeonApiWebView.Companion.b(pigeonApiWebView, obj, replyCallback);
                return;
            case 13:
                PigeonApiWebView.Companion.g(pigeonApiWebView, obj, replyCallback);
                return;
            case 14:
                PigeonApiWebView.Companion.u(pigeonApiWebView, obj, replyCallback);
                return;
            case 15:
                PigeonApiWebView.Companion.w(pigeonApiWebView, obj, replyCallback);
                return;
            case 16:
                PigeonApiWebView.Companion.x(pigeonApiWebView, obj, replyCallback);
                return;
            case 17:
                PigeonApiWebView.Companion.o(pigeonApiWebView, obj, replyCallback);
                return;
            case 18:
                PigeonApiWebView.Companion.r(pigeonApiWebView, obj, replyCallback);
                return;
            case 19:
                PigeonApiWebView.Companion.p(pigeonApiWebView, obj, replyCallback);
                return;
            case 20:
                PigeonApiWebView.Companion.a(pigeonApiWebView, obj, replyCallback);
                return;
            case 21:
                PigeonApiWebView.Companion.n(pigeonApiWebView, obj, replyCallback);
                return;
            // The default branch serves index 22 and every value outside 0 to 21, including
            // negatives, so an out-of-range index still reaches Companion.i instead of throwing.
            default:
                PigeonApiWebView.Companion.i(pigeonApiWebView, obj, replyCallback);
                return;
        }
    }
}
