/*
 * Bridges the one-key login token callbacks to a suspended Kotlin coroutine. Both callbacks end
 * the same way. They read the PhoneNumberAuthHelper from the Ref.ObjectRef held in secondary,
 * detach its listener and quit its login page when it is present. They then resume the
 * Continuation held in primary with a map of token, isException and otherPhoneNum. kind is stored
 * but neither callback reads it.
 */
package unnamed;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The one-key login's token listener (kind 9): primary is the waiting continuation, secondary the
 * holder of the PhoneNumberAuthHelper.
 */
public final class SdkHelper implements TokenResultListener {

    public Object primary;
    public Object secondary;
    public final int kind;

    public SdkHelper(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public void onTokenFailed(String tokenVar) {
        Intrinsics.checkNotNullParameter(tokenVar, "result");
        Logger2.a("OneKeyLoginModel", "".concat(tokenVar));
        boolean isException;
        boolean otherPhoneNum;
        try {
            TokenRet fromJson = TokenRet.fromJson(tokenVar);
            // A parsed code equal to the fixed code means no exception. Any other code, including
            // the one from a null parse result, sets isException.
            if ("".equals(fromJson != null ? fromJson.getCode() : null)) {
                isException = false;
                otherPhoneNum = isException;
            } else if (!"".equals(fromJson != null ? fromJson.getCode() : null)) {
                otherPhoneNum = false;
                isException = true;
            } else {
                isException = true;
                otherPhoneNum = isException;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            otherPhoneNum = false;
            isException = true;
        }
        // The helper is re-read from the shared ref and null-checked before each use, because the
        // ref's element may be null.
        Ref.ObjectRef p = (Ref.ObjectRef) secondary;
        PhoneNumberAuthHelper helper = (PhoneNumberAuthHelper) p.element;
        if (helper != null) {
            helper.setAuthListener(null);
        }
        PhoneNumberAuthHelper helper1 = (PhoneNumberAuthHelper) p.element;
        if (helper1 != null) {
            helper1.quitLoginPage();
        }
        // A failure always carries a null token, so callers have to branch on isException.
        Map param = MapsKt.mapOf(
                new Pair("token", null),
                new Pair("isException", Boolean.valueOf(isException)),
                new Pair("otherPhoneNum", Boolean.valueOf(otherPhoneNum)));
        ((Continuation) primary).resumeWith(param);
    }

    @Override
    public void onTokenSuccess(String tokenVar) {
        // primary and secondary are cast before the result is even checked for null, so wrong
        // types fail first.
        Continuation continuation = (Continuation) primary;
        Ref.ObjectRef p = (Ref.ObjectRef) secondary;
        Intrinsics.checkNotNullParameter(tokenVar, "result");
        try {
            TokenRet fromJson = TokenRet.fromJson(tokenVar);
            // The first match against a fixed code only logs. The second match decides whether the
            // continuation is resumed with the parsed token.
            if ("".equals(fromJson.getCode())) {
                Logger2.a("OneKeyLoginModel", "\u5524\u8d77\u6388\u6743\u9875\u6210\u529f");
            }
            if ("".equals(fromJson.getCode())) {
                Logger2.a("OneKeyLoginModel", "token received");
                PhoneNumberAuthHelper helper = (PhoneNumberAuthHelper) p.element;
                if (helper != null) {
                    helper.setAuthListener(null);
                }
                PhoneNumberAuthHelper helper1 = (PhoneNumberAuthHelper) p.element;
                if (helper1 != null) {
                    helper1.quitLoginPage();
                }
                String token = fromJson.getToken();
                continuation.resumeWith(MapsKt.mapOf(
                        new Pair("token", token),
                        new Pair("isException", Boolean.FALSE),
                        new Pair("otherPhoneNum", Boolean.FALSE)));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.a("OneKeyLoginModel", "" + e);
            PhoneNumberAuthHelper helper = (PhoneNumberAuthHelper) p.element;
            if (helper != null) {
                helper.setAuthListener(null);
            }
            PhoneNumberAuthHelper helper1 = (PhoneNumberAuthHelper) p.element;
            if (helper1 != null) {
                helper1.quitLoginPage();
            }
            continuation.resumeWith(MapsKt.mapOf(
                    new Pair("", null),
                    new Pair("isException", Boolean.TRUE),
                    new Pair("otherPhoneNum", Boolean.FALSE)));
        }
    }

}
