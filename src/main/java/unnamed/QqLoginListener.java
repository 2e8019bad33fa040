/*
 * Receives the outcome of a third-party login screen and completes the pending login continuation
 * held in the helper's static loginContinuation field. Each callback resumes that continuation at
 * most once, with a map of openId and accessToken on success and null on cancel, error, warning, a
 * null response or any other response, and then clears the field so a later callback finds nothing
 * to resume. A cancel also shows a localized toast through the Flutter method channel.
 */
package unnamed;

import android.content.Context;

import com.mirato.schedule.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.teldelio.schedule.flutter.FlutterMethodChannelModel;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class QqLoginListener implements IUiListener {
    @Override // com.tencent.tauth.IUiListener
    public final void onCancel() {
        FlutterMethodChannelModel flutterMethodChannelModel = FlutterMethodChannelModel.INSTANCE;
        int i = R.string.canceled;
        // The app context must be set before a cancel arrives; otherwise the
        // uninitialized-property exception is thrown and neither the toast nor the resume happens.
        Context context = AppHolder.app;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        flutterMethodChannelModel.showToast(string);
        CancellableContinuation cancellableContinuation = TencentLoginHelper.loginContinuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.resumeWith(null);
        }
        // Cleared even when nothing was waiting, so the next callback cannot resume a continuation
        // that has already ended.
        TencentLoginHelper.loginContinuation = null;
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onComplete(Object obj) {
        // Despite its name this stays null, so every non-success branch resumes the caller with
        // null.
        Object unit = null;
        if (obj != null) {
            // The cast throws ClassCastException if anything other than a JSONObject is passed.
            JSONObject jSONObject = (JSONObject) obj;
            // An empty JSON object is treated as a failed login.
            if (jSONObject.length() == 0) {
                Logger2.info("", "");
                CancellableContinuation cancellableContinuation = TencentLoginHelper.loginContinuation;
                if (cancellableContinuation != null) {
                    cancellableContinuation.resumeWith(unit);
                }
                TencentLoginHelper.loginContinuation = null;
                return;
            }
            if (jSONObject.optInt("") == 0) {
                // The response carries the access token, so it is not logged.
                Logger2.info("", "");
                // Missing keys do not abort the login; the map is still built from whatever
                // optString returns.
                String optString = jSONObject.optString("openid");
                String optString2 = jSONObject.optString("access_token");
                CancellableContinuation cancellableContinuation2 = TencentLoginHelper.loginContinuation;
                if (cancellableContinuation2 != null) {
                    cancellableContinuation2.resumeWith(MapsKt.mapOf(new Pair("openId", optString), new Pair("accessToken", optString2)));
                }
                TencentLoginHelper.loginContinuation = null;
                return;
            }
            Logger2.info("", "");
            CancellableContinuation cancellableContinuation3 = TencentLoginHelper.loginContinuation;
            if (cancellableContinuation3 != null) {
                cancellableContinuation3.resumeWith(unit);
            }
            TencentLoginHelper.loginContinuation = null;
        } else {
            Logger2.info("", "");
            CancellableContinuation cancellableContinuation4 = TencentLoginHelper.loginContinuation;
            if (cancellableContinuation4 != null) {
                cancellableContinuation4.resumeWith(unit);
            }
            TencentLoginHelper.loginContinuation = null;
        }
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onError(UiError uiError) {
        // The error details reach only the log; the waiting caller just sees null.
        Logger2.info("", "onError " + uiError);
        CancellableContinuation cancellableContinuation = TencentLoginHelper.loginContinuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.resumeWith(null);
        }
        TencentLoginHelper.loginContinuation = null;
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onWarning(int i) {
        // A warning ends the pending login the same way a failure does, with null.
        Logger2.warn("", "onWarning " + i);
        CancellableContinuation cancellableContinuation = TencentLoginHelper.loginContinuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.resumeWith(null);
        }
        TencentLoginHelper.loginContinuation = null;
    }
}
