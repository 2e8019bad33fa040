/*
 * A multi-role class whose behaviour depends on the object held in target, which is set by
 * whichever constructor or factory built the instance. Each method casts target to the type it
 * needs, so calling a method on an instance built for another role throws ClassCastException. The
 * roles here include channel dispatch, a back-gesture channel, a queue of listeners for expiring
 * emergence tasks kept in SharedPreferences, a video host that receives activity events, cleanup
 * of expired rows in an SQLite event store and a text-processing method handler. In this class,
 * kind is read only by toString.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;
import android.window.BackEvent;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.tencent.smtt.sdk.VideoActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class TbsManager implements Transport, RemoteCall, MethodHandler, Executor2, GuardedTask, InstanceProvider {

    /**
     * Created lazily by getDefaultInstance with a ConcurrentHashMap target; unlike getInstance,
     * that creation is not synchronized.
     */
    public static TbsManager defaultInstance;
    /**
     * Shared by all instances; once flushPending sets it, registerEmergence stops queuing
     * listeners.
     */
    public static boolean adLoaded;
    /**
     * Singleton from getInstance, whose target is a VideoHost.
     */
    public static TbsManager instance;
    public final int kind;
    /**
     * Not final: getInstance assigns it after construction, and the kind-only constructor leaves
     * it null.
     */
    public Object target;

    public static TbsManager getDefaultInstance() {
        TbsManager instance = defaultInstance;
        if (instance == null) {
            instance = new TbsManager();
            defaultInstance = instance;
        }
        return instance;
    }

    public static synchronized TbsManager getInstance(Context context) {
        if (instance == null) {
            TbsManager temp = new TbsManager(0);
            temp.target = null;
            // The application context is kept rather than the caller's context, and the host's
            // activity field starts out as that context.
            Context appContext = context.getApplicationContext();
            VideoHost host = new VideoHost(appContext.getApplicationContext());
            host.activity = appContext;
            temp.target = host;
            instance = temp;
        }
        return instance;
    }

    public static HashMap backEventToMap(BackEvent event) {
        final HashMap data = new HashMap<String, Object>(3);
        final List<Float> touchOffset;
        final float touchX = event.getTouchX();
        final float touchY = event.getTouchY();
        // A NaN coordinate stores a null touchOffset instead of the list [x, y].
        if (Float.isNaN(touchX) || Float.isNaN(touchY)) {
            touchOffset = null;
        } else {
            touchOffset = Arrays.asList(touchX, touchY);
        }
        data.put("touchOffset", touchOffset);
        data.put("progress", event.getProgress());
        data.put("swipeEdge", event.getSwipeEdge());
        return data;
    }

    @Override
    public OptionalModuleChecker createChecker() {
        return CrashReporter.fetchChecker(this);
    }

    public synchronized HashMap loadEmergenceEntries(Context con) {
        HashMap entries = new HashMap();
        SharedPreferences sharedPreferences = con.getSharedPreferences("tbs_emergence", 0);
        String savedIds = sharedPreferences.getString("emergence_ids", "");
        if (TextUtils.isEmpty(savedIds)) {
            return entries;
        }
        // Records are separated by ';' and each one is "id,type,payload,expireTime"; for example
        // "7,2,abc,T" becomes an entry keyed by 7 with type 2 and payload "abc", kept only if time
        // T is still in the future.
        String[] dataArray = savedIds.split(";");
        if (dataArray != null) {
            for (String piece : dataArray) {
                if (!TextUtils.isEmpty(piece)) {
                    String[] onePiece = piece.split(",");
                    // Records without exactly four fields are skipped, so a payload containing ','
                    // or ';' cannot be stored in this format.
                    if (onePiece != null && onePiece.length == 4) {
                        EmergenceTask entry = new EmergenceTask();
                        entry.id = -1;
                        entry.type = -1;
                        entry.payload = "";
                        entry.expireTime = -1L;
                        // Fields are parsed in order, and a parse failure leaves the remaining
                        // fields at their defaults. Because expireTime stays -1 unless the last
                        // field parses, such a record fails the expiry test below and is dropped.
                        try {
                            entry.id = Integer.parseInt(onePiece[0]);
                            entry.type = Integer.parseInt(onePiece[1]);
                            entry.payload = String.valueOf(onePiece[2]);
                            entry.expireTime = Long.parseLong(onePiece[3]);
                        } catch (Throwable ignored) {
                        }
                        // Only entries whose expiry is still ahead are kept; a later record with
                        // the same id replaces an earlier one.
                        if (System.currentTimeMillis() < entry.expireTime) {
                            entries.put(entry.id, entry);
                        }
                    }
                }
            }
        }
        // remove already executed items
        String executedString = sharedPreferences.getString("emergence_executed_ids", "");
        String[] executedArray = executedString.split(",");
        if (executedArray != null) {
            ArrayList executedIds = new ArrayList();
            for (String executedStr : executedArray) {
                if (!TextUtils.isEmpty(executedStr)) {
                    int id = -1;
                    try {
                        id = Integer.parseInt(executedStr);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Only positive ids count as executed; an unparsable piece stays -1 and is
                    // ignored.
                    if (id > 0) {
                        executedIds.add(id);
                    }
                }
            }
            for (int i = 0; i < executedIds.size(); i++) {
                Object idx = executedIds.get(i);
                // Removal uses the boxed Integer, which matches the Integer keys put above; an
                // executed id with no entry changes nothing.
                entries.remove(idx);
            }
        }
        return entries;
    }

    /**
     * Delegates to the ChannelDispatcher target; the two-argument overload passes null for the
     * OptionalModuleChecker.
     */
    @Override
    public void setHandler(String channel, BufferWriter handler, OptionalModuleChecker result) {
        ((ChannelDispatcher) target).setHandler(channel, handler, result);
    }

    @Override
    public void setHandler(String channel, BufferWriter handler) {
        ((ChannelDispatcher) target).setHandler(channel, handler, null);
    }

    @Override
    public void accept(Object obj, Object callback) {
        // Requires target to be the ApiFeatureRequest set by the kind 12 constructor.
        ApiClient googleSignInClient = (InstallClient) obj;
        CompletionSource completionSource = (CompletionSource) callback;
        StatusCallback iStatusCallbackStub = new StatusCallback(completionSource, 1);
        BinderProxy service = (InstallService) googleSignInClient.getService();
        ApiFeatureRequest request = (ApiFeatureRequest) target;
        // The request holds a StatusCallback binder wrapping the completion source, then the typed
        // feature request, then a null binder. It is sent one-way with code 2, so no reply parcel
        // is read here.
        Parcel parcel = service.newRequest();
        ParcelHelper.writeBinder(parcel, iStatusCallbackStub);
        ParcelHelper.writeTyped(parcel, request);
        parcel.writeStrongBinder(null);
        service.sendOneWay(parcel, 2);
    }

    @Override
    public Object execute() {
        EventStore db = (EventStore) target;
        // The cutoff is now minus cleanUpAge: with the clock at 100000 ms and cleanUpAge 60000,
        // rows with timestamp_ms below 40000 are deleted.
        long expired = db.clock.getTime() - db.config.cleanUpAge;

        SQLiteDatabase database = db.getDatabase();
        // The delete runs in a transaction. If it throws, setTransactionSuccessful is skipped and
        // endTransaction rolls it back; on success the number of deleted rows is returned.
        database.beginTransaction();
        try {
            int deleted = database.delete(
                    "events",
                    "timestamp_ms < ?",
                    new String[]{String.valueOf(expired)});
            database.setTransactionSuccessful();
            return deleted;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        ((ChannelDispatcher) target).send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, ReplyCallback callback) {
        ((ChannelDispatcher) target).send(channel, message, callback);
    }

    @Override
    public Object get() {
        // Builds a new SchemaManager on each call, using the Context held by a ContextHolder
        // target.
        Context context = (Context) ((ContextHolder) target).value;
        List migrations = SchemaManager.migrations;
        return new SchemaManager(context, "com.google.android.datatransport.events", 4);
    }

    @Override
    public OptionalModuleChecker createChecker(ThemeManager codec) {
        return ((ChannelDispatcher) target).createChecker(codec);
    }

    /**
     * Kind 10: target is the listener map that registerEmergence and flushPending use.
     */
    public TbsManager() {
        kind = 10;
        target = new ConcurrentHashMap<>();
    }

    public TbsManager(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 12, used by accept; the listener argument is not stored.
     */
    public TbsManager(InstallStatusListener iCompletionListener, ApiFeatureRequest zacaVar) {
        kind = 12;
        target = zacaVar;
    }

    /**
     * Leaves target null until the caller sets it.
     */
    public TbsManager(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 1: creates a messenger on the "flutter/backgesture" channel with the standard codec and
     * installs a JunkInsertEngine as its handler; target holds the messenger.
     */
    public TbsManager(MessengerBinding messenger) {
        kind = 1;
        JunkInsertEngine backGestureApi = new JunkInsertEngine();
        ChannelMessenger channel = new ChannelMessenger(messenger, "flutter/backgesture", CodecRegistry.standard, null);
        target = channel;
        channel.setHandler(backGestureApi);
    }

    /**
     * Does nothing when the listener is null. Otherwise the listener receives the payload first,
     * and then the task id is added to the stored executed list.
     */
    public synchronized void recordExecuted(Context context, EmergenceTask task, EmergenceListener dd) {
        if (dd != null) {
            int begin = task.type;
            dd.onReceive(task.payload);
            SharedPreferences sharedPreferences = context.getSharedPreferences("tbs_emergence", 4);
            String savedExecutedIds = sharedPreferences.getString("emergence_executed_ids", "");
            HashSet executedIds = new HashSet();
            if (!TextUtils.isEmpty(savedExecutedIds)) {
                String[] array = savedExecutedIds.split(",");
                if (array != null && array.length > 0) {
                    // The try wraps the whole loop, so the first unparsable piece stops parsing
                    // and later ids are not carried into the rewritten list.
                    try {
                        for (String saved : array) {
                            executedIds.add(Integer.parseInt(saved));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            executedIds.add(task.id);
            StringBuilder builder = new StringBuilder();
            // The list is rewritten as ids that each end in ',', for example "3,8,"; String.split
            // drops the trailing empty piece when the list is read back.
            for (Integer id : (HashSet<Integer>) executedIds) {
                builder.append(id);
                builder.append(",");
            }
            android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
            String result = builder.toString();
            editor.putString("emergence_executed_ids", result);
            // commit() writes synchronously, so the list is on disk before the method returns.
            editor.commit();
        }
    }

    /**
     * Delivers to the listener at once when a live, unexecuted entry has the requested type,
     * stopping at the first match. Otherwise the listener is queued by type until flushPending,
     * unless adLoaded is already set.
     */
    public synchronized void registerEmergence(Context context, Integer targetKey, EmergenceListener dd) {
        HashMap data = this.loadEmergenceEntries(context);
        Iterator it = data.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            Object entry = data.get(key);
            if (entry != null && ((EmergenceTask) entry).type == targetKey.intValue()) {
                this.recordExecuted(context, (EmergenceTask) entry, dd);
                return;
            }
        }
        // Queuing needs the ConcurrentHashMap target from the no-argument constructor. A null
        // listener throws NullPointerException there, and a second listener for the same type
        // replaces the first.
        if (!adLoaded) {
            ((ConcurrentHashMap) this.target).put(targetKey, dd);
        }
    }

    public void onActivityEvent(VideoActivity activity, int method) {
        // The system VideoView handles each event when the host has no core; when it has one, the
        // event is forwarded to the core by reflection.
        VideoHost host = (VideoHost) target;
        // Event 3: pause the system player when no core is attached.
        if (method == 3 && !host.hasCore()) {
            VideoView videoView = host.videoView;
            if (videoView != null) {
                videoView.pause();
            }
        }
        // Event 4: drop the activity and stop the system player.
        if (method == 4) {
            host.activity = null;
            if (!host.hasCore()) {
                VideoView videoView = host.videoView;
                if (videoView != null) {
                    videoView.stopPlayback();
                    host.videoView = null;
                }
            }
        }
        // Event 2 attaches the activity and starts playback each time it arrives. On the first
        // show, the VideoView is also added full screen to the decor view with a black background,
        // the screen kept on and a MediaController.
        if (method == 2 && !host.hasCore()) {
            host.activity = activity;
            if (!host.hasCore()) {
                if (host.videoView != null) {
                    // A VideoView that already has a parent is not added again, because addView
                    // would reject it.
                    if (host.videoView.getParent() == null) {
                        Window window = activity.getWindow();
                        FrameLayout decorView = (FrameLayout) window.getDecorView();
                        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        decorView.setBackgroundColor(Color.BLACK);
                        //增加控制面板
                        MediaController mediaController = new MediaController(activity);
                        mediaController.setMediaPlayer(host.videoView);
                        host.videoView.setMediaController(mediaController);

                        ViewGroup.LayoutParams layoutParams =
                                new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                        decorView.addView(host.videoView, layoutParams);
                    }
                    host.videoView.start();
                }
            }
        }
        // With a core, every event number reaches the core's onActivity(Activity, int) through the
        // ReflectiveLoader; for event 4 the host's activity has already been cleared above.
        if (host.hasCore()) {
            CoreInvoker s = host.invoker;
            Object obj = host.core;
            Class[] sign = new Class[]{Activity.class, Integer.TYPE};
            Object[] pa = new Object[]{activity, method};
            ((ReflectiveLoader) s.loader).invoke(obj, "onActivity", sign, pa);
        }
    }

    public boolean canUseX5() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class is loaded through the ReflectiveLoader's class loader and its static
        // no-argument method is called. Reflection failures propagate, and a null result throws
        // NullPointerException on unboxing.
        Class<?> cls = ((ReflectiveLoader) target).classLoader.loadClass("com.tencent.tbs.tbsshell.WebCoreProxy");
        Method method = cls.getMethod("canUseX5");
        method.setAccessible(true);
        Object result = method.invoke(null);
        return (Boolean) result;
    }

    /**
     * Sets adLoaded so that no more listeners are queued, delivers each stored live entry to the
     * listener queued for its type, and then empties the queue.
     */
    public synchronized void flushPending(Context context) {
        // flush all pending entries
        HashMap data = this.loadEmergenceEntries(context);
        String str = data.toString();
        adLoaded = true;
        Iterator emergenceIter = ((AbstractMap) (ConcurrentHashMap) this.target).keySet().iterator();
        while (emergenceIter.hasNext()) {
            Object listTag = emergenceIter.next();
            Iterator jobIter = data.keySet().iterator();
            while (jobIter.hasNext()) {
                Object tagKey = jobIter.next();
                EmergenceTask job = (EmergenceTask) data.get(tagKey);
                // Several entries of one type each call the same queued listener.
                if (job.type == ((Integer) listTag).intValue()) {
                    this.recordExecuted(context, (EmergenceTask) data.get(tagKey), (EmergenceListener) ((ConcurrentHashMap) this.target).get(listTag));
                }
            }
        }
        // Clearing runs after delivery, so a queued listener with no matching entry is dropped
        // without being called.
        if (!((ConcurrentHashMap) this.target).isEmpty()) {
            Objects.toString(((ConcurrentHashMap) this.target).keySet());
            ((ConcurrentHashMap) this.target).clear();
        }
    }

    @Override
    public void onMethodCall(ChannelCall methodCall, ResultCallback4 result) {
        SdkHelper helper = (SdkHelper) target;
        // With no TextProcessor the call gets no answer at all: no success, error or
        // notImplemented is sent.
        if ((TextProcessor) helper.processor == null) {
            return;
        }
        String method = methodCall.method;
        Object arguments = methodCall.arguments;
        switch (method) {
            case "ProcessText.queryTextActions":
                // An IllegalStateException from the processor becomes an "error" reply carrying
                // its message.
                try {
                    HashMap actions = ((TextProcessor) helper.processor).queryActions();
                    ((ChannelResult) result).success(actions);
                } catch (IllegalStateException e) {
                    ((ChannelResult) result).error("error", e.getMessage(), null);
                }
                break;
            case "ProcessText.processTextAction":
                try {
                    // Arguments are a list of action id, input text and read-only flag, in that
                    // order; a wrong type throws ClassCastException, which the catch below does
                    // not handle.
                    final ArrayList<Object> args = (ArrayList<Object>) arguments;
                    final String processTextActionId = (String) args.get(0);
                    final String inputText = (String) args.get(1);
                    final boolean readOnly = (Boolean) args.get(2);
                    ((TextProcessor) helper.processor).processAction(processTextActionId, inputText, readOnly, (ChannelResult) result);
                } catch (IllegalStateException e) {
                    ((ChannelResult) result).error("error", e.getMessage(), null);
                }
                break;
            default:
                ((ChannelResult) result).notImplemented();
        }
    }

    public String getStringResource(String str, String localeName) {
        LocaleHelper helper = (LocaleHelper) this.target;
        Context targetContext = helper.context;
        // With a locale name, the lookup goes through a configuration context for that locale;
        // with null, the helper's own context is used.
        if (localeName != null) {
            Locale specifiedLocale = LocaleHelper.parseLocale(localeName);
            Configuration targetConfiguration = new Configuration(helper.context.getResources().getConfiguration());
            targetConfiguration.setLocale(specifiedLocale);
            targetContext = helper.context.createConfigurationContext(targetConfiguration);
        }
        // The identifier is looked up by name in this app's package; an unknown name gives 0, and
        // the method then returns null.
        String resourceName = helper.context.getPackageName();
        int resId = targetContext.getResources().getIdentifier(str, "string", resourceName);
        return resId != 0 ? targetContext.getResources().getString(resId) : null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                StringBuilder sb = new StringBuilder("<");
                // Kind 8 passes the target string to Errors.appendEnclosed with '<' already in the
                // builder and '>' as the closing character; every other kind falls back to
                // Object.toString.
                return Errors.appendEnclosed('>', (String) this.target, sb);
        }
        return super.toString();
    }
}
