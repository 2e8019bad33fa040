/*
 * Receives WeChat payment replies and completes the pending payment held in WeChatSdk.payCont.
 * onCreate passes the intent to WeChatSdk.api, which calls back onResp. Only PayResp replies of
 * type 5 are handled: payCont is resumed with true on success and given n(null) otherwise. It is
 * then cleared, and the activity finishes.
 */
package com.mirato.schedule.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.teldelio.schedule.flutter.FlutterMethodChannelModel;

import unnamed.Intrinsics;
import unnamed.PayCanceledToast;
import unnamed.PayFailedToastAction;
import unnamed.WeChatSdk;
import unnamed.ac;
import unnamed.af1;
import unnamed.eh1;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      IWXAPI api = WeChatSdk.api;
      // Throws when api was never set, so no reply is handled.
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
      if (resp != null && resp instanceof PayResp && ((PayResp)resp).getType() == 5) {
         int errCode = resp.errCode;
         // 0, -2 and -1 are handled specifically. Any other non-zero errCode gets n(null), clears
         // payCont and shows nothing.
         if (errCode != 0) {
            if (errCode != -2) {
               if (errCode == -1) {
                  // For -1, payCont is failed and cleared first, then a report is sent and a
                  // PayFailedToastAction is passed to af1.a together with eh1.b().
                  ac payCont = WeChatSdk.payCont;
                  if (payCont != null) {
                     payCont.n(null);
                  }

                  WeChatSdk.payCont = null;
                  FlutterMethodChannelModel.INSTANCE.wechatReportGeneral("n_wechat_sdk", "微信支付errCode返回-1，可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常原因等");
                  af1.a(eh1.b(), null, new PayFailedToastAction(2, null), 3);
               } else {
                  ac payCont = WeChatSdk.payCont;
                  if (payCont != null) {
                     payCont.n(null);
                  }

                  WeChatSdk.payCont = null;
               }
            } else {
               // -2 follows the same order but passes a PayCanceledToast and sends no report.
               ac payCont = WeChatSdk.payCont;
               if (payCont != null) {
                  payCont.n(null);
               }

               WeChatSdk.payCont = null;
               af1.a(eh1.b(), null, new PayCanceledToast(2, null), 3);
            }
         } else {
            // Only errCode 0 resumes payCont with a value; every other code calls n(null) on it.
            ac payCont = WeChatSdk.payCont;
            if (payCont != null) {
               payCont.resumeWith(Boolean.TRUE);
            }

            WeChatSdk.payCont = null;
         }
      }

      // Runs for every reply, whether or not it was handled.
      this.finish();
   }
}
