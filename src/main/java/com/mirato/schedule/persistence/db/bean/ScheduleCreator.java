/*
 * The Parcelable creator for the persistence Schedule. The read order is int, string, long, long,
 * int, byte, byte, and it must match writeToParcel exactly; each byte becomes a boolean that is
 * true when the byte is nonzero.
 */
package com.mirato.schedule.persistence.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a Schedule in the order writeToParcel writes it.
 */
final class ScheduleCreator implements Parcelable.Creator<Schedule> {

    @Override
    public Schedule createFromParcel(Parcel source) {
        return new Schedule(source.readInt(), source.readString(), source.readLong(), source.readLong(),
                source.readInt(), source.readByte() != 0, source.readByte() != 0);
    }

    @Override
    public Schedule[] newArray(int size) {
        return new Schedule[size];
    }
}
