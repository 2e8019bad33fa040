/*
 * Abstract base holding the fields shared by the reply classes that extend it, such as
 * ScheduleSyncResponse: a version code, a system time, a return code and a tag, each reached
 * through a plain getter and setter.
 */
package com.mirato.schedule.http.response.bean.base;

public abstract class BaseResponse {

    private int versionCode;
    private long systemTime;
    private String returnCode;
    private String tag;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
