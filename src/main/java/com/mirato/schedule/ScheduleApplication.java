/*
 * Runs app-wide setup when the process starts. onCreate stores the application context and
 * initializes AppModel in every process, then checks the current process name and does the rest
 * only in the main process: crash handler, settings, a main-thread Handler, activity lifecycle
 * tracking and the two system monitors. The other lifecycle overrides only add a log line after
 * the framework call.
 */
package com.mirato.schedule;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;

import com.mirato.schedule.common.model.AppModel;
import com.mirato.schedule.utils.ScheduleUtil;
import com.mirato.schedule.utils.SettingsManager;

import unnamed.ActivityHolder;
import unnamed.CrashReportingExceptionHandler;
import unnamed.Logger2;
import unnamed.SystemEventMonitor;
import unnamed.SystemStateMonitor;

/**
 * 应用程序入口类，做必须在整个App最先执行的操作
 * App的初始化工作都应该放在这里
 */
public class ScheduleApplication extends Application {

    /**
     * 主线程的Handler
     */
    public static Handler mainHandler;

    /**
     * 全局唯一Context
     */
    public static Context appContext;

    /**
     * Compared with the current process name, so a secondary process such as
     * com.mirato.schedule:remote has a different name and skips the main-process setup.
     */
    public static final String PACKAGE_NAME = "com.mirato.schedule";

    /**
     * 类名
     */
    private final String tag = getClass().getSimpleName();
    /**
     * 生命周期使用的标签
     */
    private final String lifecycleTag = tag + " life";
    private final boolean enabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the process check, so appContext exists in every process, while mainHandler
        // stays null outside the main process.
        appContext = getApplicationContext();
        // Sets AppModel.application, which ScheduleUtil reads, and runs ScheduleUtil.init.
        AppModel.INSTANCE.init(this);
        // A null result, when the name cannot be found, skips all main-process setup just as a
        // different name does.
        String processName = ScheduleUtil.getAppProcessName(android.os.Process.myPid());
        // 只在主进程中初始化
        if (null != processName && processName.equals(PACKAGE_NAME)) {
            // Runs first so the crash handler is already in place for the rest of startup.
            initUtils();
            logLifecycle("onCreate()");
            //初始化程序
            mainHandler = new Handler();
            registerActivityLifecycleCallbacks(ActivityHolder.lifecycleCallbacks);

            SystemEventMonitor.getInstance().start();
            SystemStateMonitor.getInstance().start();
        }
    }

    private void initUtils() {
        // The new handler receives the previous default handler, so that handler is not lost when
        // this one replaces it.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportingExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
        SettingsManager.init();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        logLifecycle("onLowMemory()");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logLifecycle("onConfigurationChanged(Configuration newConfig)");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        logLifecycle("onTerminate()");
    }

    /**
     * 输出生命周期日志
     *
     * @param msg msg
     */
    private void logLifecycle(String msg) {
        Logger2.log(lifecycleTag, msg);
    }
}
