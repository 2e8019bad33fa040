/*
 * Downloads a new app package in a started service, shows progress in a custom notification with
 * cancel and pause/continue buttons, and installs the result. start() passes the URL and the
 * expected version code. The first onStartCommand derives the file name, installs an earlier
 * download if its package and version match, and otherwise hands the download to Downloader with
 * an UpgradeCallback. Button taps return as broadcasts to ActionReceiver, which is registered in
 * onCreate and removed in onDestroy. The url and fileName fields are set once per service instance
 * and shared by every download call.
 */
package com.mirato.schedule.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.mirato.schedule.R;
import com.mirato.schedule.service.base.BaseService;
import com.mirato.schedule.ui.activity.MainPageActivity;
import com.mirato.schedule.utils.ApkUtil;
import com.mirato.schedule.utils.FileStorageUtils;
import com.mirato.schedule.utils.ToastUtil;

import java.io.File;

import unnamed.AppDirs;
import unnamed.Downloader;
import unnamed.UrlUtils;

/**
 * 版本下载的后台服务，以前台服务的方式显示自定义的notification（使用{@link RemoteViews}）
 */
public class UpgradeService extends BaseService {

    public static final String EXTRA_URL = "param_url";//下载新版App的地址
    /**
     * Read with a default of 0 in onStartCommand, so a start without this extra compares the
     * cached APK against version 0.
     */
    public static final String EXTRA_VERSION_CODE = "version_code";//服务端新版本的versionCode

    private String url;//下载新版App的地址
    /**
     * Last percentage shown, from 0 to 100; updateProgress refreshes the notification only when
     * the new value moves past it.
     */
    int progress;//当前的下载进度
    private final String ACTION_CANCEL = "com.mirato.schedule.upgrade.cancel";//取消下载的Action
    private final String ACTION_PAUSE = "com.mirato.schedule.upgrade.pause";//暂停下载的Action
    private final String ACTION_CONTINUE = "com.mirato.schedule.upgrade.continue";//继续下载的Action
    private final int downloadType = 2;//下载类型
    private final int notifyId = 1;//notification的Id
    /**
     * Passed to startForeground on every refresh, so each update replaces the same notification
     * instead of adding another.
     */
    private final int foregroundId = 1;//foreground的Id

    RemoteViews notificationView;//自定义的notification样式
    Notification notification;//显示进度用的

    /**
     * Read when the service object is created; every path builds the APK file from this directory
     * and fileName.
     */
    private String downloadDir = AppDirs.downloadDir.getAbsolutePath();//下载目录
    private String fileName;//文件名
    private ActionReceiver receiver;//监听用户手动进行的操作

    /**
     * Static entry point. Repeated calls reach onStartCommand again, but a running instance keeps
     * its first URL.
     */
    public static void start(Context context, String url, int versionCode) {
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_VERSION_CODE, versionCode);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before any start command, so button broadcasts are heard as soon as the
        // notification appears.
        registerActionReceiver();
    }

    private void registerActionReceiver() {
        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CANCEL);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_CONTINUE);
        // The notification's buttons send these from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // url also works as a started flag: only the first start command of an instance sets up a
        // download, and later ones fall through to the super call. For example, starting again
        // while a download runs adds no second download.
        if (TextUtils.isEmpty(url)){
            // A null intent carries no URL, so the service stops and asks not to be recreated.
            if (intent == null) {
                stopSelf();
                return START_NOT_STICKY;
            }
            url = intent.getStringExtra(EXTRA_URL);
            // The name is derived from the URL alone, so a repeated URL points at the same path
            // and the check below can find an earlier download.
            fileName = UrlUtils.toFileName(url) + ".apk";//文件名：由URL生成 + .apk

            //如果之前下载过，直接安装
            File apk = new File(downloadDir, fileName);
            if (apk.exists()) {
                int versionCode = intent.getIntExtra(EXTRA_VERSION_CODE, 0);
                PackageInfo packageInfo = FileStorageUtils.getPackageInfo(UpgradeService.this, apk.getAbsolutePath());
                // The cached file is installed only if its package info can be read, it is this
                // app, and its versionCode matches exactly. For example, a leftover file with
                // versionCode 12 when 13 is expected falls through to a fresh download.
                if (null != packageInfo && packageInfo.packageName.equals("com.mirato.schedule") && packageInfo.versionCode == versionCode){
                    installApk();
                    stopSelf();
                    // Returns here so that startDownload below does not run.
                    return super.onStartCommand(intent, flags, startId);
                }
            }

            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        //没有SD卡，直接返回
        if (FileStorageUtils.isSdCardAvailable()) {
            // UpgradeCallback sits in this package, so through the service reference it can reach
            // package-private members such as updateProgress and installApk.
            Downloader.getInstance().download(url, downloadType, downloadDir, fileName, new UpgradeCallback(this));
        } else {
            // Without storage there is nothing to download, so the user is told and the service
            // stops, which runs onDestroy.
            ToastUtil.INSTANCE.showToast(getString(R.string.no_sd_card));
            stopSelf();
        }
    }

    /**
     * 暂停下载
     */
    private void pauseDownload() {
        // Uses the same url, directory and file name that were given to download.
        Downloader.getInstance().pause(url, downloadDir, fileName);
    }

    /**
     * 继续下载
     */
    private void resumeDownload() {
        // Resuming makes a new download call with the same url and file; whether it continues from
        // the partial file depends on Downloader.
        startDownload();
    }

    /**
     * 取消下载
     */
    private void cancelDownload() {
        Downloader.getInstance().cancel(url, downloadDir, fileName);
        // Stopping runs onDestroy, which removes the foreground notification and unregisters the
        // receiver.
        stopSelf();
    }

    /**
     * 安装新版App
     */
    final void installApk() {
        // Through the FileProvider: a file:// URI may not leave the app from Android 7 on.
        ApkUtil.INSTANCE.installApk(this, new File(downloadDir, fileName).getAbsolutePath());
    }

    /**
     * Builds the notification but does not post it; it appears when updateProgress calls
     * startForeground. This must run before updateProgress, which uses both notification and
     * notificationView.
     */
    final void showNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // From Android 8 a notification shows only in a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("upgrade", getString(R.string.update), NotificationManager.IMPORTANCE_LOW));
            // Low importance keeps progress updates silent, and creating a channel that already
            // exists leaves its importance unchanged.
            builder.setChannelId("upgrade");
        }
        builder.setSmallIcon(R.mipmap.icon_notification);
        builder.setTicker(getString(R.string.begin_download_upgrade));
        notificationView = new RemoteViews(getPackageName(), R.layout.upgrade_notification_content);
        notificationView.setTextViewText(R.id.content_txt, getString(R.string.waiting_download));
        // The pause button starts visible, and setPauseAction below gives it its label and action.
        notificationView.setViewVisibility(R.id.pause_btn, View.VISIBLE);
        builder.setContent(notificationView);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainPageActivity.class), PendingIntent.FLAG_IMMUTABLE));
        notification = builder.build();
        // The click handlers are set after build() on the same RemoteViews; updateProgress assigns
        // notification.contentView again before posting, so they are included.
        setCancelAction();
        setPauseAction();
    }

    /**
     * 设置取消按钮的点击消息
     */
    private void setCancelAction() {
        Intent intent = new Intent(ACTION_CANCEL);
        // All three broadcasts use request code 0, but their actions differ, so each gets its own
        // PendingIntent; FLAG_UPDATE_CURRENT only updates a matching one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.cancel_btn, pendingIntent);
    }

    /**
     * 设置暂停按钮的点击消息
     */
    final void setPauseAction() {
        // Pause and continue share pause_btn. Each setter swaps its label and PendingIntent, so
        // the most recent call decides what a tap sends.
        notificationView.setTextViewText(R.id.pause, getString(R.string.pause));
        Intent intent = new Intent(ACTION_PAUSE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.pause_btn, pendingIntent);
    }

    /**
     * 设置继续按钮的点击消息
     */
    final void setContinueAction() {
        notificationView.setTextViewText(R.id.pause, getString(R.string.continue_download));
        Intent intent = new Intent(ACTION_CONTINUE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.pause_btn, pendingIntent);
    }

    void updateProgress(double completeRatio) {
        // Converts the ratio to a whole percent, truncated: 0.457 gives 45.
        int p = (int) (completeRatio * 100);

        // 进度至少变化1%或已完成时才刷新通知
        if (p - progress >= 1 || p >= 100) {
            progress = p;
            updateProgressText(p);
            notification.contentView = notificationView;
            // startForeground with the same id both keeps the service in the foreground and
            // replaces the notification, so this call is what shows each update.
            startForeground(foregroundId, notification);
        }
    }

    /**
     * 更新通知进度
     */
    void updateProgressText(int progress) {
        notificationView.setTextViewText(R.id.content_txt, getString(R.string.downloading) + progress + "%");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true removes the notification together with the foreground state.
        stopForeground(true);
        // Pairs with registerActionReceiver in onCreate; unregistering a receiver that is not
        // registered would throw.
        unregisterReceiver(receiver);
    }

    /**
     * An inner class, so it can call the service's private download methods. The intent filter
     * limits it to the three actions, and any other action is ignored.
     */
    class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_CANCEL.equals(intent.getAction())) {//取消了，取消下载并停止服务
                cancelDownload();
            } else if (ACTION_PAUSE.equals(intent.getAction())) {//暂停了
                pauseDownload();
            } else if (ACTION_CONTINUE.equals(intent.getAction())) {//继续了
                resumeDownload();
            }
        }
    }
}
