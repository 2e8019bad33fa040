/*
 * Rebuilds a deprecated Schedule from a Parcel by reading nine values in a fixed order, and
 * creates typed arrays for Parcelable. A Parcel carries no field names, so the order must match
 * the writer exactly; one mismatch shifts every later read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldelio.schedule.deprecated.bean.Schedule;

/**
 * Parcelable.Creator of the deprecated schedule bean (type 2); reads the fields in the order
 * Schedule.writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator<Schedule> {
    public ParcelableCreator(int type) {
    }

    @Override
    public Schedule createFromParcel(Parcel source) {
        Schedule schedule = new Schedule();
        schedule.localId = source.readInt();
        schedule.contentText = source.readString();
        schedule.serverId = source.readLong();
        schedule.beginTime = source.readLong();
        schedule.status = source.readInt();
        // The two flags arrive as single bytes, and any nonzero byte reads as true.
        schedule.deleted = source.readByte() != 0;
        schedule.submitted = source.readByte() != 0;
        schedule.repeat = source.readInt();
        schedule.remind = source.readInt();
        return schedule;
    }

    @Override
    public Schedule[] newArray(int size) {
        return new Schedule[size];
    }
}
