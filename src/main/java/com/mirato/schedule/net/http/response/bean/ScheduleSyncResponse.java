/*
 * Server reply to a schedule sync submission. On top of the BaseResponse fields it holds an
 * operation result code, the server's schedule version and the server's copy of the user's
 * schedule.
 */
package com.mirato.schedule.net.http.response.bean;

import com.mirato.schedule.net.http.request.bean.ScheduleSync.ScheduleSyncItem;
import com.mirato.schedule.net.http.response.bean.base.BaseResponse;

import java.util.List;

public class ScheduleSyncResponse extends BaseResponse {

    // 对系统日程表的操作，操作结果：1-需要重新同步日程;
    // 2-日程同步提交成功；3-本地日程与服务器对应用户的日程一致
    public static final int OPER_RESULT_NEED_SYNC = 1;
    public static final int OPER_RESULT_SUBMIT_SUCCESS = 2;
    public static final int OPER_RESULT_NEWEST = 3;
    /**
     * Stays 0 until set, and 0 matches none of the three result constants.
     */
    private int operResult;

    // 服务器端的日程表版本号
    private int pversion;

    // 服务器端对用户的日程表
    private List<ScheduleSyncItem> list;

    public int getPversion() {
        return pversion;
    }

    public int getOperResult() {
        return operResult;
    }

    public void setOperResult(int operResult) {
        this.operResult = operResult;
    }

    public void setPversion(int pversion) {
        this.pversion = pversion;
    }

    /**
     * May be null when nothing was set; nothing here replaces it with an empty list.
     */
    public List<ScheduleSyncItem> getList() {
        return list;
    }

    public void setList(List<ScheduleSyncItem> list) {
        this.list = list;
    }
}
