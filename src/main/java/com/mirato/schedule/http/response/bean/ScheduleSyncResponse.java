/*
 * Holds the server's reply to a schedule sync. It carries a version number, a list of entries in
 * the same ScheduleSyncItem form used by the request, and an operResult code. The common reply
 * fields come from BaseResponse.
 */
package com.mirato.schedule.http.response.bean;

import com.mirato.schedule.http.request.bean.ScheduleSync.ScheduleSyncItem;
import com.mirato.schedule.http.response.bean.base.BaseResponse;

import java.util.List;

/**
 * 日程同步响应实体
 */

public class ScheduleSyncResponse extends BaseResponse {

    /**
     * Named values for operResult, matching the meanings listed in the comment above that field.
     */
    public static final int OPER_RESULT_NEED_SYNC = 1;
    public static final int OPER_RESULT_SUBMIT_SUCCESS = 2;
    public static final int OPER_RESULT_NEWEST = 3;

    private int pversion;
    private List<ScheduleSyncItem> list;

    //1-需要同步（当服务端有更新时）
    //2-提交成功
    //3-已经是最新数据
    private int operResult;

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

    public List<ScheduleSyncItem> getList() {
        return list;
    }

    public void setList(List<ScheduleSyncItem> list) {
        this.list = list;
    }
}
