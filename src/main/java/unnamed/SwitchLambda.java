/*
 * One Function1 class whose int kind, fixed at construction, picks among unrelated one-argument
 * behaviors. These are: formatting a JSON map entry as key and value text, setting a status bar
 * config, building a login prompt span with a link-colored part, a null test, and forwarding a
 * webview callback Invocation to static helpers. The argument is cast to the type the chosen
 * branch expects, so kind and argument must match. The span branches create new instances of this
 * class as style callbacks, so kinds 2 and 3 work as a pair, as do 5 and 6.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mirato.schedule.R;
import com.teldelio.schedule.MainActivity;
import com.teldelio.schedule.app.App;
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Map;

public final class SwitchLambda implements Function1 {
    /**
     * No range check is made. Any value not matched below falls to the default branch.
     */
    public final int kind;
    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean z = false;
        Unit _unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                // Builds the text from the key as written by JsonQuoting.printQuoted, a colon,
                // then the value's toString. For a key a and a value that prints as 1, the result
                // is the printed key followed by :1.
                Map.Entry<String, kotlinx.serialization.json.JsonElement> entry = (Map.Entry<String, kotlinx.serialization.json.JsonElement>) p0;
                // Rejects a null entry through the null-check helper before the key and value are
                // read.
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = entry.getKey();
                kotlinx.serialization.json.JsonElement value = entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonQuoting.printQuoted(sb, key);
                sb.append(':');
                sb.append(value);
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;

            case 1:
                BarConfig ultimateBarX = (BarConfig) p0;
                MainActivityCompanion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(ultimateBarX, "$this$statusBarOnly");
                // Turns off window fitting and enables light mode on the given config, then
                // returns Unit.
                ultimateBarX.setFitWindow(false);
                ultimateBarX.setLight(true);
                return _unit;

            case 2:
                SpanBuilder spanBuilder3 = (SpanBuilder) p0;
                int not_login_no_data = R.string.not_login_no_data;
                App loginApp = AppHolder.app;
                // The application context must be set before this branch runs. Otherwise the
                // uninitialized-property helper is called, and if it returns, throw null raises a
                // NullPointerException.
                if (loginApp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // Appends the no-data message, then an unstyled comma separator, then the login
                // text styled by kind 3.
                CrashReporter.appendString(loginApp, not_login_no_data, "getString(...)", spanBuilder3, null);
                spanBuilder3.append(null, ", ");
                int click_login = R.string.click_login;
                Context app = AppHolder.app;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String string2 = app.getString(click_login);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The nested kind 3 instance receives this segment's style builder and sets its
                // link color.
                spanBuilder3.append(new SwitchLambda(3), string2);
                return _unit;

            case 3:
                SpanStyleBuilder spanStyleBuilder2 = (SpanStyleBuilder) p0;
                int link = R.color.link;
                App colorApp = AppHolder.app;
                if (colorApp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // Resolves the link color resource against the application context, with the same
                // null guard as above.
                spanStyleBuilder2.setColor(ContextCompat.getColor(colorApp, link));
                return _unit;

            case 4:
                // Boxes true for a null argument and false for anything else.
                return p0 == null ? true : z;

            case 5:
                SpanBuilder spanBuilder2 = (SpanBuilder) p0;
                // Same sequence as kind 2, except that the login segment is styled by kind 6.
                int not_login_no_data2 = R.string.not_login_no_data;
                App loginApp2 = AppHolder.app;
                if (loginApp2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                CrashReporter.appendString(loginApp2, not_login_no_data2, "getString(...)", spanBuilder2, null);
                spanBuilder2.append(null, ", ");
                int click_login2 = R.string.click_login;
                Context app2 = AppHolder.app;
                if (app2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                String string3 = app2.getString(click_login2);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                spanBuilder2.append(new SwitchLambda(6), string3);
                return _unit;

            case 6:
                SpanStyleBuilder spanStyleBuilder = (SpanStyleBuilder) p0;
                int link2 = R.color.link;
                App colorApp2 = AppHolder.app;
                if (colorApp2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                spanStyleBuilder.setColor(ContextCompat.getColor(colorApp2, link2));
                return _unit;

            case 7:
                // Kinds 7 through 13 each pass the Invocation to one WebChromeClientImpl helper
                // and return its result unchanged.
                return WebChromeClientProxyApi.WebChromeClientImpl.g((Invocation) p0);

            case 8:
                return WebChromeClientProxyApi.WebChromeClientImpl.b((Invocation) p0);

            case 9:
                return WebChromeClientProxyApi.WebChromeClientImpl.d((Invocation) p0);

            case 10:
                return WebChromeClientProxyApi.WebChromeClientImpl.h((Invocation) p0);

            case 11:
                return WebChromeClientProxyApi.WebChromeClientImpl.a((Invocation) p0);

            case 12:
                return WebChromeClientProxyApi.WebChromeClientImpl.e((Invocation) p0);

            case 13:
                return WebChromeClientProxyApi.WebChromeClientImpl.f((Invocation) p0);

            case 14:
                // Kinds 14 through 28 forward to WebViewClientCompatImpl helpers in the same way.
                return WebViewClientProxyApi.WebViewClientCompatImpl.e((Invocation) p0);

            case 15:
                return WebViewClientProxyApi.WebViewClientCompatImpl.r((Invocation) p0);

            case 16:
                return WebViewClientProxyApi.WebViewClientCompatImpl.l((Invocation) p0);

            case 17:
                return WebViewClientProxyApi.WebViewClientCompatImpl.E((Invocation) p0);

            case 18:
                return WebViewClientProxyApi.WebViewClientCompatImpl.C((Invocation) p0);

            case 19:
                return WebViewClientProxyApi.WebViewClientCompatImpl.A((Invocation) p0);

            case 20:
                return WebViewClientProxyApi.WebViewClientCompatImpl.c((Invocation) p0);

            case 21:
                return WebViewClientProxyApi.WebViewClientCompatImpl.g((Invocation) p0);

            case 22:
                return WebViewClientProxyApi.WebViewClientCompatImpl.v((Invocation) p0);

            case 23:
                return WebViewClientProxyApi.WebViewClientCompatImpl.a((Invocation) p0);

            case 24:
                return WebViewClientProxyApi.WebViewClientCompatImpl.k((Invocation) p0);

            case 25:
                return WebViewClientProxyApi.WebViewClientCompatImpl.j((Invocation) p0);

            case 26:
                return WebViewClientProxyApi.WebViewClientCompatImpl.w((Invocation) p0);

            case 27:
                return WebViewClientProxyApi.WebViewClientCompatImpl.B((Invocation) p0);

            case 28:
                return WebViewClientProxyApi.WebViewClientCompatImpl.x((Invocation) p0);

            default:
                // Any kind not listed, including negatives, ends here, so a wrong kind shows up
                // only as a cast failure or an unexpected helper call.
                return WebViewClientProxyApi.WebViewClientCompatImpl.D((Invocation) p0);

        }
    }
}
