/*
 * Keeps the Application in a singleton and starts the app's helpers and SDKs in one init call at
 * launch; killApp reports process death to analytics and then ends the process.
 */
package com.mirato.schedule.common.model

import android.app.Application
import android.os.Process
import com.mirato.schedule.app.flutter.FlutterModel
import com.mirato.schedule.common.model.msc.SpeechRecognizerManager
import com.mirato.schedule.utils.DeviceUtil
import com.mirato.schedule.utils.JsonUtil
import com.mirato.schedule.utils.ScheduleUtil

object AppModel {

    lateinit var application: Application

    fun init(application: Application) {
        // Assigned first because later steps such as UmengModel.init read AppModel.application;
        // reading it before this throws UninitializedPropertyAccessException.
        this.application = application
        DeviceUtil.init()
        ScheduleUtil.init()
        JsonUtil.init()
        SpeechRecognizerManager.getInstance().init(this.application)
        initTimber()
        FlutterModel.preWarmFlutterEngine(this.application)
        UmengModel.init()
    }

    fun killApp() {
        // Must come before killProcess, since nothing runs once the process is gone.
        UmengModel.onKillApp()
        Process.killProcess(Process.myPid())
    }

    private fun initTimber() {
    }
}
