/*
 * Forwards each location in a list to a LocationListenerCompat, one call per location.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import java.util.List;

public abstract class LocationListenerDispatcher {
    public static void dispatchFlushComplete(LocationListenerCompat listener, int requestCode) {

    }

    public static void dispatchLocations(LocationListenerCompat listener, List locations) {
        int size = locations.size();
        // Locations are delivered in list order, and an empty list makes no call.
        for (int index = 0; index < size; index++) {
            listener.onLocationChanged((Location) locations.get(index));
        }
    }

    public static void dispatchProviderEnabled(LocationListenerCompat listener, String provider) {

    }

    public static void dispatchProviderDisabled(LocationListenerCompat listener, String provider) {

    }

    public static void dispatchStatusChanged(LocationListenerCompat listener, String provider,
                                             int status, Bundle bundle) {

    }
}
