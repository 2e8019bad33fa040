package unnamed;

import android.content.Context;

import com.mirato.schedule.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.teldelio.schedule.flutter.FlutterMethodChannelModel;

import org.json.JSONObject;

public final class QqLoginListener implements IUiListener {
    @Override // com.tencent.tauth.IUiListener
    public final void onCancel() {
        FlutterMethodChannelModel flutterMethodChannelModel = FlutterMethodChannelModel.INSTANCE;
        int i = R.string.canceled;
        Context context = AppHolder.app;
        if (context == null) {
            Checks.throwUninitialized("app");
            throw null;
        }
        String string = context.getString(i);
        Checks.checkExpressionNotNull(string, "getString(...)");
        flutterMethodChannelModel.showToast(string);
        PendingContinuation cancellableContinuation = TencentLoginHelper.loginContinuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.resumeWith(UnitValue.INSTANCE);
        }
        TencentLoginHelper.loginContinuation = null;
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onComplete(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        if (obj != null) {
            JSONObject jSONObject = (JSONObject) obj;
            if (jSONObject.length() == 0) {
                Logger2.info("", "");
                PendingContinuation cancellableContinuation = TencentLoginHelper.loginContinuation;
                if (cancellableContinuation != null) {
                    cancellableContinuation.resumeWith(unit);
                }
                TencentLoginHelper.loginContinuation = null;
                return;
            }
            if (jSONObject.optInt("") == 0) {
                // The response carries the access token, so it is not logged.
                Logger2.info("", "");
                String optString = jSONObject.optString("openid");
                String optString2 = jSONObject.optString("access_token");
                PendingContinuation cancellableContinuation2 = TencentLoginHelper.loginContinuation;
                if (cancellableContinuation2 != null) {
                    cancellableContinuation2.resumeWith(MapBuilders.mapOf(new ClassPathEntry("openId", optString), new ClassPathEntry("accessToken", optString2)));
                }
                TencentLoginHelper.loginContinuation = null;
                return;
            }
            Logger2.info("", "");
            PendingContinuation cancellableContinuation3 = TencentLoginHelper.loginContinuation;
            if (cancellableContinuation3 != null) {
                cancellableContinuation3.resumeWith(unit);
            }
            TencentLoginHelper.loginContinuation = null;
        } else {
            Logger2.info("", "");
            PendingContinuation cancellableContinuation4 = TencentLoginHelper.loginContinuation;
            if (cancellableContinuation4 != null) {
                cancellableContinuation4.resumeWith(unit);
            }
            TencentLoginHelper.loginContinuation = null;
        }
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onError(UiError uiError) {
        Logger2.info("", "onError " + uiError);
        PendingContinuation cancellableContinuation = TencentLoginHelper.loginContinuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.resumeWith(UnitValue.INSTANCE);
        }
        TencentLoginHelper.loginContinuation = null;
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onWarning(int i) {
        Logger2.warn("", "onWarning " + i);
        PendingContinuation cancellableContinuation = TencentLoginHelper.loginContinuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.resumeWith(UnitValue.INSTANCE);
        }
        TencentLoginHelper.loginContinuation = null;
    }
}
