/*
 * A final BinderProxy that passes its binder, class name and id straight to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderProxy {
    public BinderConnection(IBinder binder, String className, int id) {
        super(binder, className, id);
    }
}
