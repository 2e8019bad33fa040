package com.teldelio.schedule.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.WeChatSdk

class WeChatRegisterReceiver : BroadcastReceiver() {
    // Registers the app with WeChat again when the broadcast arrives
    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs for every delivered broadcast; context, action and extras are never checked.
        WeChatSdk.api.registerApp("WECHAT_APP_ID_PLACEHOLDER")
    }
}
