/*
 * Wraps MobSDK and ShareSDK for privacy consent, the one-key share sheet, and QQ or Weibo login.
 * Each login entry point first checks that the platform's client app is valid and reports
 * onNoClient if not. Otherwise it hands over to doOauthVerify, which clears any stored account,
 * attaches a listener and starts authorization. The outcome reaches the caller only through the
 * optional AuthListener, so a null listener means results are dropped.
 */
package com.mirato.schedule.common.model

import android.app.Activity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import com.mirato.schedule.R
import com.mirato.schedule.utils.ImageUtil
import com.mob.MobSDK
import timber.log.Timber

object MobSDKModel {

    fun submitPolicyAgree() {
        // Reports that the user granted the privacy policy; no result callback is passed.
        MobSDK.submitPolicyGrantResult(true, null)
    }


    fun share(activity: Activity) {
        val oks = OnekeyShare()
        //关闭sso授权
        oks.disableSSOWhenAuthorize()

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(activity.getString(R.string.share_title))
        // text是分享文本，所有平台都需要这个字段
        oks.setText(activity.getString(R.string.share_content))
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(activity.getString(R.string.share_link))
        // The share image comes from the bundled assets file share_icon_small.jpg rather than a
        // URL.
        oks.setImageData(ImageUtil.getImageFromAssetsFile(activity, "share_icon_small.jpg"))

        // 启动分享GUI
        oks.setSilent(false)
        oks.setTitleUrl(activity.getString(R.string.share_link))
        oks.show(activity)
    }

    /**
     * Login outcome callbacks; onSuccess receives the user id and token read from the platform's
     * db.
     */
    interface AuthListener {
        fun onNoClient()
        fun onCancel()
        fun onSuccess(userId: String, token: String)
        fun onFailed()
    }

    fun doQQOauthVerify(activity: Activity, authListener: AuthListener?) {
        val qq = ShareSDK.getPlatform(QQ.NAME)
        if (qq.isClientValid) {
            doOauthVerify(activity, qq, authListener)
        } else {
            authListener?.onNoClient()
        }
    }

    fun doWeiboOauthVerify(activity: Activity, authListener: AuthListener?) {
        val sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME)
        if (sinaWeibo.isClientValid) {
            doOauthVerify(activity, sinaWeibo, authListener)
        } else {
            authListener?.onNoClient()
        }
    }

    private fun doOauthVerify(
        activity: Activity,
        platform: Platform,
        authListener: AuthListener?
    ) {
        platform.SSOSetting(false)
        // Clears any stored authorization before a new login, so a cached token from an earlier
        // login is not reused.
        platform.removeAccount(true)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onCancel(platform: Platform?, action: Int) {
                platform?.removeAccount(true)
                authListener?.onCancel()
            }

            override fun onComplete(
                platform: Platform?,
                action: Int,
                res: HashMap<String, Any>?
            ) {
                // Completion alone is not success: a missing userId or token in platform.db is
                // reported as onFailed.
                if (platform?.db?.userId == null || platform.db.token == null) {
                    authListener?.onFailed()
                    return
                }
                authListener?.onSuccess(platform.db.userId, platform.db.token)
            }

            override fun onError(platform: Platform?, action: Int, e: Throwable?) {
                platform?.removeAccount(true)
                Timber.e(e)
                authListener?.onFailed()
            }

        }
        // The listener is attached above before authorize() starts the flow, so its callbacks are
        // in place for the result.
        ShareSDK.setActivity(activity)
        platform.authorize()
    }
}
