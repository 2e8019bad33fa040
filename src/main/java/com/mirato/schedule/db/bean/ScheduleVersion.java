/*
 * A plain holder of one user's last-known schedule version. Both fields are settable, and version
 * stays 0, which is VERSION_DEFAULT, until something sets it, because Java zeroes an int field.
 */
package com.mirato.schedule.db.bean;

/**
 * A row of b_tbl: the schedule version the server last gave this user.
 */
public class ScheduleVersion {

    /** Sent on a user's first sync, before the server has given a version. */
    public static final int VERSION_DEFAULT = 0;

    private String username;
    private int version;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
