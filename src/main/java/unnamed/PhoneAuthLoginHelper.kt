/*
 * Gets a one-key phone login result from PhoneNumberAuthHelper. It first reads the agreement and
 * privacy links and a theme color from the Flutter side. It then styles the SDK's login page and
 * privacy alert with that color. Finally it suspends until the continuation passed to SdkHelper is
 * resumed. The helper instance is kept in a Ref holder that SdkHelper also receives, so code
 * holding that object can reach the helper after creation.
 */
package unnamed

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.mirato.schedule.R
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 封装 PhoneNumberAuthHelper 配置与登录逻辑。
 */
object PhoneAuthLoginHelper {
    /**
     * Returns whatever map the continuation is resumed with, which may be null.
     */
    suspend fun fetchPhoneLoginToken(): Map<*, *>? {
        // These two suspending reads run one after another on the caller's dispatcher, before any
        // SDK work starts.
        val userServiceAgreement = FlutterMethodChannelModel.getUserServiceAgreement()
        val privacyPolicy = FlutterMethodChannelModel.getPrivacyPolicy()
        // The theme color is read on the main dispatcher. Any exception there becomes null, so the
        // default color is used rather than the login failing.
        val themeColor = try {
            withContext(Dispatchers.Main) {
                FlutterMethodChannelModel.getThemeColor()
            }
        } catch (e: Exception) {
            null
        }
        // A blank or missing theme string falls back to R.color.primary. For example, "#FF5722"
        // parses to that ARGB value and colors the nav bar, status bar and privacy alert text.
        val colorInt = themeColor?.ifBlank { null }?.let(Color::parseColor)
            ?: ContextCompat.getColor(AppHolder.app, R.color.primary)

        // suspendCoroutine is not cancellable, so the caller resumes only through the continuation
        // given to SdkHelper.
        return suspendCoroutine { continuation ->
            val holder = Ref.ObjectRef<Any?>()
            val phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
                AppHolder.app,
                SdkHelper(holder, continuation, 9, false)
            )
            // This fills the holder before any SDK call, so anything reading it from SdkHelper
            // sees the instance.
            holder.element = phoneNumberAuthHelper

            // Next come the SDK info, the full UI config and the token request with a 3000 timeout
            // argument, all made through the holder.
            phoneNumberAuthHelper.reporter.setLoggerEnable(false)
            (holder.element as PhoneNumberAuthHelper).setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
            (holder.element as PhoneNumberAuthHelper).setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setAppPrivacyOne(AppHolder.getString(R.string.userServiceAgreement), userServiceAgreement)
                    .setAppPrivacyTwo(AppHolder.getString(R.string.privacyPolicy), privacyPolicy)
                    .setNavText(AppHolder.getString(R.string.login_by_phone))
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setNavHidden(false)
                    .setNavColor(colorInt)
                    .setStatusBarColor(colorInt)
                    .setBottomNavColor(0)
                    .setWebViewStatusBarColor(colorInt)
                    .setWebNavColor(colorInt)
                    .setAppPrivacyColor(AppHolder.getColor(R.color.secondary_text), AppHolder.getColor(R.color.link))
                    .setLogBtnBackgroundDrawable(AppHolder.app.getDrawable(R.drawable.one_key_login_btn_bg))
                    .setLogBtnHeight(40)
                    .setLogBtnText(AppHolder.getString(R.string.one_key_login))
                    .setSwitchAccText(AppHolder.getString(R.string.login_by_other_phone))
                    .setSloganHidden(true)
                    .setLogBtnToastHidden(true)
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertAlignment(0)
                    .setPrivacyAlertContentColor(colorInt)
                    .setPrivacyAlertBtnTextColor(colorInt)
                    .setPrivacyAlertWidth(300)
                    .setPrivacyAlertHeight(200)
                    .setPrivacyAlertCloseBtnShow(false)
                    .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))
                    .setPrivacyAlertBtnTextColor(AppHolder.getColor(R.color.white))
                    .setPrivacyAlertBtnBackgroundImgDrawable(AppHolder.app.getDrawable(R.drawable.one_key_login_btn_bg))
                    .setPrivacyAlertContentHorizontalMargin(20)
                    .setPrivacyAlertBtnHeigth(40)
                    .setPrivacyAlertContentTextSize(14)
                    .create()
            )
            (holder.element as PhoneNumberAuthHelper).getLoginToken(AppHolder.app, 3000)
        }
    }

}
