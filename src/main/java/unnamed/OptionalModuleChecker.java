/*
 * One class serves several roles told apart by id: a lazily created singleton, three preset
 * instances, a failure handler and a resource lookup that forwards to ResourceResolver. The
 * failure handler logs a model preload error for id 2 and a feature check error for any other id.
 * Static helpers build usage-report bundles and pass them either to ReportManager or to a
 * background ReportTask. Other helpers turn strings or files into FilePath values through
 * PathParser.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.io.File;

public final class OptionalModuleChecker implements ModuleCallback, FailureListener, ResourceLookup {

    public static OptionalModuleChecker instance;

    public static final OptionalModuleChecker FEATURE_CHECK = new OptionalModuleChecker(1);

    public static final OptionalModuleChecker MODEL_PRELOAD = new OptionalModuleChecker(2);

    public static final OptionalModuleChecker MODEL_DOWNLOAD = new OptionalModuleChecker(3);

    // Selects which behaviour this shared instance provides.
    public final int id;

    public OptionalModuleChecker(int i) {
        this.id = i;
    }

    /**
     * Synchronized so that concurrent first calls create only one id-0 instance.
     */
    public static synchronized OptionalModuleChecker getInstance() {
        if (instance == null) {
            instance = new OptionalModuleChecker(0);
        }
        return instance;
    }

    public static void reportUsage(int baseCode, String sdkName, String appId, String shareType, Long startTime, String extra) {
        long duration;

        // Elapsed time on the monotonic clock since startTime. A zero start or a negative
        // difference is sent as 0; for example, start 1000 and now 1500 give 500.
        duration = SystemClock.elapsedRealtime() - startTime;
        if (startTime == 0 || duration < 0) {
            duration = 0;
        }

        // The query string built here carries the same type, time and rate values as the bundle
        // below, and both travel together in the ReportTask.
        StringBuffer sb = new StringBuffer("https://huatuocode.huatuo.qq.com?domain=mobile.opensdk.com&cgi=opensdk&type=");
        sb.append(baseCode);
        sb.append("&code=0&time=");
        sb.append(duration);
        sb.append("&rate=1&uin=1000&data=");
        String valueOf = String.valueOf(baseCode);
        String valueOf2 = String.valueOf(0);
        String valueOf3 = String.valueOf(duration);
        String valueOf4 = String.valueOf(1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("platform", "1");
        bundle2.putString("result", valueOf);
        bundle2.putString("code", valueOf2);
        bundle2.putString("tmcost", valueOf3);
        bundle2.putString("rate", valueOf4);
        bundle2.putString("cmd", sdkName);
        bundle2.putString("uin", "1000");
        bundle2.putString("appid", appId);
        bundle2.putString("share_type", shareType);
        bundle2.putString("detail", extra);
        bundle2.putString("os_ver", Build.VERSION.RELEASE);

        Context context = GlobalContext.context;
        if (context == null) {
            context = null;
        }
        // The network type is read using the global context, which may be null at this point.
        bundle2.putString("network", Constants.networkType(context));

        bundle2.putString("apn", "");
        bundle2.putString("model_name", Build.MODEL);
        bundle2.putString("sdk_ver", "3.5.2.lite");

        String packagename = GlobalContext.packageName();
        bundle2.putString("packagename", packagename);

        Context appContext = GlobalContext.context;
        Context objApi = appContext != null ? appContext : null;
        String versionPackage = GlobalContext.packageName();
        String appVer = "";
        // The app version is loaded only when a context exists; otherwise an empty string is sent.
        if (objApi != null) {
            SdkUtils.loadVersionInfo(objApi, versionPackage);
            appVer = SdkUtils.versionName;
        }
        bundle2.putString("app_ver", appVer);

        ReportManager objApi2 = ReportManager.getInstance();
        String sb2 = sb.toString();

        // Sending runs on ThreadManager, so this method can return before the report is made.
        ThreadManager.execute(new ReportTask(bundle2, sb2));
    }

    public static void reportSimple(String sdkName, String appId, String result, String detail) {
        Bundle bundle;
        // buildReportBundle fills fixed positional slots. The three report helpers differ in which
        // slots get caller values and in the flag passed to report, which is true only in
        // reportWithDetail.
        bundle = SdkUtils.buildReportBundle(sdkName, "1", result, "2", appId, detail, "", "0", "0", "", "", "");
        ReportManager.getInstance().report(bundle, appId, false);
    }

    public static void reportWithDetail(String sdkName, String appId, String result, String costTime, String code, String errorMsg) {
        Bundle bundle;
        bundle = SdkUtils.buildReportBundle(sdkName, costTime, code, result, appId, errorMsg, "", "", "", "", "", "");
        ReportManager.getInstance().report(bundle, appId, true);
    }

    public static void reportWithExtras(String sdkName, String appId, String result, String code, String errorMsg, String extra, String extra2) {
        Bundle bundle;
        bundle = SdkUtils.buildReportBundle(sdkName, code, "3", result, appId, errorMsg, extra, "", "", "0", extra2, "0");
        ReportManager.getInstance().report(bundle, appId, false);
    }

    /**
     * Writes the string as UTF-8 into a fresh buffer for PathParser to parse; the boolean is
     * passed through unchanged.
     */
    public static FilePath fromString(String string, boolean gzipped) {
        ByteSequence slash = PathParser.slash;
        DataBuffer buffer = new DataBuffer();
        buffer.writeUtf8(string);
        return PathParser.toPath(buffer, gzipped);
    }

    public static FilePath fromFile(File file) {
        String separator = FilePath.separator;
        // Uses the file's toString form, so a relative file yields a relative path.
        String path = file.toString();
        return fromString(path, false);
    }

    @Override
    public int resolveResource(Context context, String name, boolean check) {
        return ResourceResolver.resolveResource(context, name, check);
    }

    @Override
    public int resolveResourceId(Context context, String name) {
        return ResourceResolver.resolveResourceId(context, name);
    }

    @Override
    public void onFailure(Exception exception) {
        switch (id) {
            case 2:
                // Id 2 is the MODEL_PRELOAD instance; every other id, including the singleton's 0,
                // logs a feature availability failure.
                MobileVisionBase.e.i(exception, "MobileVisionBase", "Error preloading model resource");
                break;
            default:
                Log.e("OptionalModuleUtils", "Failed to check feature availability", exception);
                break;
        }
    }
}
