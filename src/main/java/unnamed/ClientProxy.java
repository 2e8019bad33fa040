/*
 * Client side of a binder interface. Each call gets a request parcel from BinderProxy, sends it
 * with a transaction code, reads one value from the reply and recycles the reply once it has been
 * read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ClientProxy extends BinderProxy implements RemoteCreator {

    @Override
    public final int getVersion() throws RemoteException {
        Parcel obtain = obtainRequest();
        // Transaction code 2 gives a reply whose first value is read as an int.
        Parcel reply = sendForReply(obtain, 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getWrapper() throws RemoteException {
        Parcel obtain = obtainRequest();
        // Code 1 replies with a binder, which WrapperStub.asInterface turns into an ObjectWrapper.
        Parcel reply = sendForReply(obtain, 1);
        ObjectWrapper wrapper = WrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public ClientProxy(IBinder binder, String s, int i) {
        super(binder, s, i);
    }
}
