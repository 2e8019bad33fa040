/*
 * Packs many unrelated background jobs into one Runnable. The constructors record an integer task
 * type plus two untyped slots, and run switches on the type, casting target and argument to
 * whatever that case expects. Some cases hand off to private helpers that read the same two slots.
 * Case 11 posts a new type-10 instance through a Handler, which chains a network fetch to the
 * parsing of its result. Callers must pair each task type with the exact slot types its case casts
 * to, or run throws ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// A runnable whose work is chosen by taskType; target and argument hold that task's inputs.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run: values 0 to 23 have explicit cases, and any other value falls to
     * the default Callable branch.
     */
    public final int taskType;
    /**
     * Not final because case 5 swaps in each next queued runnable and may redispatch this same
     * object.
     */
    public Object target;
    public final Object argument;

    /**
     * Takes argument before target, the reverse of the other constructor, and ignores the boolean.
     * Case 11 uses this form to hand itself and the response body to case 10.
     */
    public TaskRunnable(Object argument, Object target, int taskType, boolean z) {
        this.taskType = taskType;
        this.argument = argument;
        this.target = target;
    }

    public TaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Shared by case 0, where it holds a failure cause, and case 11, where it holds the
        // response body; null means none was found.
        Object obj;
        Object obj2 = null;
        AccountAccessor accountAccessor;
        Set set;
        switch (this.taskType) {
            // Completes a callback from a future. A future that exposes its failure directly is
            // checked first, so a stored cause is reported without blocking. Otherwise the value
            // is fetched uninterruptibly, and an ExecutionException is unwrapped to its cause
            // before onFailure.
            case 0:
                ListenableFuture listenableFuture = (ListenableFuture) this.target;
                FutureCallback futureCallback = (FutureCallback) this.argument;
                // obj2 gets a cause only when the future is a FailedResult whose value is a
                // FailureWrapper; in every other shape the code falls through to the blocking
                // fetch.
                if (listenableFuture instanceof FailureAccess) {
                    FutureBase abstractFuture = (FutureBase) ((FailureAccess) listenableFuture);
                    if (abstractFuture instanceof FailedResult) {
                        Object obj3 = abstractFuture.value;
                        if (obj3 instanceof FailureWrapper) {
                            obj2 = ((FailureWrapper) obj3).cause;
                        }
                    }
                    if (obj2 != null) {
                        futureCallback.onFailure((Throwable) obj2);
                        return;
                    }
                }
                // Any other Throwable from the fetch also goes to onFailure, so onSuccess runs
                // only with a value that was actually obtained.
                try {
                    obj = UninterruptibleFutures.getUninterruptibly(listenableFuture);
                } catch (ExecutionException e) {
                    futureCallback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    futureCallback.onFailure(th);
                    return;
                }
                futureCallback.onSuccess(obj);
                return;
            // Installs the provider into a lazy delegate once. The sentinel check rejects a second
            // call, and the swap under the delegate's lock clears the initializer and publishes
            // the provider together.
            case 1:
                final LazyDelegate lazyDelegate = (LazyDelegate) this.target;
                Provider2 provider2 = (Provider2) this.argument;
                if (lazyDelegate.delegate != UninitializedSentinel.VALUE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ResultHolder initializer;
                synchronized (lazyDelegate) {
                    initializer = lazyDelegate.initializer;
                    lazyDelegate.initializer = null;
                    lazyDelegate.delegate = provider2;
                }
                // Dereferences the taken initializer, so a null one throws NullPointerException
                // here, after the provider is already installed.
                initializer.getClass();
                return;
            case 2:
                deliverResult();
                return;
            case 3:
                ((ResultAcceptor) this.target).accept((CoroutineContext2) this.argument);
                return;
            case 4:
                // Reports the job finished to the scheduler service and passes false, so no
                // reschedule is requested.
                int i = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            // Each turn runs the current target, and a throwing task is only reported, so later
            // tasks still run. After 16 handoffs every further turn checks isDispatchNeeded. When
            // this object is redispatched the count starts again from zero, because it is a local.
            case 5:
                TaskQueue taskQueue = (TaskQueue) this.argument;
                int i2 = 0;
                // Runs queued tasks in place; after 16 of them it hands itself back to the dispatcher if needed.
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th) {
                        ExceptionHandlers.handle(Defaults.TAG, th);
                    }
                    // A null from next() ends the drain. The fetched runnable becomes target
                    // before the dispatch check, so a redispatched run starts with it.
                    Runnable next = taskQueue.next();
                    if (next != null) {
                        this.target = next;
                        i2++;
                        if (i2 >= 16) {
                            Dispatcher dispatcher = taskQueue.dispatcher;
                            if (dispatcher.isDispatchNeeded(taskQueue)) {
                                dispatcher.dispatch(taskQueue, this);
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                }
            // Same acceptor call as case 3, but with the slots reversed: the acceptor is in
            // argument and the value is in target.
            case 6:
                ((ResultAcceptor) this.argument).accept((Snapshot) this.target);
                return;
            case 7:
                runAndRelease();
                return;
            case 8:
                registerReceiver2();
                return;
            // Proceeds only if traceDump.a(true) returns true. The time comes from the first dump
            // info read at the path in target, and -1, which also stands for no info, is replaced
            // by the current time. traceDump.a(j, str) is called only when traceDump.a(j) returns
            // false.
            case 9:
                com.tencent.bugly.proguard.ay traceDump = ((com.tencent.bugly.proguard.c) this.argument).b;
                String str = (String) this.target;
                if (traceDump.a(true)) {
                    try {
                        com.tencent.bugly.proguard.al.c("read trace first dump for create time!");
                        TraceFileHelper.a readFirstDumpInfo = TraceFileHelper.readFirstDumpInfo(str, false);
                        long j = readFirstDumpInfo != null ? readFirstDumpInfo.c : -1L;
                        if (j == -1) {
                            com.tencent.bugly.proguard.al.d("trace dump fail could not get time!");
                            j = System.currentTimeMillis();
                        }
                        if (!traceDump.a(j)) {
                            traceDump.a(j, str);
                            return;
                        }
                        return;
                    } catch (Throwable th2) {
                        if (!com.tencent.bugly.proguard.al.a(th2)) {
                            th2.printStackTrace();
                        }
                        com.tencent.bugly.proguard.al.e("handle anr error %s", th2.getClass().toString());
                        return;
                    }
                }
                return;
            // Runs on the Handler's thread after case 11. argument is the case-11 TaskRunnable,
            // whose target holds the handler carrying the callback and the Context, and target
            // here is the response body.
            case 10:
                NativeBridgeHandler nativeBridgeHandler = (NativeBridgeHandler) ((TaskRunnable) this.argument).target;
                String str2 = (String) this.target;
                EmergencyConfig emergencyConfig = null;
                try {
                    // When keys are missing, ret_code defaults to -1 and next_req_interval to
                    // 1000. A JSONException leaves emergencyConfig null, which routes to the
                    // code-3 callback below.
                    JSONObject jSONObject = new JSONObject(str2);
                    EmergencyConfig emergencyConfig2 = new EmergencyConfig();
                    emergencyConfig2.retCode = jSONObject.optInt("ret_code", -1);
                    emergencyConfig2.nextInterval = jSONObject.optLong("next_req_interval", 1000L);
                    JSONArray optJSONArray = jSONObject.optJSONArray("cmds");
                    if (optJSONArray != null) {
                        emergencyConfig2.commands = new ArrayList();
                        // Entries that parse to null are dropped, and commands stays null when the
                        // cmds array is absent.
                        for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                            EmergencyCommand parse = EmergencyCommand.parse(optJSONArray.optJSONObject(i3));
                            if (parse != null) {
                                ((ArrayList) emergencyConfig2.commands).add(parse);
                            }
                        }
                    }
                    emergencyConfig = emergencyConfig2;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                EmergencyCallback emergencyCallback = (EmergencyCallback) nativeBridgeHandler.holder;
                Context context = (Context) nativeBridgeHandler.state;
                // There are three outcomes. ret_code 0 with cmds present gives code 0 and the
                // parsed list. ret_code 0 without cmds gives code 2 and an empty list. A parse
                // failure or a non-zero ret_code gives code 3 and an empty list. Only the ret_code
                // 0 paths store the interval, e.g. {"ret_code":0,"next_req_interval":5000} saves
                // 5000 and reports code 2.
                if (emergencyConfig != null && emergencyConfig.retCode == 0) {
                    TbsEmergencyManager instance = TbsEmergencyManager.getInstance();
                    long j2 = emergencyConfig.nextInterval;
                    SharedPreferences.Editor edit = instance.getPrefs(context).edit();
                    edit.putLong("emergence_req_interval", j2);
                    edit.apply();
                    ArrayList arrayList = (ArrayList) emergencyConfig.commands;
                    if (arrayList != null) {
                        emergencyCallback.onResult(context, 0, arrayList);
                        return;
                    } else {
                        emergencyCallback.onResult(context, 2, new ArrayList());
                        return;
                    }
                }
                emergencyCallback.onResult(context, 3, new ArrayList());
                return;
            // Sends client as a JSON body to endpoint, using the method held in encoder, and reads
            // a 200 response as a UTF-8 string. Any other status or an exception only logs and
            // leaves obj2 null.
            case 11:
                HttpTransport httpTransport = (HttpTransport) this.argument;
                String str3 = (String) httpTransport.endpoint;
                String str4 = (String) httpTransport.endpoint;
                String str5 = (String) httpTransport.client;
                AppLog.logInfo("EmergencyManager", "Request url: " + str4 + ",params: " + str5);
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str3.trim()).openConnection();
                    httpURLConnection.setRequestMethod((String) httpTransport.encoder);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    httpURLConnection.setRequestProperty("Content-Length", "" + str5.length());
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.getOutputStream().write(str5.getBytes());
                    int responseCode = httpURLConnection.getResponseCode();
                    if (200 == responseCode) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] bArr = new byte[1024];
                        // Copies the stream in 1024-byte chunks until read returns -1.
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (-1 == read) {
                                break;
                            }
                            byteArrayOutputStream.write(bArr, 0, read);
                            byteArrayOutputStream.flush();
                        }
                        obj2 = byteArrayOutputStream.toString("utf-8");
                    } else {
                        AppLog.logInfo("EmergencyManager", "Bad http request, code: " + responseCode);
                    }
                } catch (Exception e3) {
                    AppLog.logInfo("EmergencyManager", "Http exception: " + e3.getMessage());
                }
                // Posting through the Handler in options moves parsing and the callback onto that
                // Handler's thread. The new task's argument is this runnable, so case 10 can reach
                // its target.
                if (obj2 != null) {
                    ((Handler) httpTransport.options).post(new TaskRunnable(this, obj2, 10, false));
                    return;
                } else {
                    AppLog.logInfo("EmergencyManager", "Unexpected result for an empty http response: " + ((String) httpTransport.endpoint));
                    return;
                }
            // The finally asks the serial executor for its next task even when run throws, so one
            // failure does not stall the queue.
            case 12:
                SerialExecutor serialExecutor = (SerialExecutor) this.argument;
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 13:
                com.tencent.bugly.proguard.s.b((Context) this.target, (BuglyStrategy) this.argument);
                return;
            // Handles a connection result for the client keyed in the helper's manager; nothing
            // happens when no holder is registered for that key. A non-zero b fails the holder. On
            // zero the helper is marked connected. If the client is already connected, it connects
            // with a stored account; otherwise it starts a connection with the client's required
            // scopes.
            case 14:
                SignInHelper signInHelper = (SignInHelper) this.argument;
                ClientHolder clientHolder = (ClientHolder) signInHelper.manager.clients.get(signInHelper.key);
                if (clientHolder != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.target;
                    boolean z = connectionResult.b == 0;
                    ApiClient apiClient = signInHelper.client;
                    if (!z) {
                        clientHolder.fail(connectionResult, null);
                        return;
                    }
                    signInHelper.connected = true;
                    if (apiClient.isConnected()) {
                        // connected was just set true, so this test depends only on whether case
                        // 15 has already stored an account.
                        if (signInHelper.connected && (accountAccessor = signInHelper.account) != null) {
                            apiClient.connectWithAccount(accountAccessor, signInHelper.scopes);
                            return;
                        }
                        return;
                    }
                    // A SecurityException here disconnects the client and fails the holder with a
                    // new ConnectionResult(10) instead of propagating.
                    try {
                        apiClient.connectWithAccount(null, apiClient.getRequiredScopes());
                        return;
                    } catch (SecurityException e4) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e4);
                        apiClient.disconnectWithError("Failed to get service from broker.");
                        clientHolder.fail(new ConnectionResult(10), null);
                        return;
                    }
                }
                return;
            // Handles the sign-in response. On success it unpacks an account accessor from the
            // binder and stores it with the coordinator's scopes on the helper, connecting at once
            // if case 14 already marked the helper connected. A failed result fails the helper. On
            // every path that does not throw, the coordinator's client is disconnected.
            case 15:
                zak signInResponse = (zak) this.target;
                ConnectionResult connectionResult2 = signInResponse.b;
                boolean z2 = connectionResult2.b == 0;
                SignInCoordinator signInCoordinator = (SignInCoordinator) this.argument;
                if (z2) {
                    zav resolveAccountResponse = signInResponse.c;
                    Preconditions2.checkNotNull(resolveAccountResponse);
                    zav resolveAccountResponse2 = resolveAccountResponse;
                    ConnectionResult connectionResult3 = resolveAccountResponse2.c;
                    if (connectionResult3.b != 0) {
                        String valueOf = String.valueOf(connectionResult3);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        signInCoordinator.helper.fail(connectionResult3);
                        signInCoordinator.client.disconnect();
                        return;
                    }
                    SignInHelper signInHelper2 = signInCoordinator.helper;
                    IBinder iBinder = resolveAccountResponse.b;
                    if (iBinder != null) {
                        int i4 = VersionHolder.version;
                        // Uses the local implementation when queryLocalInterface returns one, and
                        // otherwise wraps the binder in a proxy.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accountAccessor = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    } else {
                        accountAccessor = null;
                    }
                    signInHelper2.getClass();
                    // A null binder, which gives a null accessor, or null scopes fails the helper
                    // with ConnectionResult(4) instead of storing anything.
                    if (accountAccessor == null || (set = signInCoordinator.scopes) == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        signInHelper2.fail(new ConnectionResult(4));
                    } else {
                        signInHelper2.account = accountAccessor;
                        signInHelper2.scopes = set;
                        if (signInHelper2.connected) {
                            signInHelper2.client.connectWithAccount(accountAccessor, set);
                        }
                    }
                } else {
                    signInCoordinator.helper.fail(connectionResult2);
                }
                signInCoordinator.client.disconnect();
                return;
            // Loops until the set in argument is empty. remove() blocks for the next enqueued
            // reference, and only a reference whose removal from its pending set succeeds is
            // cleared, so each one is handled once. An interruption is caught, and the loop goes
            // on.
            case 16:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.target;
                while (!((Set) this.argument).isEmpty()) {
                    try {
                        CleanupReference cleanupReference = (CleanupReference) referenceQueue.remove();
                        if (cleanupReference.pending.remove(cleanupReference)) {
                            cleanupReference.clear();
                            cleanupReference.marker.getClass();
                        }
                    } catch (InterruptedException e5) {
                    }
                }
                return;
            // A ValidationException from the callable passes through unchanged. Any other
            // Exception is wrapped in a ValidationException with a fixed message. A Throwable that
            // is not an Exception is not caught here.
            case 17:
                Callable callable = (Callable) this.target;
                CompletionSource completionSource = (CompletionSource) this.argument;
                TaskCompletion taskCompletion = completionSource.completion;
                Object result;
                try {
                    result = callable.call();
                } catch (ValidationException e6) {
                    taskCompletion.setException(e6);
                    return;
                } catch (Exception e7) {
                    taskCompletion.setException(new ValidationException("Internal error has occurred when executing ML Kit tasks", e7));
                    return;
                }
                completionSource.setResult(result);
                return;
            case 18:
                notifyComplete();
                return;
            case 19:
                notifyFailure();
                return;
            case 20:
                releaseAndFinish();
                return;
            case 21:
                notifySuccess();
                return;
            // Chains a continuation. The converter stored in the holder's lock field maps the
            // finished task's result to a new task, and that task's success, failure and cancel
            // outcomes go back to the same holder on the main-thread executor. A
            // TaskExecutionException is unwrapped when its cause is an Exception, and cancellation
            // goes to onCanceled.
            case 22:
                final ListenerHolder listenerHolder = (ListenerHolder) this.argument;
                TaskCompletion then;
                try {
                    then = ((TaskConverter) listenerHolder.lock).then(((TaskResult) this.target).getResult());
                } catch (TaskExecutionException e8) {
                    if (e8.getCause() instanceof Exception) {
                        listenerHolder.onFailure((Exception) e8.getCause());
                        return;
                    } else {
                        listenerHolder.onFailure(e8);
                        return;
                    }
                } catch (CancellationException e9) {
                    listenerHolder.onCanceled();
                    return;
                } catch (Exception e10) {
                    listenerHolder.onFailure(e10);
                    return;
                }
                TaskExecutor taskExecutor = TaskExecutors.MAIN_THREAD;
                then.addOnSuccessListener(taskExecutor, listenerHolder);
                then.addOnFailureListener(taskExecutor, listenerHolder);
                // Unlike success and failure, the cancel listener is added to listenerQueue by
                // hand, and flushListeners is called after it.
                ListenerHolder canceledHolder = new ListenerHolder(taskExecutor, (OnCanceledListener) listenerHolder);
                then.listenerQueue.add(canceledHolder);
                then.flushListeners();
                return;
            // Claims the guard's owner slot for the current thread while the runnable runs. A
            // non-null previous owner throws before anything runs. The slot is cleared and release
            // is called on both the normal path and the throwing path.
            case 23:
                Runnable runnable = (Runnable) this.argument;
                ThreadGuard threadGuard = (ThreadGuard) this.target;
                AtomicReference<Thread> atomicReference = (AtomicReference) threadGuard.owner;
                if (atomicReference.getAndSet(Thread.currentThread()) != null) {
                    throw new IllegalStateException();
                }
                try {
                    runnable.run();
                } catch (Throwable th4) {
                    try {
                        atomicReference.set(null);
                        threadGuard.release();
                    } catch (Throwable th5) {
                        // A failure during cleanup is attached to the original throwable as
                        // suppressed, through a reflective lookup. If that lookup fails the
                        // cleanup error is dropped, and the original is rethrown either way.
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th4, th5);
                        } catch (Exception e11) {
                        }
                    }
                    throw th4;
                }
                atomicReference.set(null);
                threadGuard.release();
                return;
            // Any task type without its own case runs the Callable in argument and completes
            // target. Exceptions are passed as they are, and other Throwables are wrapped in
            // RuntimeException.
            default:
                TaskCompletion taskCompletion2 = (TaskCompletion) this.target;
                try {
                    taskCompletion2.setResult(((Callable) this.argument).call());
                    return;
                } catch (Exception e12) {
                    taskCompletion2.setException(e12);
                    return;
                } catch (Throwable th6) {
                    taskCompletion2.setException(new RuntimeException(th6));
                    return;
                }
        }
    }

    /**
     * Ends one user's hold on a shared batch session, for case 20. Example: with pendingCount 2,
     * the first call leaves 1 and only clears the caches, and the second reaches 0 and closes the
     * session. Going below zero throws.
     */
    private final void releaseAndFinish() {
        CompletionSource taskCompletionSource;
        BatchSession batchSession = (BatchSession) this.target;
        CompletionSource taskCompletionSource2 = (CompletionSource) this.argument;
        int decrementAndGet = batchSession.pendingCount.decrementAndGet();
        if (decrementAndGet < 0) {
            throw new IllegalStateException();
        }
        // Only the last user gets here. It flushes the sink and logs a close event of the thick or
        // thin type with the session's format options on the log executor, then clears running.
        if (decrementAndGet == 0) {
            synchronized (batchSession) {
                batchSession.sink.flush();
                // closed is static, so it is set for the whole class, not just for this session.
                BatchSession.closed = true;
                BarcodeLoadSession barcodeLoadSession = batchSession.session;
                Record record = new Record();
                record.type = batchSession.thick ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                OptionsBuilder optionsBuilder = new OptionsBuilder();
                optionsBuilder.formats = BarcodeFormats.buildFormatOptions(batchSession.formatCodes);
                ClientOptions clientOptions = new ClientOptions(optionsBuilder);
                record.options = clientOptions;
                EventPayload eventPayload = new EventPayload(record, 0);
                EventType eventType = EventType.ON_DEVICE_BARCODE_CLOSE;
                taskCompletionSource = taskCompletionSource2;
                LogExecutor.INSTANCE.execute(new LogRunnable(barcodeLoadSession, eventPayload, eventType, barcodeLoadSession.id(), 2));
            }
            batchSession.running.set(false);
        } else {
            taskCompletionSource = taskCompletionSource2;
        }
        // Every call, last or not, clears both static caches and completes the source with null.
        ModelCache.entries.clear();
        RegistryHolder.cache.clear();
        taskCompletionSource.setResult(null);
    }

    /**
     * Only task type 0 gets a custom description. It builds a manager named after this class,
     * links a new handler whose state is the FutureCallback, and returns the manager's toString;
     * other types use Object.toString.
     */
    @Override
    public String toString() {
        if (this.taskType != 0) {
            return super.toString();
        }
        TbsConfigManager tbsConfigManager = new TbsConfigManager(TaskRunnable.class.getSimpleName());
        // The new handler first becomes the holder of the manager's current owner and then becomes
        // the owner itself.
        NativeBridgeHandler nativeBridgeHandler = new NativeBridgeHandler(7);
        ((NativeBridgeHandler) tbsConfigManager.owner).holder = nativeBridgeHandler;
        tbsConfigManager.owner = nativeBridgeHandler;
        nativeBridgeHandler.state = (FutureCallback) this.argument;
        return tbsConfigManager.toString();
    }

    /**
     * Reads and calls the failure listener while holding the holder's lock, for case 19. A null
     * listener is skipped, and checkNotNull rejects a task that has no exception.
     */
    private final void notifyFailure() {
        ListenerHolder listenerHolder = (ListenerHolder) this.argument;
        synchronized (listenerHolder.lock) {
            OnFailureListener onFailureListener = (OnFailureListener) listenerHolder.listener;
            if (onFailureListener != null) {
                Exception exception = ((TaskResult) this.target).getException();
                Preconditions2.checkNotNull(exception);
                onFailureListener.onFailure(exception);
            }
        }
    }

    /**
     * Same locking pattern as notifyFailure, for case 21, passing the task's result to the success
     * listener when one is set.
     */
    private final void notifySuccess() {
        ListenerHolder listenerHolder = (ListenerHolder) this.argument;
        synchronized (listenerHolder.lock) {
            OnSuccessListener onSuccessListener = (OnSuccessListener) listenerHolder.listener;
            if (onSuccessListener != null) {
                onSuccessListener.onSuccess(((TaskResult) this.target).getResult());
            }
        }
    }

    /**
     * For case 8, calls registerReceiver with a permission string and a null Handler on the object
     * obtained from argument, while holding target's lock. Any Throwable is printed and swallowed.
     */
    private final void registerReceiver2() {
        try {
            com.tencent.bugly.proguard.al.a(com.tencent.bugly.proguard.aq.b().getClass(), "Register broadcast receiver of Bugly.");
            synchronized ((com.tencent.bugly.proguard.aq) this.target) {
                com.tencent.bugly.proguard.aq.b((com.tencent.bugly.proguard.aq) this.argument).registerReceiver(com.tencent.bugly.proguard.aq.b(), com.tencent.bugly.proguard.aq.a((com.tencent.bugly.proguard.aq) this.argument), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    /**
     * For case 7, runs target first and then, holding the lock object obtained from argument,
     * calls ai.b. If run throws, that second call is skipped.
     */
    private final void runAndRelease() {
        ((Runnable) this.target).run();
        synchronized (com.tencent.bugly.proguard.ai.a((com.tencent.bugly.proguard.ai) this.argument)) {
            com.tencent.bugly.proguard.ai.b((com.tencent.bugly.proguard.ai) this.argument);
        }
    }

    /**
     * For case 18, hands the finished task to the holder's completion listener under its lock.
     * Unlike notifyFailure and notifySuccess, there is no null check on the listener.
     */
    private final void notifyComplete() {
        ListenerHolder listenerHolder = (ListenerHolder) this.argument;
        synchronized (listenerHolder.lock) {
            ((CompletionNotifier) listenerHolder.listener).notifyResult((TaskResult) this.target);
        }
    }

    /**
     * For case 2, under the lock of the results object, queues the provider while results is null,
     * or else resolves it with get() and appends the value. Each provider is either buffered or
     * resolved, never both.
     */
    private final void deliverResult() {
        PendingResults pendingResults = (PendingResults) this.target;
        Provider2 provider2 = (Provider2) this.argument;
        synchronized (pendingResults) {
            if (pendingResults.results == null) {
                pendingResults.pendingProviders.add(provider2);
            } else {
                pendingResults.results.add(provider2.get());
            }
        }
    }
}
