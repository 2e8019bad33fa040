/*
 * Server side of a Binder interface under the barcode scanner creator descriptor: asInterface
 * turns an IBinder into a BarcodeScannerCreator, and onTransact decodes transaction 1 and answers
 * it with the binder of the scanner that newBarcodeScanner returns.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbc;

public abstract class BarcodeScannerCreatorStub extends BinderStubBase implements BarcodeScannerCreator {
   /**
    * A null binder yields null, and a binder that lives in this process returns its own object
    * without marshalling; any other binder is wrapped in a proxy.
    */
   public static BarcodeScannerCreator asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      }
      IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
      if (local instanceof BarcodeScannerCreator) {
         return (BarcodeScannerCreator)local;
      }
      return new BarcodeScannerCreatorProxy(binder);
   }

   public BarcodeScannerCreatorStub(String descriptor) {
      super(descriptor);
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      // Only transaction code 1 is handled; returning false reports every other code as unhandled.
      if (code != 1) {
         return false;
      } else {
         ObjectWrapperRef wrapper = ObjectWrapperStub.asInterface(data.readStrongBinder());
         Parcelable.Creator<zzbc> creator = zzbc.CREATOR;
         int version = ParcelReader.VERSION;
         // An int flag comes before the options: 0 means null, and any other value means a zzbc
         // parcel follows.
         zzbc options = (zzbc)(data.readInt() == 0 ? null : (Parcelable)creator.createFromParcel(data));
         int dataAvail = data.dataAvail();
         // Leftover bytes mean the caller and this stub disagree on the layout, so the call fails
         // before any scanner is made.
         if (dataAvail > 0) {
            throw new BadParcelableException(CrashReporter.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
         } else {
            IInterface scanner = this.newBarcodeScanner(wrapper, options);
            reply.writeNoException();
            // A null scanner is still written, as a null binder, so the reply always carries one
            // binder slot.
            if (scanner == null) {
               reply.writeStrongBinder((IBinder)null);
            } else {
               reply.writeStrongBinder(scanner.asBinder());
            }

            return true;
         }
      }
   }
}
