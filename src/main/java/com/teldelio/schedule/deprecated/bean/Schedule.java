/*
 * Deprecated mutable record with public fields. It can be shallow-copied with clone, printed with
 * toString and written into a Parcel. The static CREATOR is the Parcelable factory that rebuilds
 * instances from parcels, so it must read the fields in the order writeToParcel writes them.
 */
package com.teldelio.schedule.deprecated.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

@Deprecated
public class Schedule implements Cloneable, Parcelable {

    public static final Parcelable.Creator<Schedule> CREATOR = new ParcelableCreator(2);

    public int localId;

    public String contentText;

    public long serverId;

    public long beginTime;

    public int status;

    public boolean deleted;

    public boolean submitted;

    public int repeat;

    public int remind;

    @Override
    public final Object clone() {
        try {
            // Because the class implements Cloneable, Object.clone does not throw here. The copy
            // is shallow: contentText is shared, which is harmless for an immutable String.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Schedule{");
        builder.append("localId=").append(this.localId).append(", ");
        // contentText is wrapped in single quotes, so a null value prints as 'null'.
        builder.append("contentText=").append("'").append(this.contentText).append("'").append(", ");
        builder.append("serverId=").append(this.serverId).append(", ");
        builder.append("beginTime=").append(this.beginTime).append(", ");
        builder.append("status=").append(this.status).append(", ");
        builder.append("deleted=").append(this.deleted).append(", ");
        builder.append("submited=").append(this.submitted).append(", ");
        builder.append("repeat=").append(this.repeat).append(", ");
        builder.append("remind=").append(this.remind);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final int describeContents() {
        // Returning zero declares that no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: int, String, long, long, int, byte, byte, int,
        // int. A reader must consume the same types in this same order, or every later field
        // shifts.
        dest.writeInt(this.localId);
        dest.writeString(this.contentText);
        dest.writeLong(this.serverId);
        dest.writeLong(this.beginTime);
        dest.writeInt(this.status);
        // Each boolean takes one byte, written as 1 for true and 0 for false.
        dest.writeByte((byte) (this.deleted ? 1 : 0));
        dest.writeByte((byte) (this.submitted ? 1 : 0));
        dest.writeInt(this.repeat);
        dest.writeInt(this.remind);
    }

}
