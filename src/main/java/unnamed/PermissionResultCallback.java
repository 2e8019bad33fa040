/*
 * Delivers a permission request result to an InvisibleFragment, with resultType choosing the
 * fragment callback. Types 0 and 1 expect a Boolean grant flag for background location or for
 * background body sensors. Every other type expects a Map of grant results for normal permissions.
 * invoke null-checks the stored result before the fragment gets it and returns Unit.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

public final class PermissionResultCallback extends BaseLambda implements Initializer {
    public final InvisibleFragment fragment;
    public final int resultType;
    public final Object result;

    public PermissionResultCallback(InvisibleFragment invisibleFragment, Object obj, int i) {
        super(0);
        this.resultType = i;
        fragment = invisibleFragment;
        result = obj;
    }

    @Override
    public final Object invoke() {
        // The result's runtime type must match resultType; for example, a Map stored under type 0
        // fails the Boolean cast.
        switch (this.resultType) {
            case 0:
                Boolean grantResults = (Boolean) result;
                // A null result throws here, reported under the name granted, before the fragment
                // is called.
                Intrinsics.checkNotNullExpressionValue(grantResults, "granted");
                fragment.onRequestBackgroundLocationPermissionResult(grantResults.booleanValue());
                return Unit.INSTANCE;
            case 1:
                Boolean grantResults2 = (Boolean) result;
                Intrinsics.checkNotNullExpressionValue(grantResults2, "granted");
                fragment.onRequestBodySensorsBackgroundPermissionResult(grantResults2.booleanValue());
                return Unit.INSTANCE;
            default:
                Map grantResults3 = (Map) result;
                Intrinsics.checkNotNullExpressionValue(grantResults3, "grantResults");
                fragment.onRequestNormalPermissionsResult(grantResults3);
                return Unit.INSTANCE;
        }
    }
}
