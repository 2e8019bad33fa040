/*
 * Body of the schedule sync submission, made of a version number plus the list of entries to send.
 * The @Request annotation marks it as a POST whose reply is parsed into ScheduleSyncResponse, and
 * the class extends BaseRequest.
 */
package com.mirato.schedule.http.request.bean.ScheduleSync;

import com.mirato.schedule.annotation.Request;
import com.mirato.schedule.http.request.bean.base.BaseRequest;
import com.mirato.schedule.http.response.bean.ScheduleSyncResponse;

import java.util.List;

@Request(
        url = "https://api.example/schedule/schedule/bsubmit.do",
        debugUrl = "https://api.example/schedule/schedule/bsubmit.do",
        method = Request.Method.POST,
        responseClazz = ScheduleSyncResponse.class
)
public class ScheduleSyncRequest extends BaseRequest {
    
    private int pversion;

    /**
     * Entries of type ScheduleSyncItem, each carrying its own operType code to say whether it is
     * added, modified or deleted.
     */
    private List<ScheduleSyncItem> list;
    
    public int getPversion() {
        return pversion;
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
