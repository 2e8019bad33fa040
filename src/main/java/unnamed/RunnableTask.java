/*
 * One Runnable that carries three unrelated jobs, chosen by the kind each constructor sets: it
 * delivers a JPushMessage tag result to a ResultCallback4, runs an EventUploader step for one
 * ByteArrayKey, or makes an HTTP request and passes its body to a TaskConverter. The generic
 * payload, callback, extra and mode fields hold different types for each kind, and run() casts
 * them back according to kind.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.jpush.android.api.JPushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class RunnableTask implements Runnable {

    /**
     * Set to 0, 1 or 2 by the constructor; any value other than 0 or 1 takes the request branch.
     */
    public final int kind;
    /**
     * For kind 0 this is the key of the pending callback to remove, for kind 1 the attempt count,
     * and for kind 2 the request type.
     */
    public final int mode;
    public final Object payload;
    public final Object callback;
    public final Object extra;

    public RunnableTask(JPushMessage source, ResultCallback4 callback, JSONObject errInfo, int flag) {
        this.kind = 0;
        this.payload = source;
        this.callback = callback;
        this.extra = errInfo;
        this.mode = flag;
    }

    public RunnableTask(EventUploader uploader, ByteArrayKey element, int inputType, Runnable action) {
        this.kind = 1;
        this.payload = uploader;
        this.callback = element;
        this.mode = inputType;
        this.extra = action;
    }

    public RunnableTask(int networkResponse, Context context, Object request, TaskConverter callback) {
        this.kind = 2;
        this.mode = networkResponse;
        this.payload = context;
        this.callback = callback;
        this.extra = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JPushMessage jcs = (JPushMessage) this.payload;
                // Error code 0 means success: the tags are sent under the key "tags", or an empty
                // list when getTags() returns null.
                if (jcs.getErrorCode() == 0) {
                    Set<String> tags = jcs.getTags();
                    Object object = tags == null ? new ArrayList() : new ArrayList<String>(tags);
                    HashMap hashMap = new HashMap();
                    hashMap.put("tags", object);
                    ((ResultCallback4) this.callback).success(hashMap);
                } else {
                    try {
                        ((JSONObject) extra).put("code", jcs.getErrorCode());
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                    ((ResultCallback4) this.callback).error(Integer.toString(jcs.getErrorCode()), "", "");
                }
                // Runs after both success and error, so the pending entry keyed by mode is
                // released once the result is delivered.
                PushPlugin.instance.pendingCallbacks.remove(Integer.valueOf(this.mode));
                return;
            case 1:
                EventUploader uploader = (EventUploader) this.payload;
                ByteArrayKey element = (ByteArrayKey) this.callback;
                int attempts = mode;
                Runnable action = (Runnable) this.extra;
                try {
                    SyncGuard guard = uploader.guard;
                    EventStorage eventStore = uploader.eventStore;
                    ((EventStore) guard).runGuarded(new TbsManager(eventStore, 9));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // With an active, connected network the element is uploaded now; otherwise an
                    // AdEvent for it runs under the guard with the same attempt count.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.upload(element, attempts);
                    } else {
                        ((EventStore) uploader.guard).runGuarded(new AdEvent(uploader, element, attempts));
                    }
                } catch (GuardException unused) {
                    // A GuardException from either guarded call reschedules the element with the
                    // attempt count raised by one.
                    uploader.scheduler.schedule(element, attempts + 1, false);
                } finally {
                    // The completion action runs in finally, so it fires after an upload, a
                    // reschedule or any other exception.
                    action.run();
                }
                return;
            default:
                try {
                    // Reset first so that the flag is true only for modes 2 and 3.
                    AuthConfig.typeFlag = false;
                    Context ga = (Context) this.payload;
                    TaskConverter taskConverter = (TaskConverter) this.callback;
                    String url = "";
                    // Modes 2 and 3 set AuthConfig.typeFlag and build the query URL; modes 4 and 5
                    // build the same URL and leave the flag false; any other mode reports 410009
                    // and leaves url empty.
                    if (mode != 2 && mode != 3) {
                        if (mode == 4 || mode == 5) {
                            url = "https://" + AuthConfig.host + "/unicomAuth/android/v3.0/qc?" + QueryEncoder.encode(TbsConfigManager.buildQuery(ga));
                        } else {
                            taskConverter.onResult(410009, "410009no this type");
                        }
                    } else {
                        AuthConfig.typeFlag = true;
                        url = "https://" + AuthConfig.host + "/unicomAuth/android/v3.0/qc?" + QueryEncoder.encode(TbsConfigManager.buildQuery(ga));
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user-agent", "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 %sSafari/533.1");
                    map.put("netType", "2");
                    map.put("os", "android");
                    map.put("Accept", "*/*");
                    String d;
                    try {
                        // The header map and the extra request object are passed to
                        // HttpHelper.request.
                        d = HttpHelper.request(url, map, this.extra);
                    } finally {
                        // This is inside finally, so when NetworkDefaults.mode is 1 the network is
                        // released whether the request returned or threw; a failure to release is
                        // only printed.
                        if (NetworkDefaults.mode == 1) {
                            try {
                                NetworkSwitcher.getInstance().releaseNetwork();
                                DebugLog.print("\n  WIFI + 流量 \n call releaseNetwork() \n");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // An empty or null body reports 410022; otherwise code 1 carries the body.
                    if (TextUtils.isEmpty(d)) {
                        taskConverter.onResult(410022, "网络请求响应为空");
                    } else {
                        taskConverter.onResult(1, d);
                    }
                } catch (Exception e2) {
                    // Any exception, including one thrown by the request, is reported as 410009
                    // followed by its message.
                    e2.printStackTrace();
                    ((TaskConverter) this.callback).onResult(410009, "410009" + e2.getMessage());
                }
        }
    }
}
