/*
 * Play services client for the client telemetry service. It passes fixed connection settings to
 * its GmsServiceClient base and supplies the service descriptor, start action, feature list and
 * minimum version that the base class asks for. Once bound, createServiceInterface turns the
 * binder into a BinderConnection, and the options object supplies an optional api name for each
 * service request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class TelemetryServiceClient extends GmsServiceClient {
    public final TelemetryOptions config;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettingsInfo settings, TelemetryOptions config, ClientHolder connectionCallbacks, ClientHolder connectionFailedListener) {
        // The value 270 and both listener holders go straight to the superclass. Only the options
        // are kept here.
        super(context, looper, 270, settings, connectionCallbacks, connectionFailedListener);
        this.config = config;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process may return its local object. That object is reused if it
        // is already a BinderConnection; otherwise the binder is wrapped in a new one with the
        // same descriptor.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return localInterface instanceof BinderConnection ? (BinderConnection) localInterface : new BinderConnection(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] getAvailableFeatures() {
        return ApiFeatures.TELEMETRY_FEATURES;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions options = this.config;
        // getClass acts as a null check, so a missing options object fails here.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // The api key is added only when a name is set; otherwise the bundle is returned empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
