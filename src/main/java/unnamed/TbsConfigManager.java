/*
 * A multi-role class: kind, fixed by the constructor, says how the untyped fields store, holder
 * and owner are read. getInstance builds a kind-0 singleton over a SharedPreferences file that
 * serves interrupt codes and free-space limits, with store as a buffer of pending writes that
 * commitPending flushes. The r50 constructor builds a kind-4 key-event router: handleKeyEvent fans
 * events out to responders and redispatchKeyEvent sends unhandled ones back. The po/oo constructor
 * builds a kind-3 stream handler used by a, and the b01 constructor builds a kind-8 settings
 * sender. Other members encode objects to bytes, read event rows from a cursor, map a preferences
 * flow, build objects in get, and format a named value list in toString.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import androidx.datastore.preferences.core.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import org.json.JSONObject;

public final class TbsConfigManager implements nq, b9, mj0, rp {
    /**
     * Selects the role: get and toString switch on it (7 builds b30, 5 prints the named list), and
     * the other methods assume the fields were filled by the matching constructor.
     */
    public final int kind;
    /**
     * Untyped slots, cast per role: for kind 0 store is the pending-write map, holder the
     * preferences and owner the context; for kind 4 they hold the responders, the redispatched
     * events and the view.
     */
    public Object store;
    public Object holder;
    public Object owner;

    /**
     * Holds the kind-0 instance that getInstance creates.
     */
    public static TbsConfigManager instance;

    public TbsConfigManager(int kind) {
        this.kind = kind;
    }

    /**
     * Lazily creates the one kind-0 instance, so later calls ignore their context. It falls back
     * to the given context when getApplicationContext returns null.
     */
    public static synchronized TbsConfigManager getInstance(Context context) {
        if (instance == null) {
            TbsConfigManager sTbsDownLoadConfig = new TbsConfigManager(0);
            sTbsDownLoadConfig.store = new HashMap();
            // MODE_MULTI_PROCESS is requested so that writes to the same file from other processes
            // can be seen.
            sTbsDownLoadConfig.holder = context.getSharedPreferences("tbs_download_config", Context.MODE_MULTI_PROCESS);
            sTbsDownLoadConfig.owner = context.getApplicationContext();
            if (sTbsDownLoadConfig.owner == null) {
                sTbsDownLoadConfig.owner = context;
            }
            instance = sTbsDownLoadConfig;
        }
        return instance;
    }

    /**
     * Combines the download interrupt code, as the thousands part, with the install interrupt
     * code, as the units part. For example, download code -120 recorded an hour ago with install
     * code 5 gives -120*1000+5 = -119995. The same download code recorded two days ago is shifted
     * to -98120, which gives -98120000+5 = -98119995.
     */
    public synchronized int getInterruptCode() {
        int ret;
        if (((SharedPreferences) this.holder).contains("tbs_download_interrupt_code")) {
            ret = ((SharedPreferences) this.holder).getInt("tbs_download_interrupt_code", -99);
            // For -119 and -121, the stored reason code replaces the generic code.
            if (ret == -119 || ret == -121) {
                ret = ((SharedPreferences) this.holder).getInt("tbs_download_interrupt_code_reason", -119);
            }

            // Codes recorded more than a day ago are shifted
            long dTime = System.currentTimeMillis()
                    - ((SharedPreferences) this.holder).getLong("tbs_download_interrupt_time", 0L);
            if (dTime > 1000L * 60 * 60 * 24)
                ret -= 98000;

        } else {
            // With no stored code, a placeholder records why: -97 when the prefs file is absent,
            // -96 when tbs_needdownload was never written, and -101 otherwise. If the file check
            // throws, -95 stays.
            ret = -95;
            try {
                if (!new File(new File(((Context) this.owner).getFilesDir(), "shared_prefs"), "tbs_download_config").exists()) {
                    ret = -97;
                } else if (!((SharedPreferences) this.holder).contains("tbs_needdownload")) {
                    ret = -96;
                } else {
                    ret = -101;
                }
            } catch (Throwable e) {
            }
        }
        // For one specific host package, when the default locale country is not CN, the result is
        // always -320 and the arithmetic is skipped.
        if (owner != null && "com.tencent.mobileqq".equals(((Context) owner).getApplicationInfo().packageName) && !"CN".equals(Locale.getDefault().getCountry())) {
            return -320;
        }
        // A missing install code defaults to -1, so -97 with no install code yields -97001.
        return ret * 1000 + ((SharedPreferences) this.holder).getInt("tbs_install_interrupt_code", -1);

    }

    /**
     * commit writes synchronously, so getInterruptCode sees the new value as soon as this returns.
     */
    public synchronized void setInstallInterruptCode(int code) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.holder).edit();
        editor.putInt("tbs_install_interrupt_code", code);
        editor.commit();
    }


    /**
     * The stored value is in megabytes: 50 becomes 50*1024*1024 = 52428800 bytes, and a missing
     * key gives 0.
     */
    public synchronized long getMinFreeSpaceBytes() {
        int ret = ((SharedPreferences) this.holder).getInt("tbs_download_min_free_space", 0);
        if (ret == 0)
            ret = 0;
        return ret * 1024 * 1024L;
    }


    /**
     * Here holder must be an ExecutorService rather than the preferences the kind-0 methods use. A
     * submission failure such as rejection is reported through callback with code 410009 and is
     * not thrown.
     */
    public void submitTask(int type, Context context, Object object, kd1 callback) {
        synchronized (this) {
            try {
                ((ExecutorService) this.holder)
                        .submit(new RunnableTask(type, context, object, callback));
            } catch (Exception e) {
                callback.a(410009, "410009" + e.getMessage());
            }
        }
    }

    /**
     * Flushes the buffered writes in store into preferences with one commit; values of any other
     * type are not written but are still cleared. The map is cleared only after commit, so an
     * exception leaves the pending entries for a later call.
     */
    public synchronized void commitPending() {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences) this.holder).edit();
            Set<String> set = ((HashMap) this.store).keySet();
            for (String key : set) {
                Object value = ((HashMap) this.store).get(key);
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Long) value).longValue());
                } else if (value instanceof Integer) {
                    editor.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Float) {
                    editor.putFloat(key, ((Float) value).floatValue());
                }
            }
            editor.commit();
            ((HashMap) this.store).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON body of a pre-check request. It encrypts the private IP and
     * NetworkDefaults.password, digests the app's package signature, signs the concatenated fields
     * and returns the JSON text. If any step throws, it returns an empty string.
     */
    public static String getPreCheckParam(Context context) {
        String request_data = "";
        try {
            String api_key = NetworkDefaults.username;
            String timeStamp = System.currentTimeMillis() + "";
            String pkgName = context.getPackageName();
            String uuid = SdkUtils.getPrivateIp();
            String password = NetworkDefaults.password;
            // Key and IV are the first and second 16 characters, so password needs at least 32
            // characters; a shorter one throws here and the method returns an empty string.
            String aesKey = password.substring(0, 16);
            String aesIv = password.substring(16, 32);
            String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVc1ecjpc5k7TkabF935iQONDZ0/E5XWPVv9FEsI59XTRW0+BCMK1MODRSWMvHFrPMh9ZilnRr7qXuAKCBEynQEghmpIVvMYhFu48FAI9bKfkI5lKuQK+tc4X0+zTbNrpedNoKXK4C7dDjTETBH6prwWE9j5WsAf0gbjUbIs3FxwIDAQAB";
            // useSm picks the cipher family and the apiVersion (3.1 versus 2.1); the same flag
            // later picks sm3Sign over sign.
            boolean is103 = CryptoMode.useSm;
            String ver = "2.1";
            if (is103) {
                ver = "3.1";
            }
            String md5 = "";
            String privateIP = "";
            String secretCipherText;
            if (is103) {
                 {
                    // Reading the field initializes its class before encrypting
                    int cryptoState = CryptoInit.state;
                    privateIP = Base64Util.encode(SymmetricCipher.crypt(aesKey.getBytes(), aesIv.getBytes(), uuid.getBytes("Utf-8"), 1));
                    String apiPublicKey = "045C5DD4890819CEB16B0A66ED62B2FFA29B08F3CBF344A52A3A100ECB271BBEF3A9BC3743E753CA16EF238A1E55B72E95659A70425064D506B48F8EE3442786F7";
                    // Each byte takes two hex digits. (length+1)/2 rounds up, but the loop always
                    // reads pairs, so the string needs an even length.
                    byte[] pubMd5hash = new byte[(apiPublicKey.length() + 1) / 2];

                    // Hex string to bytes
                    char[] ach = apiPublicKey.toCharArray();
                    // j walks characters two at a time while i walks bytes; for example, "0A1B"
                    // yields bytes 0x0A and 0x1B.
                    for (int i = 0, j = 0; j < ach.length; i++) {
                        String strTemp = ach[j] + "";
                        strTemp += ach[j + 1];
                        int intValTemp = Integer.parseInt(strTemp, 16);
                        // Masking with 0xFF and then byteValue stores 128 to 255 as
                        // two's-complement bytes, so FF becomes -1.
                        pubMd5hash[i] = Integer.valueOf(intValTemp & 0xFF).byteValue();
                        j += 2;
                    }
                    // In this mode the password bytes are encrypted with the decoded hex key
                    // through PublicKeyCipher rather than RSA.
                    secretCipherText = Base64Util.encode(PublicKeyCipher.encrypt(pubMd5hash, password.getBytes()));
                }
            } else {
                try {
                    privateIP = StringCipher.encrypt(uuid, aesKey, aesIv);
                 } catch (Exception e) {
                    e.printStackTrace();
                    privateIP = null;
                }
                // The Base64 text is decoded as an X.509 RSA public key, which then encrypts the
                // password bytes with PKCS#1 v1.5 padding.
                byte[] pulicKeyEncoded = Base64Util.decode(publicKey);
                X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(pulicKeyEncoded);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");

                PublicKey pk = keyFactory.generatePublic(x509EncodedKeySpec);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, pk);

                byte[] data = cipher.doFinal(password.getBytes());
                secretCipherText = Base64Util.encode(data);


            }
            String signVer = "json";
            // digestAlgorithm decides how the package signature is hashed: "sm3" in any case goes
            // through sm3Digest, and any other name is passed to signatureDigest. A failing sm3
            // digest leaves md5 empty.
            String operator = CryptoMode.digestAlgorithm;

            if (operator.equalsIgnoreCase("sm3")) {
                try {
                    md5 = SdkUtils.sm3Digest(SdkUtils.getSignature(context, context.getPackageName()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                md5 = SdkUtils.signatureDigest(context, context.getPackageName(), operator);
            }
            String operator2 = NetworkDefaults.defaultPort;
            // An empty default port becomes "0" both in the signed string and in the operator
            // field.
            if (TextUtils.isEmpty(operator2)) {
                operator2 = "0";
            }


            // The field order fixes the signed string: md5, apiKey, version, format, operator,
            // package, privateIp, SDK version, secretKey, timestamp. The newlines only separate
            // fields in the debug log and are stripped before signing.
            String str2Sign = md5 + "\n" + api_key + "\n" + ver + "\n"
                    + signVer + "\n" + operator2 + "\n" + pkgName + "\n" + privateIP
                    + "\n6.1.1BR001B1127\n" + secretCipherText + "\n" + timeStamp;
            String str2SignFinal = str2Sign.replaceAll("\n", "");
            String sign = "";
            if (CryptoMode.useSm) {

                sign = SdkUtils.sm3Sign(str2SignFinal);
            } else {

                sign = SdkUtils.sign(str2SignFinal);

            }
            String javaUnSignDebugInfo = "\n" + "unSignDebugInfo=" + str2Sign + "\n";
            SdkLog.log(1, javaUnSignDebugInfo );

            // '+' is escaped as %2B only after signing, so the signature covers the unescaped
            // Base64 text while the JSON carries the escaped form.
            privateIP = privateIP.replaceAll("\\+", "%2B");

            String secretKey = secretCipherText.replaceAll("\\+", "%2B");

            // The JSON keys carry the same values that were signed, plus the signature itself.
            JSONObject params = new JSONObject();

            params.put("androidMd5", md5);
            params.put("apiKey", api_key);
            params.put("apiVersion", ver);
            params.put("format", signVer);
            params.put("operator", operator2);
            params.put("packName", pkgName);
            params.put("privateIp", privateIP);
            params.put("sdkVersion", "6.1.1BR001B1127");
            params.put("secretKey", secretKey);
            params.put("timeStamp", timeStamp);
            params.put("sign", sign);
            request_data = params.toString();
            SdkLog.debug("getPreCheckParam_CU_Oath: param ok  \n");


        } catch (Exception e) {
            e.printStackTrace();
        }

        return request_data;
    }

    /**
     * Returns false when the event is this manager's own redispatch coming back, which lets the
     * platform handle it normally. Otherwise it returns true, either after handing the event to
     * every responder or, with none, after redispatching it at once.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        boolean wasRedispatched = ((HashSet<KeyEvent>) this.holder).remove(event);
        if(wasRedispatched) return false;
        q50[] responders = (q50[]) this.store;
        if (responders.length > 0) {
            // The shared p50 gets this manager in d, the responder count in b, false in a and the
            // event in c; each responder receives it wrapped in a fresh uf.
            p50 callbackBuilder = new p50();
            callbackBuilder.d = this;
            callbackBuilder.b = ((q50[]) this.store).length;
            callbackBuilder.a = false;
            callbackBuilder.c = event;
            for(q50 responder : responders){
                responder.b(event, new uf(callbackBuilder));
            }
        } else {
            redispatchKeyEvent(event);
        }
        return true;
    }
    /**
     * Sends an event back through the view unless view.l handles it. The event goes into holder
     * first, so handleKeyEvent removes it and returns false when it arrives. If it is still
     * present after view.i returns, it never arrived and a warning is logged.
     */
    public void redispatchKeyEvent(KeyEvent event) {
        r50 view = (r50) this.owner;
            if (view != null && !view.l(event)) {
                HashSet<KeyEvent> redispatched = (HashSet<KeyEvent>) this.holder;
                redispatched.add(event);
                view.i(event);
                if(redispatched.remove(event)){
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager");
                }
            }

    }
    /**
     * Sends the settings map over the channel. On API 34 or later with display metrics set, a new
     * ql0 is queued and made current, its id is added as configurationId, and the reply callback
     * carries the previous ql0 when one exists; otherwise the map goes without an id or callback.
     */
    public void updatePlatformConfig() {
        HashMap message = (HashMap) this.store;
        Objects.toString(message.get("textScaleFactor"));
        Objects.toString(message.get("alwaysUse24HourFormat"));
        Objects.toString(message.get("platformBrightness"));
        DisplayMetrics displayMetrics = (DisplayMetrics) this.owner;
        b01 channel = (b01) this.holder;
        if (Build.VERSION.SDK_INT >= 34 && displayMetrics != null){
            ql0 configuration = new ql0(displayMetrics);
            lq0 queue = sl0.b;
            ((ConcurrentLinkedQueue) queue.b).add(configuration);
            ql0 previous = (ql0) queue.d;
            queue.d = configuration;
            ch0 replyCallback;
            if(previous != null){
                replyCallback = new ch0(11, queue, previous);
            }else {
                replyCallback = null;
            }
            message.put("configurationId", configuration.a);
            channel.b(message, replyCallback);
        }else {
            channel.b(message, null);
        }
    }
    /**
     * Looks up the encoder registered for lm1 in store and writes value through an e41 writer that
     * also gets holder's map and owner's p30. A missing encoder throws ao rather than returning
     * empty bytes.
     */
    public byte[] encodeToBytes(lm1 value) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            HashMap encoders = (HashMap) store;
            e41 writer = new e41(output, encoders, (HashMap) holder, (p30) owner);
            wn encoder = (ec0) encoders.get(lm1.class);
            if(encoder != null){
                encoder.a(value, writer);
            }else {
                throw new ao("No encoder for " + lm1.class);
            }
        } catch (IOException e) {
            // Ignored; the bytes written so far are returned
        }
        return output.toByteArray();
    }
    /**
     * Same as the lm1 overload, but for ox1 values with a qd1 writer.
     */
    public byte[] encodeToBytes(ox1 value) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            HashMap encoders = (HashMap) store;
            qd1 writer = new qd1(output, encoders, (HashMap) holder, (p30) owner);
            wn encoder = (ec0) encoders.get(ox1.class);
            if(encoder != null){
                encoder.a(value, writer);
            }else {
                throw new ao("No encoder for " + ox1.class);
            }
        } catch (IOException e) {
            // Ignored; the bytes written so far are returned
        }
        return output.toByteArray();
    }

    /**
     * Sets kind and all three slots directly, for roles the specialized constructors don't build.
     */
    public TbsConfigManager(Object store, Object holder, Object owner, int kind){
        this.kind = kind;
        this.store = store;
        this.holder = holder;
        this.owner = owner;
    }
    /**
     * Handles method calls on the stream channel, decoding each with the channel's codec. "listen"
     * installs a new sink, calling onCancel(null) first if a sink was active, then calls onListen;
     * if that fails, the sink is cleared and an error envelope is sent. "cancel" clears the sink
     * and calls onCancel only if a sink was active, replying with an error otherwise. Any other
     * method gets a null reply.
     */
    @Override
    public void a(ByteBuffer byteBuffer, si reply) {
        AtomicReference<mo> activeSink = (AtomicReference<mo>) this.holder;
        final po channel = (po)this.owner;
        final w90 call = channel.c.b(byteBuffer);
        final String channelName = channel.b;
        final pn0 codec = channel.c;
        final oo handler = (oo) this.store;
        Object arguments = call.b;
        if (call.a.equals("listen")) {
            final no eventSink = new no(this);
            // getAndSet swaps atomically, so the old sink is read and replaced in one step.
            final mo oldSink = (mo) activeSink.getAndSet(eventSink);

            if (oldSink != null) {
                try {
                    handler.onCancel(null);
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + channelName, "Failed to close existing event stream", e);
                }
            }

            try {
                handler.onListen(arguments, eventSink);
                reply.a(codec.c(null));
            } catch (RuntimeException e) {
                ((AtomicReference<mo>)this.holder).set(null);
                Log.e("EventChannel#" + channelName, "Failed to open event stream", e);
                reply.a(codec.g("error", e.getMessage(), null));
            }
        } else if (call.a.equals("cancel")) {
            final mo currentSink = (mo) activeSink.getAndSet(null);
            if (currentSink != null) {
                try {
                    handler.onCancel(arguments);
                    reply.a(codec.c(null));
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + channelName, "Failed to close event stream", e);
                    reply.a(codec.g("error", e.getMessage(), null));
                }
            } else {
                reply.a(codec.g("error", "No active stream to cancel", null));
            }
        } else {
            reply.a(null);
        }
    }

    /**
     * Kind 8: store starts as an empty message map and holder is the channel updatePlatformConfig
     * sends on. owner stays null until assigned, and while it is null updatePlatformConfig sends
     * without a configuration id.
     */
    public TbsConfigManager(b01 channel) {
        this.kind = 8;
        store = new HashMap();
        holder = channel;
    }

    /**
     * Kind 4: the view's messenger feeds two responders, an embedder responder and one that sends
     * over flutter/keyevent, and a method handler is registered on flutter/keyboard. The kd1
     * channel is pointed back at this manager last.
     */
    public TbsConfigManager(r50 view){
        this.kind = 4;
        holder = new HashSet();
        this.owner = view;
        d9 embedderMessenger = view.getBinaryMessenger();
        n50 embedderResponder = new n50(embedderMessenger);
        d9 keyEventMessenger = view.getBinaryMessenger();
        yg keyEventChannel = new yg();
        v20 messageCodec = v20.a;
        keyEventChannel.a = new b01(keyEventMessenger, "flutter/keyevent", messageCodec, null);
        this.store = new q50[]{embedderResponder, new kj0(keyEventChannel)};
        d9 keyboardMessenger = view.getBinaryMessenger();
        kd1 keyboardChannel = new kd1();
        f11 methodHandler = new f11(keyboardChannel);
        pn0 methodCodec = pn0.b;
        new aa0(keyboardMessenger, "flutter/keyboard", methodCodec, null).b(methodHandler);

        keyboardChannel.a = this;
    }

    /**
     * Kind 5: holder and owner are the same f11 node, the head of the value chain that toString
     * walks.
     */
    public TbsConfigManager(String name) {
        this.kind = 5;
        owner = holder = new f11(7);
        this.store = name;
    }

    /**
     * Kind 3: holder starts with no active sink, so a "cancel" before any "listen" is answered
     * with an error.
     */
    public TbsConfigManager(po channel, oo handler) {
        this.kind = 3;
        this.owner = channel;
        holder = new AtomicReference<>(null);
        this.store = handler;
    }

    /**
     * Turns each row of the events query into an e6 added to holder's list, then returns null.
     * Columns: 0 is the id, 1 the transport name (null throws), 2 and 3 longs copied to d and e, 4
     * the encoding name, 5 the inline bytes, 6 an optional int and 7 the inline flag.
     */
    @Override
    public Object apply(Object response) {
        Cursor rawQuery = (Cursor) response;
        zn defaultEncoding = oj0.e;
        while (rawQuery.moveToNext()) {
            long currentEventId =
                    rawQuery.getLong(0);
            String payloadString = rawQuery.getString(4);
            boolean switcher =
                    (rawQuery.getInt(7) != 0);
            h11 entry = new h11();
            entry.f = new HashMap<>();
            String transportName = rawQuery.getString(1);
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            entry.a = transportName;
            entry.d = rawQuery.getLong(2);
            entry.e = rawQuery.getLong(3);
            // When column 7 is nonzero the payload sits inline in column 5; otherwise it is split
            // across event_payloads rows.
            if (switcher) {
                // A null encoding name falls back to oj0.e.
                zn encoding3 = payloadString == null ?
                        oj0.e : new zn(payloadString);
                byte[] EventPayloads = rawQuery.getBlob(5);
                entry.c = new vn(encoding3, EventPayloads);
            } else {
                zn encoding4 = payloadString == null ?
                        oj0.e : new zn(payloadString);
                // Chunks are read in sequence_num order, so concatenating them rebuilds the
                // payload.
                Cursor payloadCursor = ((oj0) this.store).j().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(currentEventId)}, null, null, "sequence_num");
                byte[] EventPayloads;
                try {
                    Cursor EventPayloadCursor = payloadCursor;
                    zn encoding = oj0.e;
                    ArrayList payloadArray = new ArrayList();
                    int totalLength = 0;
                    while (EventPayloadCursor.moveToNext()) {
                        byte[] bytes = EventPayloadCursor.getBlob(0);
                        totalLength += bytes.length;
                        payloadArray.add(bytes);
                    }
                    // The first pass sums the lengths and the second copies the chunks; chunks of
                    // 3 and 2 bytes give a 5-byte array with the second chunk at offset 3.
                    byte[] payloadBytes = new byte[totalLength];
                    int idx = 0;
                    for (int i = 0;
                         i < payloadArray.size();
                         i++) {
                        byte[] itemBytes = (byte[]) payloadArray.get(i);
                        System.arraycopy(itemBytes, 0, payloadBytes, idx, itemBytes.length);
                        idx = itemBytes.length + idx;
                    }
                    EventPayloads = payloadBytes;
                } finally {
                    // Runs in finally, so the chunk cursor closes even when reading throws.
                    payloadCursor.close();
                }
                entry.c = new vn(encoding4, EventPayloads);
            }
            // Column 6 is copied only when it is non-null; otherwise entry.b keeps its default.
            if (!rawQuery.isNull(6)) {
                entry.b = rawQuery.getInt(6);
            }
            y5 event = entry.d();
            i6 eventContext = (i6) this.owner;
            e6 persistedEvent = new e6(currentEventId, eventContext, event);
            ((ArrayList) holder).add(persistedEvent);
        }
        return null;
    }

    /**
     * Wraps the downstream collector in an n7 holding the preferences key and owner as the default
     * value, then collects the upstream ch0. If the upstream suspends, COROUTINE_SUSPENDED is
     * passed back; otherwise iu0.a is returned.
     */
    @Override
    public Object collect(oq collector, tg continuation) {
        Object defaultValue = this.owner;
        Preferences.Key key = (Preferences.Key) this.holder;
        n7 mapped = new n7(collector, key, defaultValue);
        Object result = ((ch0) store).collect(mapped, continuation);

        if (result == oh.COROUTINE_SUSPENDED) {
            return result;
        }
        return iu0.a;
    }

    /**
     * Kind 7 builds a b30 from the context in store and the values of the holder and owner
     * providers. Every other kind builds a us0 from a fresh vw and pd plus three provider values,
     * so the fields must hold providers of those types.
     */
    @Override
    public Object get() {
        switch(kind) {
            case 7: {
                Context context = (Context) ((if_) this.store).a;
                vo holderValue = (vo) ((tg0) this.holder).get();
                f6 ownerValue = (f6) ((ff1) this.owner).get();
                return new b30(context, holderValue, ownerValue);
            }
            default: {
                vw first = new vw();
                pd second = new pd();
                ck0 storeValue = (ck0) ((iy0) this.store).get();
                ou0 holderValue = (ou0) ((h11) this.holder).get();
                hx0 ownerValue = (hx0) ((b01) this.owner).get();
                return new us0(first, second, storeValue, holderValue, ownerValue);
            }
        }
    }

    @Override
    public String toString() {
        // For kind 5, prints name{v1, v2, ...} by walking the f11 chain from holder's c; "Foo"
        // holding 1 and null prints "Foo{1, null}".
        switch(kind) {
            case 5 :
                StringBuilder builder = new StringBuilder(32);
                builder.append((String)this.store);
                builder.append('{');
                String separator = "";
                    for (f11 node =
                         (f11) ((f11) this.holder).c; node != null;
                         node = (f11) node.c) {
                        Object value = node.b;
                        builder.append(separator);
                        // An array is printed element by element: deepToString of a one-element
                        // wrapper, with the outer brackets trimmed, turns int[]{1,2} into "[1,
                        // 2]".
                        if (value != null && value.getClass().isArray()) {
                            String arrayText = Arrays.deepToString(new Object[]{value});
                            builder.append(arrayText, 1, arrayText.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        separator = ", ";
                    }
                    builder.append('}');
                    return builder.toString();
            default :
                return super.toString();
        }
    }
}
