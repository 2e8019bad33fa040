/*
 * Request body that submits the client's schedule to the server. @Request maps it to a POST whose
 * reply is a ScheduleSyncResponse, and it carries the client's schedule version and the list of
 * ScheduleSyncItem entries.
 */
package com.mirato.schedule.net.http.request.bean.ScheduleSync;

import com.mirato.schedule.annotation.Request;
import com.mirato.schedule.net.http.request.bean.base.BaseRequest;
import com.mirato.schedule.net.http.response.bean.ScheduleSyncResponse;

import java.util.List;

@Request(url = "https://api.example/schedule/schedule/bsubmit.do",
        testUrl = "http://api.example:9080/schedule/schedule/bsubmit.do",
        method = Request.Method.POST,
        response = ScheduleSyncResponse.class)
public class ScheduleSyncRequest extends BaseRequest {

    // 客户端日程表版本号
    private int pversion;

    // 用户的日程表
    private List<ScheduleSyncItem> list;

    public int getPversion() {
        return pversion;
    }

    /**
     * Holds the client's version; the reply carries the server's own pversion in a separate field.
     * It is 0 until set.
     */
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
