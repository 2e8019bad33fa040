/*
 * Rebuilds a FastJsonResponse field object from a Parcel in a tagged layout: a header giving the
 * end position, then fields that each start with a header int. The (char) cast keeps the low 16
 * bits of that int as the field id. Ids 1 to 9 fill the constructor arguments, and any other id is
 * skipped, so unknown fields do not stop the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, and the loop below stops there.
        int s = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults of 0, false or null.
        int i = 0;
        boolean z = false;
        int i2 = 0;
        boolean z2 = false;
        int i3 = 0;
        int i4 = 0;
        String str = null;
        String str2 = null;
        zaa converter = null;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    str2 = ParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    converter = (zaa) ParcelReader.createParcelable(parcel, readInt, zaa.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Runs only after every tagged field up to the end position has been read or skipped.
        ParcelReader.ensureAtEnd(parcel, s);
        // Arguments follow field ids 1 to 9 in order.
        return new FastJsonResponse$Field(i, i2, z, i3, z2, str, i4, str2, converter);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used for array reads of this type; every element starts null.
        return new FastJsonResponse$Field[i];
    }
}
