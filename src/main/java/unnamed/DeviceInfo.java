/*
 * Builds and caches device description strings in static fields. getScreenResolution returns
 * "widthxheight" from the default display. getDeviceInfo assembles a query-string-like text from
 * build fields, external storage state, display metrics and the active network type. Both reuse
 * their cached value on later calls, and neither synchronizes access to the caches.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public abstract class DeviceInfo {
    public static String screenResolution;
    public static String deviceInfoCache;

    public static String getScreenResolution(Context context){
        // A cached empty string counts as absent, so a call that could not reach the WindowManager
        // retries next time.
        if(!TextUtils.isEmpty(screenResolution))
            return screenResolution;
        if(context == null){
            // A null context returns "" without touching the cache.
            return "";
        }
        screenResolution = "";
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if(windowManager != null){
            screenResolution = windowManager.getDefaultDisplay().getWidth() + "x" + windowManager.getDefaultDisplay().getHeight();
        }
        return screenResolution;
    }

    public static String getDeviceInfo(Context context){
        try{
            // Only the first successful build is cached; a thrown exception leaves the cache null
            // so the next call tries again.
            if (deviceInfoCache == null){
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                StringBuilder deviceInfo = new StringBuilder();
                // The imei and network fields are always written with empty values.
                deviceInfo.append("imei="+"");
                deviceInfo.append("&model="+ Build.MODEL);
                deviceInfo.append("&os="+ Build.VERSION.RELEASE);
                deviceInfo.append("&apilevel="+ Build.VERSION.SDK_INT);
                deviceInfo.append("&network="+"");
                Uri baseUri = UriHolder.uri;
                deviceInfo.append("&sdcard="+(Environment.getExternalStorageState().equals("mounted") ? 1 : 0));
                deviceInfo.append("&display="+displayMetrics.widthPixels+'*'+displayMetrics.heightPixels);
                deviceInfo.append("&manu="+ Build.MANUFACTURER);
                deviceInfo.append("&wifi=");
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // The wifi field holds the active network's type name, or "MOBILE" when there is
                // no ConnectivityManager or no active network.
                String netWorkSatus = "MOBILE";
                if(connectivityManager != null){
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if(activeNetworkInfo != null){
                        netWorkSatus = activeNetworkInfo.getTypeName();
                    }
                }
                deviceInfo.append(netWorkSatus);
                deviceInfoCache = deviceInfo.toString();
            }
            return deviceInfoCache;
        }catch(Exception e){
            return null;
        }
    }

}
