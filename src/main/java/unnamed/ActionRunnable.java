/*
 * Bundles many small posted tasks into one Runnable. The int type fixed at construction picks a
 * branch in run, and payload is cast to whatever that branch needs, so a type paired with the
 * wrong payload fails with a ClassCastException when run. Push events (notification button clicks,
 * custom messages, registration ids, command results) become maps dispatched through the shared
 * PushPluginHolder.instance. Other branches adjust dialog window padding, re-post or detach UI
 * callbacks, download and cache an image, upload pending report events with retries, resolve a
 * host address, and report timeouts, sign-out, sign-in failure or cancellation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationCustomButton;
import cn.jpush.android.local.JPushConstants;

import com.google.android.gms.common.ConnectionResult;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    /**
     * Branch selector for run; any value without its own case falls to the default branch, which
     * treats payload as a ListenerHolder.
     */
    public final int type;
    /**
     * Argument for the selected branch; each case casts it to its own expected type.
     */
    public final Object payload;

    /**
     * The payload comes first and the type second, the reverse of the field order.
     */
    public ActionRunnable(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    /**
     * Checks f and e once without a lock and again while holding the WebView class lock, so a
     * thread that lost the race returns without doing any work. f is set true before the rest
     * runs, and at the end e is reset to 0 and f to false.
     */
    private final void handleVisibility() {
        if (((WebView) this.payload).f) {
            return;
        }
        if (((WebView) this.payload).e == 0) {
            return;
        }
        synchronized (WebView.class) {
            if (((WebView) this.payload).f) {
                return;
            }
            if (((WebView) this.payload).e == 0) {
                return;
            }
            ((WebView) this.payload).f = true;
            if (((WebView) this.payload).a) {
                throw null;
            }
            // For one specific host package, e is replaced by the value from WebView.d unless that
            // returns -1. For example, a returned 3 overwrites e with 3, while -1 keeps the
            // current e.
            if ("com.qzone".equals(((WebView) this.payload).d.getApplicationInfo().packageName)) {
                int configured = WebView.d(((WebView) this.payload).d);
                if (-1 == configured) {
                    configured = ((WebView) this.payload).e;
                }
                ((WebView) this.payload).e = configured;
                WebView.b((WebView) this.payload, ((WebView) this.payload).d);
            }
            try {
                ((WebView) this.payload).getClass();
                throw null;
            } catch (Throwable th) {
                AppLog.logWarning("onVisibilityChanged", "exception: " + th);
                // Values are read before WebView.e runs and reported afterwards
                Context context = ((WebView) this.payload).d;
                int visibility = ((WebView) this.payload).e;
                boolean enabled = ((WebView) this.payload).a;
                WebView.e((WebView) this.payload);
                VisibilityReporter.report(context, visibility, enabled);
                ((WebView) this.payload).e = 0;
                ((WebView) this.payload).f = false;
            }
        }
    }

    /**
     * Runs under the TbsConfigManager's own monitor so the listener is told at most once: owner is
     * cleared right after onError, and a later call finds null and does nothing.
     */
    private final void onRequestTimeout() {
        synchronized ((TbsConfigManager) this.payload) {
            AdListener listener = (AdListener) ((TbsConfigManager) this.payload).owner;
            if (listener != null) {
                listener.onError(410000, "请求超时", "", "");
                ((TbsConfigManager) this.payload).owner = null;
                try {
                    // The scheduler in store is stopped with shutdownNow, which also interrupts
                    // running tasks, and then dropped; a failure here is only printed, and owner
                    // stays cleared.
                    ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ((TbsConfigManager) this.payload).store;
                    if (scheduledExecutorService != null) {
                        scheduledExecutorService.shutdownNow();
                        ((TbsConfigManager) this.payload).store = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Branches 0 to 3 all read the shared PushPluginHolder.instance; the getClass call
                // fails at once if it is null.
                PushPlugin pushPlugin = PushPluginHolder.instance;
                pushPlugin.getClass();
                NotificationCustomButton notificationCustomButton = (NotificationCustomButton) this.payload;
                Log.d("| JPUSH | Flutter | Android | ", "[onNotifyButtonClick] :" + notificationCustomButton);
                // Each custom-button field becomes one map entry, sent to the plugin as
                // onNotifyButtonClick.
                HashMap buttonMap = new HashMap();
                buttonMap.put("msgId", notificationCustomButton.a);
                buttonMap.put("platform", notificationCustomButton.b);
                buttonMap.put("name", notificationCustomButton.c);
                buttonMap.put("actionType", notificationCustomButton.d);
                buttonMap.put("action", notificationCustomButton.e);
                buttonMap.put("data", notificationCustomButton.f);
                pushPlugin.dispatch("onNotifyButtonClick", buttonMap);
                return;
            case 1:
                PushPlugin pushPlugin2 = PushPluginHolder.instance;
                pushPlugin2.getClass();
                CustomMessage customMessage = (CustomMessage) this.payload;
                Log.d("| JPUSH | Flutter | Android | ", "transmitMessageReceive customMessage=" + customMessage);
                HashMap messageMap = new HashMap();
                messageMap.put("message", customMessage.message);
                messageMap.put("alert", customMessage.title);
                HashMap messageExtras = new HashMap();
                // The raw extra string goes through PushPlugin.parseExtras and is nested under
                // extras, together with the message id and content type.
                messageExtras.put("cn.jpush.android.EXTRA", PushPlugin.parseExtras(customMessage.extra));
                messageExtras.put("cn.jpush.android.MSG_ID", customMessage.messageId);
                messageExtras.put("cn.jpush.android.CONTENT_TYPE", customMessage.contentType);
                // The platform entry is added only when the SDK version code is 387 or higher.
                if (JPushConstants.SDK_VERSION_CODE >= 387) {
                    messageExtras.put("cn.jpush.android.TYPE_PLATFORM", customMessage.platform);
                }
                messageMap.put("extras", messageExtras);
                pushPlugin2.dispatch("onReceiveMessage", messageMap);
                return;
            case 2:
                PushPlugin pushPlugin3 = PushPluginHolder.instance;
                pushPlugin3.getClass();
                String registrationId = (String) this.payload;
                Log.d("| JPUSH | Flutter | Android | ", "transmitReceiveRegistrationId： " + registrationId);
                // A type-4 runnable for this plugin is posted to its handler, so it runs later
                // from the handler's queue, while handleRegistrationId runs here.
                pushPlugin3.getHandler().post(new ActionRunnable(pushPlugin3, 4));
                pushPlugin3.handleRegistrationId(registrationId);
                return;
            case 3:
                PushPlugin pushPlugin4 = PushPluginHolder.instance;
                pushPlugin4.getClass();
                CmdMessage cmdMessage = (CmdMessage) this.payload;
                Log.d("| JPUSH | Flutter | Android | ", "[onCommandResult] message:" + cmdMessage);
                // Command 2003 with a pending result is answered through that result, not
                // dispatched as an event, and the branch returns there.
                if (cmdMessage != null && cmdMessage.cmd == 2003) {
                    PendingResult pendingResult = pushPlugin4.resultCallback;
                    if (pendingResult != null) {
                        int code = cmdMessage.errorCode;
                        boolean isStopped = false;
                        // errorCode 1 becomes code 0 with isStopped true, and 0 stays 0 with
                        // isStopped false. Any other code passes through unchanged with isStopped
                        // false, so 5 gives code 5 and isStopped false.
                        if (code == 0) {
                            code = 0;
                        } else if (code == 1) {
                            code = 0;
                            isStopped = true;
                        }
                        HashMap resultMap = new HashMap();
                        resultMap.put("code", code);
                        resultMap.put("isStopped", isStopped);
                        // The reply is posted to the plugin's handler, not delivered from this
                        // thread.
                        pushPlugin4.getHandler().post(new MethodReplyTask(2, resultMap, pushPlugin4, pendingResult));
                        return;
                    }
                }
                HashMap commandMap = new HashMap();
                commandMap.put("cmd", cmdMessage.cmd);
                commandMap.put("errorCode", cmdMessage.errorCode);
                commandMap.put("msg", cmdMessage.msg);
                BaseBundle baseBundle = cmdMessage.extra;
                HashMap commandExtras = new HashMap();
                if (baseBundle != null) {
                    for (String key : baseBundle.keySet()) {
                        // The keys intent_component, intent_action and intent_flags are left out
                        // of the extras map.
                        if (!"intent_component".equals(key) && !"intent_action".equals(key)) {
                            if (!"intent_flags".equals(key)) {
                                // A failure reading one key is swallowed, so the remaining keys
                                // are still copied.
                                try {
                                    Object obj = baseBundle.get(key);
                                    // Integer, Long, Boolean and String values are kept as they
                                    // are. Anything else, including null, is stored as its
                                    // String.valueOf text, so a Double 1.5 becomes "1.5" and null
                                    // becomes "null".
                                    if (!(obj instanceof Integer) && !(obj instanceof Long) && !(obj instanceof Boolean) && !(obj instanceof String)) {
                                        commandExtras.put(key, String.valueOf(obj));
                                    } else {
                                        commandExtras.put(key, obj);
                                    }
                                } catch (Throwable th) {
                                }
                            }
                        }
                    }
                }
                commandMap.put("extras", commandExtras);
                pushPlugin4.dispatch("onCommandResult", commandMap);
                return;
            case 4:
                Log.d("| JPUSH | Flutter | Android | ", "dispatchNotification");
                ((PushPlugin) this.payload).dispatch(null, null);
                return;
            case 5:
                // Clears the padding of the first child of the dialog's decor view, which is cast
                // to ViewGroup. A missing window, decor view or child simply ends the branch.
                Window window = ((WindowDialog) this.payload).getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        View childAt = ((ViewGroup) decorView).getChildAt(0);
                        if (childAt != null) {
                            childAt.setPadding(0, 0, 0, 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                DelayedRunner delayedRunner = (DelayedRunner) this.payload;
                // Re-posts the runner's task on its target after a fixed 128 ms delay.
                delayedRunner.target.postDelayed(delayedRunner.task, 128L);
                return;
            case 7:
                OneShotDrawListener drawListener = (OneShotDrawListener) this.payload;
                // Removes the listener from its own view's observer, so it gets no further draw
                // callbacks.
                drawListener.view.getViewTreeObserver().removeOnDrawListener(drawListener);
                return;
            case 8:
                handleVisibility();
                return;
            case 9:
                ((TaskRunner) ((ExecutorBundle) this.payload).store).enqueue(new TaskConverter((ExecutorBundle) this.payload));
                return;
            case 10:
                com.tencent.bugly.proguard.ag.c((List) this.payload);
                return;
            case 11:
                com.tencent.bugly.proguard.au.a((com.tencent.bugly.proguard.au) this.payload);
                return;
            case 12:
                SdkHelper.logDebug("AsynLoadImg", "saveFileRunnable:");
                AsyncImageLoader imageLoader = (AsyncImageLoader) this.payload;
                // The cache file name is share_qq_ plus the hash of the URL plus .jpg, so repeated
                // requests for one URL look up the same file.
                String fileName = CrashReporter.concat("share_qq_", OpenUtils.hashKey(imageLoader.url), ".jpg");
                String filePath = CrashReporter.build(new StringBuilder(), AsyncImageLoader.cacheDir, fileName);
                File file = new File(filePath);
                Message message = imageLoader.handler.obtainMessage();
                // A cached file is reused without network access. Across the branch, arg1 is 0
                // with obj holding the path on success, and 1 with obj unset on failure.
                if (file.exists()) {
                    message.arg1 = 0;
                    message.obj = filePath;
                    SdkHelper.logDebug("AsynLoadImg", "file exists: time:" + (System.currentTimeMillis() - imageLoader.startTime));
                } else {
                    String imageUrl = imageLoader.url;
                    SdkHelper.logDebug("AsynLoadImg", "getbitmap:" + imageUrl);
                    Bitmap bmp;
                    try {
                        // Downloads and decodes in one pass. An IOException or OutOfMemoryError
                        // leaves bmp null, and decodeStream also returns null for data it cannot
                        // decode.
                        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(imageUrl).openConnection();
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.connect();
                        InputStream inputStream = httpURLConnection.getInputStream();
                        bmp = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        SdkHelper.logDebug("AsynLoadImg", "image download finished." + imageUrl);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        SdkHelper.logDebug("AsynLoadImg", "getbitmap bmp fail---");
                        bmp = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        SdkHelper.logDebug("AsynLoadImg", "getbitmap bmp fail---");
                        bmp = null;
                    }
                    if (bmp != null) {
                        String cacheDir = AsyncImageLoader.cacheDir;
                        BufferedOutputStream bufferedOutputStream = null;
                        try {
                            File dir = new File(cacheDir);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            String savePath = cacheDir + fileName;
                            SdkHelper.logDebug("AsynLoadImg", "saveFile:" + fileName);
                            File target = new File(savePath);
                            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
                            // The bitmap is written as JPEG at quality 80; only a write that
                            // completes sets arg1 to 0 and obj to the path.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                            bufferedOutputStream.flush();
                            message.arg1 = 0;
                            message.obj = filePath;
                        } catch (IOException e) {
                            e.printStackTrace();
                            SdkHelper.logFatalException("AsynLoadImg", "saveFile bmp fail---", e);
                            message.arg1 = 1;
                        } finally {
                            // The stream is closed in finally whether or not the write succeeded;
                            // a failure to close is only printed.
                            if (bufferedOutputStream != null) {
                                try {
                                    bufferedOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        SdkHelper.logDebug("AsynLoadImg", "saveFileRunnable:get bmp fail---");
                        message.arg1 = 1;
                    }
                    SdkHelper.logDebug("AsynLoadImg", "file not exists: download time:" + (System.currentTimeMillis() - imageLoader.startTime));
                }
                // The message is sent whichever of the cache, download-failure, save-failure and
                // save paths was taken.
                imageLoader.handler.sendMessage(message);
                return;
            case 13:
                ViaReporter reporter = (ViaReporter) this.payload;
                try {
                    Bundle bundle = reporter.buildParams();
                    // A null parameter bundle means there is nothing to send, so the branch ends
                    // without stats, cache changes or clearing.
                    if (bundle == null) {
                        return;
                    }
                    SdkHelper.logDebug("openSDK_LOG.ReportManager", "-->doReportVia, params: " + bundle.toString());
                    Context context = AppContext.context;
                    int configuredRetries = RemoteConfig.get(context == null ? null : context, null).getInt("Common_HttpRetryCount");
                    // A configured count of 0 is replaced by 2, so the loop makes at most two
                    // requests; a configured 5 allows five.
                    int retryCount = configuredRetries == 0 ? 2 : configuredRetries;
                    // Start time for the stats report; of the failure branches, only the two
                    // timeouts reset it.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int attempt = 0;
                    long requestSize = 0L;
                    long responseSize = 0L;
                    boolean success = false;
                    int errorCode = 0;
                    // Retries up to the configured count; an HTTP status error ends the attempts at once
                    while (true) {
                        attempt++;
                        try {
                            Context requestContext = AppContext.context;
                            HttpResult result = HttpHelper.request(requestContext == null ? null : requestContext,
                                    "https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report", "POST", bundle);
                            String body = (String) result.body;
                            JSONObject json = OpenUtils.parseJson(body);
                            // ret stays -4 when the reply has no readable integer ret field.
                            int ret = -4;
                            try {
                                ret = json.getInt("ret");
                            } catch (JSONException e) {
                            }
                            // The upload counts as done when ret is 0 or the body is non-empty.
                            // attempt is then set to the limit, so the check below ends the loop.
                            if (ret == 0 || !TextUtils.isEmpty(body)) {
                                attempt = retryCount;
                                success = true;
                            }
                            requestSize = result.requestBytes;
                            responseSize = result.responseBytes;
                        } catch (ConnectTimeoutException e) {
                            elapsedRealtime = SystemClock.elapsedRealtime();
                            errorCode = -7;
                            requestSize = 0L;
                            responseSize = 0L;
                        } catch (SocketTimeoutException e) {
                            elapsedRealtime = SystemClock.elapsedRealtime();
                            errorCode = -8;
                            requestSize = 0L;
                            responseSize = 0L;
                        } catch (JSONException e) {
                            errorCode = -4;
                            requestSize = 0L;
                            responseSize = 0L;
                        } catch (NoNetworkException e) {
                            ((List) reporter.pendingEvents).clear();
                            SdkHelper.logInfo("openSDK_LOG.ReportManager", "doReportVia, NetworkUnavailableException.");
                            return;
                        } catch (HttpStatusCodeException e) {
                            try {
                                // The status number is parsed from the exception message with its
                                // prefix removed. If parsing fails, errorCode keeps its previous
                                // value, and the loop stops at once with success false.
                                errorCode = Integer.parseInt(e.getMessage().replace("http status code error:", ""));
                            } catch (Exception e2) {
                            }
                            break;
                        } catch (IOException e) {
                            errorCode = HttpHelper.errorCodeOf(e);
                            requestSize = 0L;
                            responseSize = 0L;
                        } catch (Exception e) {
                            // Any other exception ends the loop with code -6.
                            errorCode = -6;
                            attempt = retryCount;
                            requestSize = 0L;
                            responseSize = 0L;
                        }
                        // With retryCount 2 and two IOExceptions, attempt goes to 1 and then 2,
                        // and the second check breaks with success false.
                        if (attempt >= retryCount) {
                            break;
                        }
                    }
                    // Stats carry the request and response sizes as the last attempt left them;
                    // most failure branches zero them.
                    reporter.reportStats("mapp_apptrace_sdk", elapsedRealtime, requestSize, responseSize, errorCode, null);
                    // Success removes the cached report_via entry, and failure saves the current
                    // pending list under that key. In both cases the in-memory list is cleared
                    // afterwards.
                    if (success) {
                        ReportCache.getInstance().remove("report_via");
                    } else {
                        ReportCache.getInstance().save("report_via", (List) reporter.pendingEvents);
                    }
                    ((List) reporter.pendingEvents).clear();
                    SdkHelper.logInfo("openSDK_LOG.ReportManager", "-->doReportVia, uploadSuccess: " + success);
                    return;
                } catch (Exception e) {
                    SdkHelper.logFatalException("openSDK_LOG.ReportManager", "-->doReportVia, exception in serial executor.", e);
                    return;
                }
            case 14:
                try {
                    // Resolves SmsConfig.host and picks one address at random. Math.abs of the
                    // remainder keeps the index within 0 to length-1: with length 3 and nextInt
                    // -7, -7 % 3 is -1, giving index 1.
                    InetAddress[] allByName = InetAddress.getAllByName(SmsConfig.host);
                    if (allByName != null && allByName.length > 0) {
                        int length = allByName.length;
                        String address = NetworkDefaults.defaultHost = allByName[Math.abs(new Random().nextInt() % length)].getHostAddress();
                        // The chosen address becomes NetworkDefaults.defaultHost and is also
                        // stored, encoded, in preferences under auth400, using the context held in
                        // the handler's state.
                        PrefsHelper.put((Context) ((NativeBridgeHandler) this.payload).state, "auth400", Encoder.encode(address.getBytes()));
                        AuthStatus.resolved = true;
                    } else {
                        AuthStatus.resolved = false;
                    }
                } catch (Exception e) {
                    AuthStatus.enabled = false;
                    AuthStatus.resolved = false;
                    SmsConfig.host = "msv6.wosms.cn";
                    e.printStackTrace();
                }
                return;
            case 15:
                onRequestTimeout();
                return;
            case 16:
                ((ClientHolder) this.payload).execute();
                return;
            case 17:
                ApiClient apiClient = ((ClientHolder) ((SignOutTask) this.payload).holder).client;
                // The disconnect reason names the client's runtime class.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 18:
                ((SignInCoordinator) this.payload).callback.onSignInFailed(new ConnectionResult(4));
                return;
            case 19:
                throw null;
            default:
                // Reads and invokes the listener while holding the holder's lock, so it cannot be
                // swapped or cleared under that lock in between.
                synchronized (((ListenerHolder) this.payload).lock) {
                    CancelListener cancelListener = (CancelListener) ((ListenerHolder) this.payload).listener;
                    if (cancelListener != null) {
                        cancelListener.onCanceled();
                    }
                }
                return;
        }
    }

    /**
     * Fixes the type at 19 and stores only the pending task as payload.
     */
    public ActionRunnable(DialogCancelLifecycleCallback dialogCancelLifecycleCallback, PendingTask pendingTask) {
        this.type = 19;
        this.payload = pendingTask;
    }
}
