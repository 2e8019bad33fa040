/*
 * Describes one schedule plan entry exchanged during sync. It is the element type of the list in
 * the outgoing request and of the list returned in the response. The numeric and string constants
 * give the allowed codes for the operation type, plan status, deleted flag, weekday repeat mask
 * and reminder option, and the plain fields hold one entry's values.
 */
package com.mirato.schedule.http.request.bean.ScheduleSync;

public class ScheduleSyncItem {

    /**
     * Values stored in operType to say which kind of change this entry carries.
     */
    public static final int OPER_TYPE_ADD = 1;
    public static final int OPER_TYPE_MODIFY = 2;
    public static final int OPER_TYPE_DELETE = 3;

    /**
     * Plan status and deleted state are single-letter strings, not booleans, so comparisons must
     * use equals against these constants.
     */
    public static final String PLAN_STATUS_UNFINISHED = "I";
    public static final String PLAN_STATUS_FINISHED = "F";

    public static final String IS_DELETED_YES = "Y";
    public static final String IS_DELETED_NO = "N";

    /**
     * Weekday flags are distinct powers of two, so several days fit in one repeat value by bitwise
     * OR; for example, Monday and Wednesday give 2 | 8 = 10, and a day is tested with (repeat &
     * REPEAT_MONDAY) != 0, while 0 means no repetition.
     */
    public static final int REPEAT_NONE = 0;
    public static final int REPEAT_SUNDAY = 1;
    public static final int REPEAT_MONDAY = 2;
    public static final int REPEAT_TUESDAY = 4;
    public static final int REPEAT_WEDNESDAY = 8;
    public static final int REPEAT_THURSDAY = 16;
    public static final int REPEAT_FRIDAY = 32;
    public static final int REPEAT_SATURDAY = 64;

    /**
     * Reminder options are step codes, not minute counts; ten minutes before is 20 and one day
     * before is 60.
     */
    public static final int REMIND_NONE = 0;
    public static final int REMIND_ON_TIME = 10;
    public static final int REMIND_PRE_TEN_MIN = 20;
    public static final int REMIND_PRE_HALF_HOUR = 30;
    public static final int REMIND_PRE_ONE_HOUR = 40;
    public static final int REMIND_PRE_TWO_HOUR = 50;
    public static final int REMIND_PRE_ONE_DAY = 60;

    private long planId;
    private int localId;
    private int operType;
    private String planTime;
    private String planInfo;
    private String planStatus;
    private String isDeleted;
    private int repeat;
    private int remindTime;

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

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }
}
