/*
 * Receiving side of a binder interface. handleTransaction reads the typed parcelables expected for
 * each transaction code, checks that the parcel was fully consumed and acknowledges with an empty
 * exception header. Only code 8 has an effect: it posts the zak result to the coordinator's
 * handler. The other known codes read their data and drop it.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInServiceStub extends TransactionStub {

    public SignInServiceStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Codes 3, 4, 6, 7, 8 and 9 are handled; any other code returns false without writing to
        // the reply.
        switch (i) {
            case 3: {
                ConnectionResult connectionResult = (ConnectionResult) ParcelHelper.readTyped(parcel, ConnectionResult.CREATOR);
                zaa zaaResult = (zaa) ParcelHelper.readTyped(parcel, zaa.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                break;
            }
            case 4: {
                Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                break;
            }
            case 6: {
                Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                break;
            }
            case 7: {
                Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                break;
            }
            case 8: {
                zak zakResult = (zak) ParcelHelper.readTyped(parcel, zak.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                // The subclass must be a SignInCoordinator, or this cast throws
                // ClassCastException.
                SignInCoordinator coordinator = (SignInCoordinator) this;
                // hand the result over to the coordinator's handler
                coordinator.handler.post(new TaskRunnable(coordinator, zakResult, 15, false));
                break;
            }
            case 9: {
                zag zagResult = (zag) ParcelHelper.readTyped(parcel, zag.CREATOR);
                ParcelHelper.checkConsumed(parcel);
                break;
            }
            default:
                return false;
        }
        // Written for every handled code, after the data has been read and checked.
        parcel2.writeNoException();
        return true;
    }
}
