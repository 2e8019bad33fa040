/*
 * The reply of the version check, read by VersionCallback. versionName fills the drawer label, and
 * downloadUrl goes to UpgradeService together with the base class's versionCode.
 */
package com.mirato.schedule.net.http.response.bean;

import com.mirato.schedule.net.http.response.bean.base.BaseResponse;

/**
 * The newest release: its name and where to download it (its code is the base's versionCode).
 */
public class VersionResponse extends BaseResponse {
    private String versionName;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
