/*
 * Represents one schedule entry, either a one-off event or a repeating one, with text, start and
 * end times, a reminder flag and a done flag. It is Parcelable so it can travel in Intents and
 * Bundles: it writes its fields in a fixed order that the CREATOR, a ScheduleCreator, reads back.
 * It is also Cloneable, so a field-by-field copy can be made.
 */
package com.mirato.schedule.persistence.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Logger2;

public class Schedule implements Parcelable, Cloneable {

    /**
     * 有两种类型的日程：
     * 一种是仅发生一次，如七月一号上午8点-10点打羽毛球；
     * 一种是循环的定时执行的，如每周一下午2点-5点上课；
     */
    public static int TYPE_ONCE = 1;
    public static int TYPE_REPEAT = 2;
    /**
     * TYPE_NONE is a third value beside the two described above; a new Schedule still starts as
     * TYPE_ONCE.
     */
    public static int TYPE_NONE = -1;

    private int id;
    private String content;//内容
    private long startTime;//开始时间
    private long endTime;//结束时间
    private int type = TYPE_ONCE;//类型，默认仅发生一次
    private boolean remind = false;//是否提醒，默认不提醒
    private boolean done = false;//是否完成，默认未完成

    public Schedule() {
    }

    /**
     * Assigns every field directly, with no check that endTime follows startTime or that type is
     * one of the constants.
     */
    public Schedule(int id, String content, long startTime, long endTime, int type, boolean remind, boolean done) {
        this.id = id;
        this.content = content;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.remind = remind;
        this.done = done;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * super.clone makes a field-by-field copy, and because the fields are primitives and an
     * immutable String, the copy shares nothing that can change. The class implements Cloneable,
     * so Object.clone does not throw here and the null fallback is not reached.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.log("Schedule", "Schedule is not cloneable");
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order written here is the parcel layout: id, content, start, end, type, remind, done.
     * Reordering, adding or removing a field means changing the reading side in ScheduleCreator to
     * match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(type);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (remind ? 1 : 0));
        dest.writeByte((byte) (done ? 1 : 0));
    }

    public static final Creator<Schedule> CREATOR = new ScheduleCreator();
}
