/*
 * One callback class whose id, fixed at construction, selects what invoke does. Ids 0 to 15 pass
 * the argument as a CallResult to a WebViewClientImpl static method and return its result, and id
 * 16 does the same with WebViewPlatformView. Id 17 builds a login prompt into a SpannableBuilder,
 * and every other id, including 18, sets a link color on a TextBuilder. Both of these need
 * AppHolder.app set and return UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mirato.schedule.R;
import com.teldelio.schedule.app.App;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.flutter.plugins.webviewflutter.WebViewProxyApi;

public final class WebViewCallbackDispatcher implements UnaryCallback {
    public final int id;

    public WebViewCallbackDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // The argument must be a CallResult for ids 0 to 16, or the cast throws
            // ClassCastException.
            case 0:
                return WebViewClientProxyApi.WebViewClientImpl.e((CallResult) obj);
            case 1:
                return WebViewClientProxyApi.WebViewClientImpl.F((CallResult) obj);
            case 2:
                return WebViewClientProxyApi.WebViewClientImpl.l((CallResult) obj);
            case 3:
                return WebViewClientProxyApi.WebViewClientImpl.y((CallResult) obj);
            case 4:
                return WebViewClientProxyApi.WebViewClientImpl.n((CallResult) obj);
            case 5:
                return WebViewClientProxyApi.WebViewClientImpl.r((CallResult) obj);
            case 6:
                return WebViewClientProxyApi.WebViewClientImpl.u((CallResult) obj);
            case 7:
                return WebViewClientProxyApi.WebViewClientImpl.D((CallResult) obj);
            case 8:
                return WebViewClientProxyApi.WebViewClientImpl.a((CallResult) obj);
            case 9:
                return WebViewClientProxyApi.WebViewClientImpl.d((CallResult) obj);
            case 10:
                return WebViewClientProxyApi.WebViewClientImpl.k((CallResult) obj);
            case 11:
                return WebViewClientProxyApi.WebViewClientImpl.b((CallResult) obj);
            case 12:
                return WebViewClientProxyApi.WebViewClientImpl.c((CallResult) obj);
            case 13:
                return WebViewClientProxyApi.WebViewClientImpl.C((CallResult) obj);
            case 14:
                return WebViewClientProxyApi.WebViewClientImpl.h((CallResult) obj);
            case 15:
                return WebViewClientProxyApi.WebViewClientImpl.B((CallResult) obj);
            case 16:
                return WebViewProxyApi.WebViewPlatformView.a((CallResult) obj);
            case 17:
                // Appends the not_login text, a ", " separator, and then the click_login text.
                SpannableBuilder spannableBuilder = (SpannableBuilder) obj;
                int i = R.string.not_login;
                App app = AppHolder.app;
                if (app == null) {
                    // If the application was never set, this throws, and the following throw null
                    // is only reached if it does not.
                    NullChecks.throwUninitialized("app");
                    throw null;
                }
                CrashReporter.appendString(app, i, "getString(...)", spannableBuilder, null);
                spannableBuilder.append(null, ", ");
                int i2 = R.string.click_login;
                Context context = AppHolder.app;
                if (context == null) {
                    NullChecks.throwUninitialized("app");
                    throw null;
                }
                String string = context.getString(i2);
                NullChecks.checkExpression(string, "getString(...)");
                // The clickable part is styled by a new dispatcher with id 18, which falls into
                // the default branch and applies the link color.
                spannableBuilder.append(new WebViewCallbackDispatcher(18), string);
                return UnitValue.INSTANCE;
            // Any id outside 0 to 17 lands here, so the argument must be a TextBuilder.
            default:
                TextBuilder textBuilder = (TextBuilder) obj;
                int i3 = R.color.link;
                App app2 = AppHolder.app;
                if (app2 == null) {
                    NullChecks.throwUninitialized("app");
                    throw null;
                }
                textBuilder.setColor(ContextCompat.getColor(app2, i3));
                return UnitValue.INSTANCE;
        }
    }
}
