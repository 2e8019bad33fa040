package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.bugly.crashreport.biz.UserInfoBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class SdkHelper implements BufferWriter, nq, KeyEventListener, TokenResultListener, com.tencent.bugly.proguard.ah {

    public static SdkHelper instance;

    public static boolean headerPending;

    public static TbsSdkLogger fallbackLogger;

    public static boolean flushOnMainThread = true;
    public Object primary;
    public Object secondary;
    public final int kind;

    public SdkHelper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static String redactSensitive(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        return (message.contains("access_token")
                || message.contains("pay_token")
                || message.contains("")
                || message.contains("expires_in")
                || message.contains("openid")
                || message.contains("proxy_code")
                || message.contains("proxy_expires_in")) ? "xxxxxx" : message;
    }

    public static final void logVerbose(String tag, String message) {
        SdkHelper sdkHelper = getInstance();
        sdkHelper.writeLog(2, tag, message, null);
    }

    public static final void logFatal(String tag, String message) {
        SdkHelper sdkHelper = getInstance();
        sdkHelper.writeLog(16, tag, message, null);
    }

    public static final void logFatalException(String tag, String message, Throwable throwable) {
        SdkHelper sdkHelper = getInstance();
        sdkHelper.writeLog(16, tag, message, throwable);
    }

    public static SdkHelper getInstance() {
        if (instance == null) {
            synchronized (SdkHelper.class) {
                if (instance == null) {
                    instance = new SdkHelper(0);
                    headerPending = true;
                }
            }
        }
        return instance;
    }

    public static final void logWarn(String tag, String message) {
        SdkHelper sdkHelper = getInstance();
        sdkHelper.writeLog(4, tag, message, null);
    }

    public static void release() {
        synchronized (SdkHelper.class) {
            SdkHelper sdkHelper = getInstance();
            if ((FileTracer) sdkHelper.primary != null) {
                ((FileTracer) sdkHelper.primary).c();
                ((FileTracer) sdkHelper.primary).e();
                ((FileTracer) sdkHelper.primary).f();
                ((FileTracer) sdkHelper.primary).thread.quit();
                sdkHelper.primary = null;
            }
            if (instance != null) {
                instance = null;
            }
        }
    }

    public static final void logDebug(String tag, String message) {
        SdkHelper sdkHelper = getInstance();
        sdkHelper.writeLog(1, tag, message, null);
    }

    public static final void logError(String tag, String message) {
        SdkHelper sdkHelper = getInstance();
        sdkHelper.writeLog(8, tag, message, null);
    }

    @Override
    public void write(ByteBuffer buffer, si reply) throws IOException {
        switch (kind) {
            case 2: {
                b01 channel = (b01) primary;
                try {
                    MessageHandler messageHandler = (MessageHandler) secondary;
                    MessageEncoder codec = (MessageEncoder) channel.c;
                    Object messageDecoded = codec.decodeMessage(buffer);
                    ReplyCallback replyCallback = new ReplyCallback(2, this, reply);
                    messageHandler.d(messageDecoded, replyCallback);
                } catch (RuntimeException e) {
                    Log.e(
                            "BasicMessageChannel#" + (String) channel.a, "Failed to handle message",
                            e);
                    reply.a(null);
                }
                return;
            }
            default: {
                ChannelMessenger channel = (ChannelMessenger) primary;
                w90 methodCall = channel.codec.b(buffer);
                try {
                    y90 handler = (y90) secondary;
                    MethodResultCallback methodResultCallback = new MethodResultCallback(0, this, reply);
                    handler.onMethodCall(methodCall, methodResultCallback);
                } catch (RuntimeException e) {
                    Log.e(
                            "MethodChannel#" + channel.channel, "Failed to handle method call", e);
                    String mrDescription = e.getMessage();
                    String mrStacktrace = Log.getStackTraceString(e);
                    reply.a(channel.codec.f(mrDescription, mrStacktrace));
                }
                return;
            }
        }
    }

    @Override
    public void onKeyEvent(KeyEvent event, KeyEventCallback callback) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.b(false);
        } else {
            CharacterMapper jKeyCharacterMap = (CharacterMapper) primary;
            Character jKeyCharacter = jKeyCharacterMap.c(event.getUnicodeChar());

            boolean isKeyUp = (action != KeyEvent.ACTION_DOWN);

            CallbackAdapter adapter = new CallbackAdapter(callback, 10);
            KeyChannel channel = (KeyChannel) secondary;
            Map<String, Object> message = new HashMap<>();
            message.put("type", isKeyUp ? "keyup" : "keydown");
            message.put("keymap", "android");
            message.put("flags", event.getFlags());
            message.put("plainCodePoint", event.getUnicodeChar(0));
            message.put("codePoint", event.getUnicodeChar());
            message.put("keyCode", event.getKeyCode());
            message.put("scanCode", event.getScanCode());
            message.put("metaState", event.getMetaState());
            message.put("character", jKeyCharacter.toString());
            message.put("source", event.getSource());
            message.put("deviceId", event.getDeviceId());
            message.put("repeatCount", event.getRepeatCount());
            CallbackAdapter adapter2 = new CallbackAdapter(adapter, 11);
            ((b01) channel.transport).b(message, adapter2);
        }
    }

    @Override
    public Object collect(FlowCollectorOut thisRef, tg continuation) {
        nh0 booleanRef = new nh0(0);
        FlowCollectorAdapter flowCollector = new FlowCollectorAdapter(booleanRef, thisRef, (fv) primary);
        Object collect = ((NativeBridgeHandler) secondary).collect(flowCollector, continuation);
        if (collect == oh.COROUTINE_SUSPENDED) {
            return collect;
        }
        return iu0.a;
    }

    public SdkHelper(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public static File logFile;
    public static String logTimestamp;
    public static byte[] logKey;

    public void ensureLogFile() {
        try {
            if (logFile == null) {
                String sdcardState = Environment.getExternalStorageState();
                if (sdcardState.equals("mounted")) {
                    String sdcard = PathResolver.b((Context) secondary, 6);
                    if (sdcard == null) {
                        logFile = null;
                    } else {
                        logFile = new File(sdcard, "tbslog.txt");
                        logTimestamp = String.valueOf(System.currentTimeMillis());
                        logKey = LogFileUtils.a(SdkHelper.logFile.getName(), logTimestamp);
                    }
                } else {
                    logFile = null;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void writeLog(int level, String tag, String message, Throwable throwable) {
        if (headerPending) {
            String dateTime = AppInfo.a();
            if (!TextUtils.isEmpty(dateTime)) {
                String version = CrashReporter.h(dateTime, " SDK_VERSION:3.5.2.lite");
                FileTracer fileTracer = (FileTracer) primary;
                if (fileTracer == null) {
                    return;
                }

                LogFacade.d.a(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", version, null);
                ((FileTracer) primary).a(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", version, null);
                headerPending = false;
            }
        }

        LogFacade facade = LogFacade.d;
        facade.a(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);

        String uiConstant = LogConstants.a;
        if (level == (0x3c & level)) {
            FileTracer fileTracer = (FileTracer) primary;
            if (fileTracer == null) {
                return;
            }

            fileTracer.a(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
        }

        TraceSink traceSink = (TraceSink) secondary;
        if (traceSink != null) {
            try {
                message = redactSensitive(message);
                traceSink.a(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
            } catch (Exception e) {
                Log.e(tag, "Exception", e);
            }
        }
    }

    // Layout: 2-byte magic, 2-byte properties length, properties, then the remaining bytes as extra data.
    public void parse(byte[] data) throws IOException {
        if (data != null) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            UnsignedShort magic = ExternalInfoFormat.magic;
            byte[] magicBytes = new byte[2];
            buffer.get(magicBytes);
            UnsignedShort header = new UnsignedShort();
            header.value = (magicBytes[1] << 8 & 0xff00) + (magicBytes[0] & 0xff);
            if (!magic.equals(header)) {
                throw new ProtocolException("unknow protocl [" + Arrays.toString(data) + "]");
            }
            if (data.length - 2 > 2) {
                byte[] lengthBytes = new byte[2];
                buffer.get(lengthBytes);
                int propertiesLength = (lengthBytes[1] << 8 & 0xff00) + (lengthBytes[0] & 0xff);
                if (data.length - 4 >= propertiesLength) {
                    byte[] propertiesBytes = new byte[propertiesLength];
                    buffer.get(propertiesBytes);
                    ((Properties) secondary).load(new ByteArrayInputStream(propertiesBytes));
                    int otherLength = data.length - 2 - propertiesLength - 2;
                    if (otherLength > 0) {
                        byte[] otherData = new byte[otherLength];
                        primary = otherData;
                        buffer.get(otherData);
                    }
                }
            }
        }
    }

    public static final int MAX_LOG_SIZE = 0x80000;

    public void appendLine(String line) {
        StringBuffer buffer = (StringBuffer) primary;
        try {
            buffer.append(System.currentTimeMillis());
            buffer.append(" pid=");
            buffer.append(android.os.Process.myPid());
            buffer.append("");
            buffer.append(android.os.Process.myTid());
            buffer.append(line);
            buffer.append("\n");

            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                if (flushOnMainThread) {
                    flushBuffer();
                }
            } else {
                flushBuffer();
            }

            if (buffer.length() > MAX_LOG_SIZE) {
                buffer.delete(0, buffer.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void flushBuffer() {
        StringBuffer buffer = (StringBuffer) primary;
        try {
            ensureLogFile();
            if (logFile != null) {
                LogFileUtils.e(logFile, logTimestamp, logKey, buffer.toString());
                buffer.delete(0, buffer.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 12: {
                return "ApkExternalInfo [p=" + (Properties) secondary + ", otherData="
                        + Arrays.toString((byte[]) primary) + "]";
            }
            default: {
                return super.toString();
            }
        }
    }

    public SdkHelper(FlutterChannel channel, KeyChannel keyEventChannel) {
        kind = 8;
        secondary = channel;
        primary = keyEventChannel;
        keyEventChannel.transport = new KeyEventForwarder(this);
    }

    public SdkHelper(KeyChannel keyEventChannel) {
        kind = 5;
        primary = new CharacterMapper();
        secondary = keyEventChannel;
    }

    public SdkHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                primary = ProtoStore.d;
                secondary = new SparseIntArray();
                return;
            }
            default: {
                String uiConstant = LogConstants.a;
                File logFile = null;
                try {
                    StorageInfo localStorageInfo = StorageHelper.a();
                    if (localStorageInfo != null && localStorageInfo.c > LogConstants.b) {
                        File sdcardFile = Environment.getExternalStorageDirectory();
                        logFile = new File(sdcardFile, uiConstant);
                    } else {
                        Context context = AppInfo.a;
                        File filesDir = context == null ? null : context.getFilesDir();
                        logFile = new File(filesDir, uiConstant);
                    }
                } catch (Throwable e) {
                    logFatalException("openSDK_LOG", "getLogFilePath:", e);
                }

                int fileSize = LogConstants.c;
                TraceConfig traceOptions = new TraceConfig();
                traceOptions.file = logFile;
                traceOptions.size = fileSize;

                FileTracer fileTracer = new FileTracer();
                fileTracer.released = false;
                fileTracer.config = traceOptions;
                fileTracer.queueA = new TraceQueue();
                fileTracer.queueB = new TraceQueue();
                fileTracer.activeQueue = fileTracer.queueA;
                fileTracer.idleQueue = fileTracer.queueB;
                fileTracer.buffer = new char[traceOptions.size];

                HandlerThread handlerThread = new HandlerThread("OpenSDK.Client.File.Tracer", 10);
                fileTracer.thread = handlerThread;
                handlerThread.start();

                if (handlerThread.isAlive() && handlerThread.getLooper() != null) {
                    Looper workerLooper = handlerThread.getLooper();
                    fileTracer.handler = new Handler(workerLooper, fileTracer);
                }
                primary = fileTracer;
                return;
            }
        }
    }

    public SdkHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    public SdkHelper(ni binaryMessenger) {
        kind = 6;
        p1 onResult = new p1(this, 4);
        ChannelMessenger navigationChannel = new ChannelMessenger(
                binaryMessenger,
                "flutter/localization",
                PushMessageCodec.standardInstance,
                null);
        secondary = navigationChannel;
        navigationChannel.setHandler(onResult);
    }

    public SdkHelper(ni messenger, PackageManager packageManager) {
        kind = 10;
        m11 processTextMethodCallHandler = new m11(this, 6);
        secondary = packageManager;
        new ChannelMessenger(messenger, "flutter/processtext",
                pn0.b, null).setHandler(processTextMethodCallHandler);
    }

    @Override
    public void a(boolean status, String errorMsg) {
        if (status) {
            com.tencent.bugly.proguard.al.c("[UserInfo] Successfully uploaded user info.");
            long now = System.currentTimeMillis();
            for (UserInfoBean u : (List<UserInfoBean>) secondary) {
                u.f = now;
                com.tencent.bugly.proguard.r.a((com.tencent.bugly.proguard.r) primary, u, true);
            }
        }
    }

    @Override
    public void onTokenFailed(String tokenVar) {
        s10.f(tokenVar, "result");
        Logger2.a("OneKeyLoginModel", "".concat(tokenVar));
        boolean isException;
        boolean otherPhoneNum;
        try {
            TokenRet fromJson = TokenRet.fromJson(tokenVar);
            if ("".equals(fromJson != null ? fromJson.getCode() : null)) {
                isException = false;
                otherPhoneNum = isException;
            } else if (!"".equals(fromJson != null ? fromJson.getCode() : null)) {
                otherPhoneNum = false;
                isException = true;
            } else {
                isException = true;
                otherPhoneNum = isException;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            otherPhoneNum = false;
            isException = true;
        }
        qh0 p = (qh0) secondary;
        PhoneNumberAuthHelper helper = (PhoneNumberAuthHelper) p.a;
        if (helper != null) {
            helper.setAuthListener(null);
        }
        PhoneNumberAuthHelper helper1 = (PhoneNumberAuthHelper) p.a;
        if (helper1 != null) {
            helper1.quitLoginPage();
        }
        Map param = n80.e(
                new ClassPathEntry("token", null),
                new ClassPathEntry("isException", Boolean.valueOf(isException)),
                new ClassPathEntry("otherPhoneNum", Boolean.valueOf(otherPhoneNum)));
        ((uj0) primary).resumeWith(param);
    }

    @Override
    public void onTokenSuccess(String tokenVar) {
        uj0 continuation = (uj0) primary;
        qh0 p = (qh0) secondary;
        s10.f(tokenVar, "result");
        try {
            TokenRet fromJson = TokenRet.fromJson(tokenVar);
            if ("".equals(fromJson.getCode())) {
                Logger2.a("OneKeyLoginModel", "\u5524\u8d77\u6388\u6743\u9875\u6210\u529f");
            }
            if ("".equals(fromJson.getCode())) {
                Logger2.a("OneKeyLoginModel", "token received");
                PhoneNumberAuthHelper helper = (PhoneNumberAuthHelper) p.a;
                if (helper != null) {
                    helper.setAuthListener(null);
                }
                PhoneNumberAuthHelper helper1 = (PhoneNumberAuthHelper) p.a;
                if (helper1 != null) {
                    helper1.quitLoginPage();
                }
                String token = fromJson.getToken();
                continuation.resumeWith(n80.e(
                        new ClassPathEntry("token", token),
                        new ClassPathEntry("isException", Boolean.FALSE),
                        new ClassPathEntry("otherPhoneNum", Boolean.FALSE)));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.a("OneKeyLoginModel", "" + e);
            PhoneNumberAuthHelper helper = (PhoneNumberAuthHelper) p.a;
            if (helper != null) {
                helper.setAuthListener(null);
            }
            PhoneNumberAuthHelper helper1 = (PhoneNumberAuthHelper) p.a;
            if (helper1 != null) {
                helper1.quitLoginPage();
            }
            continuation.resumeWith(n80.e(
                    new ClassPathEntry("", null),
                    new ClassPathEntry("isException", Boolean.TRUE),
                    new ClassPathEntry("otherPhoneNum", Boolean.FALSE)));
        }
    }

}
