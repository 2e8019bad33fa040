/*
 * Describes one schedule entry exchanged during schedule sync; it appears in the lists of both
 * ScheduleSyncRequest and ScheduleSyncResponse. Besides the entry's id, time, text, status and
 * deletion flag, it carries an operation type and a localId. Setters accept any int or string
 * without checks, so callers must use the constants declared here.
 */
package com.mirato.schedule.net.http.request.bean.ScheduleSync;

public class ScheduleSyncItem {

    //日程ID
    private long planId;

    //对系统日程表中一条数据的操作类型：1-新增; 2-修改; 3-删除
    public static final int OPER_TYPE_ADD = 1;
    /**
     * An operType outside 1 to 3 is stored as given; nothing in this class rejects it.
     */
    public static final int OPER_TYPE_MODIFY = 2;
    public static final int OPER_TYPE_DELETE = 3;

    /**
     * @see #OPER_TYPE_ADD
     * @see #OPER_TYPE_MODIFY
     * @see #OPER_TYPE_DELETE
     */
    private int operType;

    //日程时间
    private String planTime;

    //日程详情
    private String planInfo;

    //日程状态：完成(F)，未完成（I）
    public static final String PLAN_STATUS_UNFINISHED = "I";
    /**
     * Status and deletion flags are one-letter strings. Compare them with equals against these
     * constants, since the fields stay null until set.
     */
    public static final String PLAN_STATUS_FINISHED = "F";
    private String planStatus;

    // 是否删除（Y，是；N，否）
    public static final String IS_DELETED_YES = "Y";
    public static final String IS_DELETED_NO = "N";
    private String isDeleted;

    /**
     * localId is an int kept apart from the long planId; this class never links the two.
     */
    private int localId;

    public long getPlanId() {
        return planId;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(String planInfo) {
        this.planInfo = planInfo;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
