/*
 * Turns the downloader's lifecycle into calls on UpgradeService, reading and writing the service's
 * notification and progress fields directly. Success installs the APK and then stops the service;
 * failure only stops it.
 */
package com.mirato.schedule.service;

import java.io.File;

import unnamed.Downloader;

/**
 * The download's progress in the service's notification: shown when it starts, a continue button
 * when paused, and the install when done.
 */
final class UpgradeCallback implements Downloader.Callback {
    private final UpgradeService service;

    UpgradeCallback(UpgradeService service) {
        this.service = service;
    }

    @Override
    public void onStart(double completeRatio) {
        // A missing notification means a first start; a restart after a pause only swaps the
        // continue action back to pause.
        if (service.notification == null) {
            service.showNotification();
        } else {
            service.setPauseAction();
        }
        refresh(completeRatio);
    }

    @Override
    public void onProgress(double completeRatio) {
        service.updateProgress(completeRatio);
    }

    @Override
    public void onPaused(double completeRatio) {
        service.setContinueAction();
        refresh(completeRatio);
    }

    @Override
    public void onSuccess(File file) {
        service.installApk();
        service.stopSelf();
    }

    @Override
    public void onFailed(Exception error) {
        service.stopSelf();
    }

    /** Shows the notification again even when the progress has not moved. */
    private void refresh(double completeRatio) {
        // Resets the stored progress first, so that a ratio equal to the last one still counts as
        // new.
        service.progress = -1;
        service.updateProgress(completeRatio);
    }
}
