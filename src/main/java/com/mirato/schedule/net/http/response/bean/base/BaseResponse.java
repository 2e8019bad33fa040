/*
 * Abstract base for every response, holding the fields they all share: a message tag, a return
 * code string, the server's current time and the server-side app version code.
 */
package com.mirato.schedule.net.http.response.bean.base;

/**
 * 每个网络请求Response实体类的基类
 */
public abstract class BaseResponse {
    //应答消息标识
    private String tag;

    //应答代码
    private String returnCode;

    //服务端当前时间
    private long systemTime;

    //服务端的当前App版本号
    private int versionCode;

    /**
     * This is the server's app version code, not this build's, and it stays 0 until set.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * systemTime is a long; this class does not fix its unit.
     */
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
