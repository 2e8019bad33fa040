package unnamed;

import android.os.Parcel;

public abstract class ParcelWriter {
    static {
        ParcelWriter.class.getClassLoader();
    }

    /**
     * Writes the binder of the given interface into the parcel.
     */
    public static void writeBinder(Parcel parcel, BinderSource binder) {
        // A null binder argument throws NullPointerException here, because asBinder is called on
        // it.
        parcel.writeStrongBinder(binder.asBinder());
    }
}
