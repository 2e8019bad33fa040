/*
 * Receives replies that the WeChat SDK sends back to the app and completes a pending login.
 * onCreate hands the launch intent to the shared WeChatSdk.api, whose handleIntent calls back
 * onReq or onResp on this activity. onResp compares the reply's state with WeChatSdk.authState and
 * resumes, or calls n(null) on, WeChatSdk.loginCont. It then clears loginCont and finishes the
 * activity.
 */
package com.mirato.schedule.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.teldelio.schedule.flutter.FlutterMethodChannelModel;

import unnamed.Intrinsics;
import unnamed.WeChatSdk;
import unnamed.ac;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      IWXAPI api = WeChatSdk.api;
      // If api was never set, onCreate throws instead of handling the intent; the throw null line
      // runs only if the call before it returns.
      if (api == null) {
         Intrinsics.throwUninitializedPropertyAccessException("api");
         throw null;
      }

      api.handleIntent(intent, (IWXAPIEventHandler)this);
   }

   @Override
   public void onReq(BaseReq req) {
   }

   @Override
   public void onResp(BaseResp resp) {
      if (resp != null) {
         // Only SendAuth replies whose type is 1 reach the login handling; every other reply goes
         // straight to finish.
         if (!(resp instanceof SendAuth.Resp)) {
            if (resp instanceof SendMessageToWX.Resp) {
               ((SendMessageToWX.Resp)resp).getType();
            }
         } else if (((SendAuth.Resp)resp).getType() == 1) {
            // An empty or null code on success is only reported here and handling continues below.
            // For example, with errCode 0, a matching state and a null code, the report is sent
            // and loginCont is still resumed with "".
            if (resp.errCode == 0) {
               String code = ((SendAuth.Resp)resp).code;
               if (code == null || code.length() == 0) {
                  FlutterMethodChannelModel.INSTANCE.wechatReportGeneral("n_wechat_sdk", "微信登录成功，返回的code却是空的！！");
               }
            }

            int errCode = resp.errCode;
            String code = ((SendAuth.Resp)resp).code;
            String state = ((SendAuth.Resp)resp).state;
            ac loginCont;
            String result;
            // The -4, -2 and any other non-zero branches all do the same thing: call n(null) on a
            // waiting loginCont and set it to null.
            if (errCode != 0) {
               if (errCode != -4) {
                  if (errCode != -2) {
                     loginCont = WeChatSdk.loginCont;
                     if (loginCont != null) {
                        loginCont.n(null);
                     }

                     WeChatSdk.loginCont = null;
                  } else {
                     loginCont = WeChatSdk.loginCont;
                     if (loginCont != null) {
                        loginCont.n(null);
                     }

                     WeChatSdk.loginCont = null;
                  }
               } else {
                  loginCont = WeChatSdk.loginCont;
                  if (loginCont != null) {
                     loginCont.n(null);
                  }

                  WeChatSdk.loginCont = null;
               }
            } else {
               // The code is only accepted when the returned state matches the one sent with the request
               if (Intrinsics.areEqual(state, WeChatSdk.authState)) {
                  loginCont = WeChatSdk.loginCont;
                  if (loginCont != null) {
                     if (code != null) {
                        result = code;
                     } else {
                        result = "";
                     }

                     loginCont.resumeWith(result);
                  }
               } else {
                  loginCont = WeChatSdk.loginCont;
                  if (loginCont != null) {
                     loginCont.n(null);
                  }
               }

               // Cleared whether or not the state matched, so a later reply finds no pending login
               // and only finishes.
               WeChatSdk.loginCont = null;
            }
         }
      }

      // Reached on every path, including a null resp, so the activity closes after each reply it
      // handles.
      this.finish();
   }
}
