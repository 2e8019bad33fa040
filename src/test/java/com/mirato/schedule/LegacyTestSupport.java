/*
 * Gives each test a fresh server port and fresh singletons. startServer runs before every test: it
 * puts the server's address in a system property and nulls the static instances, so later
 * getInstance calls build new ones for the current application. stopServer then undoes the
 * process-wide state. Subclasses use post to replay another device's request and await to wait for
 * replies that arrive asynchronously.
 */
package com.mirato.schedule;

import static org.junit.Assert.assertEquals;

import com.mirato.schedule.common.model.AccountModel;
import com.mirato.schedule.common.model.ScheduleLocalIdGenerator;
import com.mirato.schedule.common.model.ScheduleSyncManager;
import com.mirato.schedule.db.DbHelper;
import com.mirato.schedule.http.request.HttpRequestManager;
import com.teldelio.schedule.TestDart;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import io.flutter.embedding.engine.FlutterEngineCache;
import localserver.LocalServer;

/**
 * Runs the older layers on a fresh ScheduleApplication each test: the local server stand-in is
 * started and named by "schedule.server", and the singletons that hold the previous test's
 * database, request queue or folders are let go; what the app set up process-wide is undone after.
 */
public abstract class LegacyTestSupport {
    /** ScheduleApplication installs its crash handler over this one each test. */
    private static final Thread.UncaughtExceptionHandler ORIGINAL_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void startServer() throws Exception {
        // The value start returns is used as the port, and the property is set before the holders
        // are reset, so anything built afterwards sees this test's address.
        System.setProperty("schedule.server", "http://127.0.0.1:" + LocalServer.start(0));
        for (Class<?> holder : new Class<?>[]{DbHelper.class, HttpRequestManager.class, ScheduleSyncManager.class,
                ScheduleLocalIdGenerator.class}) {
            for (Field field : holder.getDeclaredFields()) {
                // Only static fields typed as the holder class itself are nulled, which are its
                // single instances; other statics keep their values, and set(null, null) works
                // only because these fields are static.
                if (field.getType() == holder) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // FileProvider keeps the first app's folders.
        Field fileProviderCache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileProviderCache.setAccessible(true);
        ((java.util.Map<?, ?>) fileProviderCache.get(null)).clear();
        // Each test starts as a guest, whatever the previous test signed in as.
        AccountModel.INSTANCE.setUserName(null);
        AccountModel.INSTANCE.setToken(null);
    }

    @After
    public void stopServer() {
        LocalServer.stop();
        System.clearProperty("schedule.server");
        // The engine ScheduleApplication pre-warmed would otherwise stand for the next test's app.
        FlutterEngineCache.getInstance().clear();
        // Restores the handler captured when the class loaded, so one test's crash handler does
        // not stay installed for the next test.
        Thread.setDefaultUncaughtExceptionHandler(ORIGINAL_HANDLER);
    }

    /** Another device's sync request to the local server (bsubmit.do). */
    protected static void post(String body) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("schedule.server") + "/schedule/schedule/bsubmit.do").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes("UTF-8"));
        // getResponseCode sends the body and waits for the answer; any status but 200 fails the
        // calling test.
        assertEquals(200, connection.getResponseCode());
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The description names the wait in a failure message; the condition is polled through a
        // method reference.
        TestDart.INSTANCE.waitUntil("the older layer's work", condition::getAsBoolean);
    }
}
