/*
 * Starts ScheduleFlutterActivity fresh for each test and drives it through its DartExecutor,
 * calling methods on "schedule_method_channel" as Dart would and reading the replies. call
 * requires a reply at once, while sync waits on the main looper because that job answers after
 * network work. insert and select build the JSON shapes the channel takes, and texts joins the
 * content texts of the returned rows so an order can be checked as one string. The tests cover
 * local storage and paging, repeat roll-forward, local id blocks, server sync, signing and files,
 * third-party jobs, and dictation.
 */
package com.mirato.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.mirato.schedule.LegacyTestSupport;
import com.mirato.schedule.ScheduleApplication;
import com.mirato.schedule.db.ScheduleVersionTbl;
import com.mirato.schedule.db.bean.Schedule;
import com.mirato.schedule.db.bean.ScheduleVersion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import io.flutter.embedding.engine.dart.DartExecutor;
import localserver.LocalServer;

/** The older hybrid screen's jobs, called as Dart calls them on "schedule_method_channel". */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScheduleApplication.class)
public class ScheduleFlutterActivityTest extends LegacyTestSupport {
    /**
     * One hour in milliseconds, used to place schedules before and after the current time.
     */
    private static final long HOUR = 3600_000L;
    private DartExecutor dart;

    @Before
    public void startActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // setup runs the full activity lifecycle, so the engine and its channel handler exist
        // before any test calls.
        dart = Robolectric.buildActivity(ScheduleFlutterActivity.class,
                new Intent(app, ScheduleFlutterActivity.class)).setup().get().getFlutterEngine().getDartExecutor();
    }

    private Object call(String method, Object arguments) {
        DartExecutor.Reply reply = dart.callFromDart("schedule_method_channel", method, arguments);
        // Fails at once for jobs that answer later; those go through sync instead.
        assertTrue(method + " replied", reply.replied);
        return reply.value;
    }

    private void insert(int localId, String text, long beginTime, int status, int repeat) {
        // The schedule goes over the channel as its Gson JSON string; only the local id, text,
        // begin time, status and repeat vary in these tests.
        call("insertScheduleToDb", new Gson().toJson(
                new Schedule(localId, text, 0, beginTime, status, false, false, repeat, 0)));
    }

    /**
     * includeDeleted is always false here, and a null filterContent applies no text filter.
     */
    private JsonArray select(int begin, int count, boolean future, String filter) {
        JsonObject params = new JsonObject();
        params.addProperty("begin", begin);
        params.addProperty("count", count);
        params.addProperty("future", future);
        params.addProperty("includeDeleted", false);
        params.addProperty("filterContent", filter);
        return JsonParser.parseString((String) call("selectSchedulesFromTbl", params.toString())).getAsJsonArray();
    }

    private static String texts(JsonArray rows) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            all.append(rows.get(i).getAsJsonObject().get("contentText").getAsString());
        }
        return all.toString();
    }

    @Test
    public void localSchedulesArePagedOrderedCountedAndCompleted() {
        // The user name picks the table, so the rows written below belong to amy only.
        call("setUserName", "amy");
        long now = System.currentTimeMillis();
        insert(1, "a", now + 2 * HOUR, Schedule.STATUS_UNFINISHED, 0);
        insert(2, "b", now + HOUR, Schedule.STATUS_UNFINISHED, 0);
        insert(3, "c", now + HOUR, Schedule.STATUS_UNFINISHED, 0);
        // The second insert with local id 3 is ignored: it shows in neither the future nor the
        // past list, and "c" remains.
        insert(3, "duplicate local id", now, Schedule.STATUS_UNFINISHED, 0);
        insert(4, "d", now - HOUR, Schedule.STATUS_FINISHED, 0);
        insert(5, "e", now - 2 * HOUR, Schedule.STATUS_UNFINISHED, 0);
        insert(6, "f", now - 3 * HOUR, Schedule.STATUS_UNFINISHED, 0);

        // Future: begin time ascending, then local id; past: unfinished first, then latest first.
        assertEquals("bca", texts(select(0, 10, true, null)));
        // Begin 1 with count 2 skips b and returns the next two rows, c then a.
        assertEquals("ca", texts(select(1, 2, true, null)));
        // e (2 hours ago) and f (3 hours ago) are unfinished and come first, newest first; the
        // finished d comes last although it is the latest.
        assertEquals("efd", texts(select(0, 10, false, null)));
        // The filter matches the content text, leaving only f.
        assertEquals("f", texts(select(0, 10, false, "f")));
        // Counts the past rows still unfinished, e and f.
        assertEquals(2, call("countUnfinishedHistoryScheduleCount", null));

        call("completeAllUnfinishedHistorySchedule", null);
        assertEquals(0, call("countUnfinishedHistoryScheduleCount", null));
        // The first past row is now finished, and its submitted flag is false, so the change is
        // not yet marked as sent.
        JsonObject done = select(0, 1, false, null).get(0).getAsJsonObject();
        assertEquals(Schedule.STATUS_FINISHED, done.get("status").getAsInt());
        assertFalse(done.get("submitted").getAsBoolean());

        // Another account sees its own table.
        call("setUserName", "bob");
        assertEquals(0, select(0, 10, true, null).size());
    }

    @Test
    public void repeatingSchedulesRollForwardToTheirNextDay() {
        TimeZone zone = TimeZone.getDefault();
        // The expected times are built in this zone and the weekday boundaries depend on it; the
        // finally block restores the default for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // Wednesday 15 May 2024 at 12:00 is the reference time for every example.
            long wednesdayNoon = time(2024, Calendar.MAY, 15, 12);
            // Traces: Monday bit 2 gives Monday 20 May. Wednesday bit 8 at 15:00 is still ahead
            // today, so it gives 15 May, but at 9:00 it has passed, so it gives 22 May. Sunday bit
            // 1 gives 19 May, and all days, 127, give Thursday 16 May. A June begin still gives 20
            // May, so only its time of day counts. Repeat 0 returns the begin time unchanged.
            long[][] examples = {
                    // old begin, repeat bits (Sun 1, Mon 2, ... Sat 64), next begin
                    {time(2024, Calendar.MAY, 1, 9), 2, time(2024, Calendar.MAY, 20, 9)},
                    {time(2024, Calendar.MAY, 1, 15), 8, time(2024, Calendar.MAY, 15, 15)},
                    {time(2024, Calendar.MAY, 1, 9), 8, time(2024, Calendar.MAY, 22, 9)},
                    {time(2024, Calendar.MAY, 1, 9), 1, time(2024, Calendar.MAY, 19, 9)},
                    {time(2024, Calendar.MAY, 1, 9), 127, time(2024, Calendar.MAY, 16, 9)},
                    {time(2024, Calendar.JUNE, 30, 9), 2, time(2024, Calendar.MAY, 20, 9)},
                    {time(2024, Calendar.MAY, 1, 9), 0, time(2024, Calendar.MAY, 1, 9)},
            };
            for (long[] example : examples) {
                JsonObject params = new JsonObject();
                params.addProperty("scheduleBeginTime", example[0]);
                params.addProperty("nowTime", wednesdayNoon);
                params.addProperty("repeat", example[1]);
                // The expected value is boxed to a Long, so the reply must also be a Long to be
                // equal.
                assertEquals(example[2], call("generateNextRepeatBeginTime", params.toString()));
            }
        } finally {
            TimeZone.setDefault(zone);
        }

        // A stored repeating schedule in the past moves to its next occurrence, unfinished again.
        call("setUserName", "amy");
        long now = System.currentTimeMillis();
        // Repeat 127 means every day; one hour ahead, the row is listed as future.
        insert(1, "weekly", now + HOUR, Schedule.STATUS_UNFINISHED, 127);
        assertEquals(1, select(0, 10, true, null).size());
        // Saving a finished time 50 hours back makes the store move the row to its next occurrence
        // instead of keeping the past one.
        call("updateScheduleToDb", new Gson().toJson(
                new Schedule(1, "weekly", 0, now - 50 * HOUR, Schedule.STATUS_FINISHED, false, true, 127, 0)));
        JsonObject row = select(0, 10, true, null).get(0).getAsJsonObject();
        assertTrue(row.get("beginTime").getAsLong() > now);
        assertEquals(Schedule.STATUS_UNFINISHED, row.get("status").getAsInt());
        // Time passes: the stored occurrence is over and was done.
        com.mirato.schedule.db.DbHelper.getInstance().getSqliteDatabase().execSQL("UPDATE \"a_tbl"
                + com.mirato.schedule.utils.MD5Util.md5EncryptL16("amy") + "\" SET f_d = ?, f_e = ?, f_g = 1",
                new Object[]{now - 50 * HOUR, Schedule.STATUS_FINISHED});
        // The direct SQL write skips the roll-forward, so no row is in the future until
        // updateRepeatScheduleDb runs.
        assertEquals(0, select(0, 10, true, null).size());
        // Moves stored repeating rows that are past to their next day, unfinished and unsubmitted,
        // as the checks after it show.
        call("updateRepeatScheduleDb", null);
        row = select(0, 10, true, null).get(0).getAsJsonObject();
        assertTrue(row.get("beginTime").getAsLong() > now);
        assertEquals(Schedule.STATUS_UNFINISHED, row.get("status").getAsInt());
        assertFalse(row.get("submitted").getAsBoolean());
    }

    private static long time(int year, int month, int day, int hour) {
        // clear drops every field of the current time, so minutes, seconds and milliseconds are
        // zero and the time is read in the default zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void localIdsComeInBlocksThatSurviveARestart() {
        // Before any user name is set, the generator answers 0.
        assertEquals(0, call("generateLocalId", null));
        // A null name selects the guest counter, which starts at 1.
        call("setUserName", null);
        for (int id = 1; id <= 11; id++) {
            assertEquals(id, call("generateLocalId", null));
        }
        // A restart reserves a new block after the stored one: 11..20 were reserved, so 21 next.
        call("setUserName", null);
        assertEquals(21, call("generateLocalId", null));
        // Each account counts on its own.
        call("setUserName", "amy");
        // amy's counter starts at 1, apart from the guest's 21.
        assertEquals(1, call("generateLocalId", null));
    }

    private JsonObject sync() throws InterruptedException {
        // This bypasses call because the sync reply comes after network work; await runs the
        // looper until it arrives.
        DartExecutor.Reply reply = dart.callFromDart("schedule_method_channel", "sync", null);
        await(() -> reply.replied);
        return JsonParser.parseString((String) reply.value).getAsJsonObject();
    }

    @Test
    public void syncSendsLocalChangesAndTakesOtherDevicesChanges() throws Exception {
        call("setUserName", "amy");
        JsonObject result = sync();
        // With a name but no token, sync stops before reaching the server.
        assertEquals("no token", 6, result.get("type").getAsInt());

        call("setToken", "t1");
        assertEquals("nothing yet", 2, sync().get("type").getAsInt());
        long now = System.currentTimeMillis();
        insert(1, "local", now + HOUR, Schedule.STATUS_UNFINISHED, 0);
        result = sync();
        // Type 3 means the local row was sent: its local id is listed, and the server id it
        // received is keyed by that local id as a string.
        assertEquals(3, result.get("type").getAsInt());
        assertEquals(1, result.getAsJsonArray("submitedLocalIds").get(0).getAsInt());
        long serverId = result.getAsJsonObject("addedServerIds").get("1").getAsLong();
        JsonObject row = select(0, 10, true, null).get(0).getAsJsonObject();
        // The stored row now carries the same server id and is marked as submitted.
        assertEquals(serverId, row.get("serverId").getAsLong());
        assertTrue(row.get("submitted").getAsBoolean());

        // Another device of the same account edits it on the server; this one is behind now, so it
        // takes the server's copy.
        post("{\"username\":\"amy\",\"token\":\"t2\",\"pversion\":1,\"list\":[{\"planId\":" + serverId
                + ",\"localId\":7,\"operType\":2,\"planTime\":\"2030-01-02 08:30\",\"planInfo\":\"edited\","
                + "\"planStatus\":\"F\",\"repeat\":0,\"remindTime\":0}]}");
        // The post moved the server's data on, so this sync takes the edit and stores version 2.
        assertEquals("new data", 4, sync().get("type").getAsInt());
        row = select(0, 10, true, null).get(0).getAsJsonObject();
        assertEquals("edited", row.get("contentText").getAsString());
        assertEquals(Schedule.STATUS_FINISHED, row.get("status").getAsInt());
        assertEquals(2, ScheduleVersionTbl.getInstacne().select("amy").getVersion());

        // A version the server never gave is refused; an unreachable server is a network error.
        ScheduleVersion version = ScheduleVersionTbl.getInstacne().select("amy");
        // Version 99 was never handed out by the server, so the next sync is refused with
        // LocalServer.BAD_REQUEST as type 5.
        version.setVersion(99);
        ScheduleVersionTbl.getInstacne().update(version);
        result = sync();
        assertEquals(5, result.get("type").getAsInt());
        assertEquals(LocalServer.BAD_REQUEST, result.get("responseErrorCode").getAsString());
        // With the server stopped the request cannot connect, which gives type 1.
        LocalServer.stop();
        assertEquals(1, sync().get("type").getAsInt());
    }

    @Test
    public void accountFilesSignAndThirdPartyJobsReply() {
        Application app = RuntimeEnvironment.getApplication();
        // The sign is the MD5 of the JSON without blanks or new lines, then the key and secret.
        assertEquals("060eea7282884392bccda8bbfa46d3f4",
                com.mirato.schedule.utils.SignUtil.genAndroidSign("{\"a\": \"x y\"}\n", "SIG", "KEY"));
        // A null second argument is accepted and still yields a sign.
        assertEquals("a146cc0e40b70c41312f94e7b0947f98",
                com.mirato.schedule.utils.SignUtil.genAndroidSign("{}", null, "KEY"));
        // The channel signs "{ }" the same as md5Encrypt of "{}" followed by the app key and
        // secret, so the blank inside is dropped before hashing.
        assertEquals(com.mirato.schedule.utils.MD5Util.md5Encrypt("{}YOUR_APP_KEYYOUR_APP_SECRET"),
                call("getScheduleHttpSign", "{ }"));
        assertEquals("3cd24fb0d6963f7d", com.mirato.schedule.utils.MD5Util.md5EncryptL16("abc"));

        String cacheDir = (String) call("getCacheDir", null);
        // The returned cache folder's path ends in "cache".
        assertTrue(new File(cacheDir).getPath().endsWith("cache"));
        String apk = (String) call("getUpgradeSaveFilePath", null);
        assertTrue(apk.endsWith("upgrade.apk"));
        // installApk starts an activity for the file through a content URI with the
        // package-archive type, not a file path.
        call("installApk", apk);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("content", install.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(true, call("deleteFileIfExist", apk));

        // No QQ or Weibo client on this machine; an unknown platform fails.
        assertEquals(4, new Gson().fromJson((String) call("thirdAuth", "qq"), JsonObject.class).get("authResult").getAsInt());
        // Each auth reply is a JSON string whose authResult field carries the outcome code.
        assertEquals(3, new Gson().fromJson((String) call("thirdAuth", "wechat"), JsonObject.class).get("authResult").getAsInt());
        // share answers true and opens the system chooser.
        assertEquals(true, call("share", null));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        // traceEvent takes an event id and a key-value map as JSON.
        assertEquals(true, call("traceEvent", "{\"eventId\":\"open\",\"kv\":{\"from\":\"test\"}}"));
        assertEquals(true, call("reportError", "broken"));
        assertEquals(true, call("submitMobPolicyAgree", null));
        assertEquals(true, call("openAppMarketDetail", null));
        assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());
        // A method the handler does not know gets notImplemented, not an error reply.
        assertTrue(dart.callFromDart("schedule_method_channel", "noSuchMethod", null).notImplemented);
    }

    @Test
    public void dictationSendsTheRecognizedTextToDart() {
        // The permission is granted first so that dictation opens the dialog at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(true, call("dictation", null));
        RecognizerDialog dialog = (RecognizerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The sent text is each segment's first word, trimmed and joined: the outer blanks go, the
        // second choice "x" is dropped, and the empty last segment adds nothing.
        dialog.recognize("{\"ws\":[{\"bg\":0,\"cw\":[{\"w\":\" 明天\"}]},{\"bg\":1,\"cw\":[{\"w\":\"开会 \"},{\"w\":\"x\"}]},{\"bg\":2,\"cw\":[]}]}", true);
        // The newest call sent to Dart is the one dictation produced.
        DartExecutor.Call sent = dart.sentCalls().get(dart.sentCalls().size() - 1);
        assertEquals("dictationResult", sent.method);
        assertEquals("明天开会", sent.arguments);
    }
}
