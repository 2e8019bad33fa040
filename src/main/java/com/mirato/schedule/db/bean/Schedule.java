/*
 * Gives the older package a constructor and accessors over the nine fields inherited from the
 * deprecated Schedule, so both packages read and write one object. No field is declared here, so a
 * row read through either class carries the same values. localId and serverId have no setters and
 * can only be set through the constructor.
 */
package com.mirato.schedule.db.bean;

/**
 * A row of the a_tbl tables. Its nine fields are those of the deprecated bean that the newer app
 * reads the same rows into; Gson sends it to and from Dart under these field names.
 */
public class Schedule extends com.teldelio.schedule.deprecated.bean.Schedule {

    /**
     * status holds one of these two values; the constructor stores whatever it is given without
     * checking it.
     */
    public static final int STATUS_UNFINISHED = 1;
    public static final int STATUS_FINISHED = 2;

    /** The server id of a schedule the server has not seen yet. */
    public static final long SERVER_ID_DEFAULT = 0;

    /**
     * Arguments come in the parent's field order; submited lands in the field named submitted, and
     * that is the name serialized.
     */
    public Schedule(int localId, String contentText, long serverId, long beginTime, int status,
                    boolean deleted, boolean submited, int repeat, int remind) {
        this.localId = localId;
        this.contentText = contentText;
        this.serverId = serverId;
        this.beginTime = beginTime;
        this.status = status;
        this.deleted = deleted;
        this.submitted = submited;
        this.repeat = repeat;
        this.remind = remind;
    }

    public int getLocalId() {
        return localId;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public long getServerId() {
        return serverId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Keeps the single-t accessor names while reading and writing submitted, so both spellings
     * refer to one flag.
     */
    public boolean isSubmited() {
        return submitted;
    }

    public void setSubmited(boolean submited) {
        this.submitted = submited;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }
}
