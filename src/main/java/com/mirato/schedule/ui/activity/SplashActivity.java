/*
 * Shows the splash layout, then after 1500 ms runs SplashDelayTask, which receives this activity,
 * through a Handler created in onCreate. The back key is swallowed while the splash is up.
 */
package com.mirato.schedule.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.mirato.schedule.R;
import com.mirato.schedule.ui.activity.base.BaseActivity;
import com.mirato.schedule.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * 闪屏界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before SplashDelayTask runs.
     */
    private final int splashDelay = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_splash);

        StatusBarUtils.setStatusBarColor(this, R.color.schedule_blue);

        // The no-argument Handler binds to the looper of the thread calling onCreate, which is the
        // main thread, so the task runs on the UI thread.
        new Handler().postDelayed(new SplashDelayTask(this), splashDelay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // 闪屏时屏蔽返回键
            return true;

        default:
            return super.onKeyDown(keyCode, event);
        }
    }
}
