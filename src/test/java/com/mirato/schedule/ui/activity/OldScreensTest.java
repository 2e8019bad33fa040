/*
 * Starts each old native screen with Robolectric and checks it through its views, toasts, dialogs
 * and started intents, with LegacyTestSupport supplying the local server and a guest session.
 * start runs the full lifecycle and returns the activity, and fillRegister opens a new
 * RegisterActivity for each attempt. Work that reaches the server or other threads is waited for
 * with await, while timed or posted UI work is driven by idling the main looper.
 */
package com.mirato.schedule.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirato.schedule.LegacyTestSupport;
import com.mirato.schedule.R;
import com.mirato.schedule.ScheduleApplication;
import com.mirato.schedule.common.model.AccountModel;
import com.mirato.schedule.db.ScheduleTbl;
import com.mirato.schedule.db.bean.Schedule;
import com.mirato.schedule.service.UpgradeService;
import com.mirato.schedule.ui.fragment.MyScheduleFragment;
import com.mirato.schedule.ui.view.schedulelist.ScheduleListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

/** The oldest native screens, each started by an explicit intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScheduleApplication.class)
public class OldScreensTest extends LegacyTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends android.app.Activity> T start(Class<T> screen) {
        // setup carries the screen through create, start and resume, so its views exist and are
        // laid out before the test touches them.
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    @Test
    public void splashHoldsBackThenGoesToTheMainPage() {
        SplashActivity splash = start(SplashActivity.class);
        // onKeyDown returning true means the back press is consumed, and no screen has started
        // yet.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the looper by 1500 ms lets the splash delay run out; MainPageActivity then
        // starts and the splash finishes.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(MainPageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private RegisterActivity fillRegister(String username, String password, String confirm) {
        RegisterActivity register = start(RegisterActivity.class);
        register.usernameInput.setText(username);
        register.passwordInput.setText(password);
        register.confirmPasswordInput.setText(confirm);
        // right_btn submits the form, and validation runs on this click.
        register.findViewById(R.id.right_btn).performClick();
        return register;
    }

    @Test
    public void registerChecksTheFieldsThenSendsTheRequest() throws Exception {
        // A name of only blanks counts as empty.
        fillRegister(" ", "secret", "secret");
        assertEquals(app.getString(R.string.regist_username_empty), ShadowToast.getTextOfLatestToast());
        fillRegister("amy", "", "");
        assertEquals(app.getString(R.string.regist_pwd_empty), ShadowToast.getTextOfLatestToast());
        // The checks run in order: the name, then the password, then that both passwords match.
        fillRegister("amy", "secret", "secrets");
        assertEquals(app.getString(R.string.regist_pwd_not_same), ShadowToast.getTextOfLatestToast());
        // None of these asked the server, so the name is still free.
        assertNull(ShadowDialog.getLatestDialog());

        // A valid form shows a progress dialog while the request runs, and the screen finishes on
        // success.
        RegisterActivity register = fillRegister("amy", "secret", "secret");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(register::isFinishing);
        assertEquals(app.getString(R.string.regist_success), ShadowToast.getTextOfLatestToast());

        RegisterActivity again = fillRegister("amy", "other", "other");
        // regist_failed is formatted with the server's error code, here the one for a name already
        // taken.
        String failed = app.getString(R.string.regist_failed, LocalServer.USER_EXISTS);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // A failed registration keeps the screen open for another try.
        assertTrue(!again.isFinishing());
    }

    @Test
    public void drawerShowsVersionCountAndUpdateAndLogsOut() throws Exception {
        AccountModel.INSTANCE.setUserName("amy");
        AccountModel.INSTANCE.setToken("t");
        long now = System.currentTimeMillis();
        // One past unfinished row should make the drawer's count 1.
        ScheduleTbl.getInstance().insert(AccountModel.INSTANCE.getUsernameMD5L16(),
                new Schedule(1, "past", 0, now - 3600_000, Schedule.STATUS_UNFINISHED, false, false, 0, 0));
        // Publishing version 2.0 with code 2 gives the update check a newer version to offer than
        // the 1.0 shown below.
        LocalServer.publish("2.0", 2, new byte[]{1, 2, 3});
        MainPageActivity main = start(MainPageActivity.class);
        View drawer = main.findViewById(R.id.left_drawer);
        // The drawer starts hidden, and left_btn opens it.
        assertEquals(View.GONE, drawer.getVisibility());
        main.findViewById(R.id.left_btn).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());

        assertEquals(app.getString(R.string.current_version, "1.0"),
                ((TextView) drawer.findViewById(R.id.current_version)).getText().toString());
        // A signed-in user gets no login entry.
        assertEquals(View.GONE, drawer.findViewById(R.id.menu_login).getVisibility());
        TextView count = drawer.findViewById(R.id.unfinished_count);
        // The count appears only after an asynchronous query, so the test waits for it to become
        // visible.
        await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        TextView newest = drawer.findViewById(R.id.newest_version);
        await(() -> newest.getVisibility() == View.VISIBLE);
        assertEquals("2.0", newest.getText().toString());
        // The update check also shows a dialog; its positive button starts UpgradeService with the
        // published version code.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent upgrade = shadowOf(main).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(2, upgrade.getIntExtra(UpgradeService.EXTRA_VERSION_CODE, 0));

        // Logout first closes the drawer, then asks for confirmation.
        drawer.findViewById(R.id.menu_logout).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming clears the name and token, opens LoginActivity and finishes the main page.
        ShadowLooper.idleMainLooper();
        assertNull(AccountModel.INSTANCE.getUserName());
        assertNull(AccountModel.INSTANCE.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void scheduleListShowsSyncedSchedulesEmptyStateAndPullsToSync() throws Exception {
        // A guest with no rows sees the empty view instead of the list, and the login entry is
        // offered.
        MainPageActivity guest = start(MainPageActivity.class);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.schedule_none).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.my_schedule_list).getVisibility());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.menu_login).getVisibility());

        // Another device of amy's has sent a schedule; opening the list syncs it in.
        post("{\"username\":\"amy\",\"token\":\"t\",\"pversion\":0,\"list\":[{\"localId\":5,"
                + "\"operType\":1,\"planTime\":\"2099-01-02 08:30\",\"planInfo\":\"from the phone\",\"planStatus\":\"I\"}]}");
        // Signing in before the screen starts lets its opening sync use amy's account and take the
        // posted schedule.
        AccountModel.INSTANCE.setUserName("amy");
        AccountModel.INSTANCE.setToken("t");
        MainPageActivity main = start(MainPageActivity.class);
        ScheduleListView list = main.findViewById(R.id.my_schedule_list);
        await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.schedule_none).getVisibility());
        // The one row is the schedule posted from the other device.
        assertEquals(1, list.getRefreshableView().getAdapter().getCount());

        // A pull sends the local schedule and closes the header when done.
        ScheduleTbl.getInstance().insert(AccountModel.INSTANCE.getUsernameMD5L16(), new Schedule(40, "local", 0,
                System.currentTimeMillis() + 3600_000, Schedule.STATUS_UNFINISHED, false, false, 0, 0));
        // onRefresh is called on the fragment directly, standing for a pull gesture.
        MyScheduleFragment fragment = (MyScheduleFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.my_schedule_fragment);
        fragment.onRefresh(list);
        // The pull is done once amy has no unsubmitted rows left and the header has stopped
        // refreshing.
        await(() -> ScheduleTbl.getInstance().selectUnsubmitedSchedules(AccountModel.INSTANCE.getUsernameMD5L16()).isEmpty());
        await(() -> !list.isRefreshing());
    }

    @Test
    public void doubleTapOnTheTitleBarScrollsTheListToTheTop() {
        // Thirty future rows, one an hour apart, make the list long enough to scroll away from the
        // top.
        for (int i = 1; i <= 30; i++) {
            ScheduleTbl.getInstance().insert(AccountModel.INSTANCE.getUsernameMD5L16(), new Schedule(i, "s" + i, 0,
                    System.currentTimeMillis() + i * 3600_000L, Schedule.STATUS_UNFINISHED, false, false, 0, 0));
        }
        MainPageActivity main = start(MainPageActivity.class);
        ListView list = ((ScheduleListView) main.findViewById(R.id.my_schedule_list)).getRefreshableView();
        // setSelection jumps to row 15, and idling lays the list out so that the first visible
        // position moves past 0.
        list.setSelection(15);
        ShadowLooper.idleMainLooper();
        assertTrue(list.getFirstVisiblePosition() > 0);

        View titleBar = main.findViewById(R.id.title_bar);
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart, each a down with an up 50 ms later, land on the bar's centre to
        // form a double tap.
        long[][] taps = {{t, t, MotionEvent.ACTION_DOWN}, {t, t + 50, MotionEvent.ACTION_UP},
                {t + 150, t + 150, MotionEvent.ACTION_DOWN}, {t + 150, t + 200, MotionEvent.ACTION_UP}};
        for (long[] tap : taps) {
            titleBar.dispatchTouchEvent(MotionEvent.obtain(tap[0], tap[1], (int) tap[2],
                    titleBar.getWidth() / 2f, titleBar.getHeight() / 2f, 0));
        }
        // Up to 100 frames of 16 ms, 1.6 s in all, let the smooth scroll reach the top; the loop
        // stops early once it does.
        for (int frame = 0; frame < 100 && list.getFirstVisiblePosition() > 0; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, list.getFirstVisiblePosition());
    }
}
