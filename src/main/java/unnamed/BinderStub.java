/*
 * Abstract Binder base that implements BinderInterface and fixes DEFAULT_TRANSACTION at 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {
    public static final int DEFAULT_TRANSACTION;

    static {
        DEFAULT_TRANSACTION = 0;
    }
}
