/*
 * Inflates the main layout, then wires up the title bar. Its left button toggles the drawer view
 * between visible and gone, and a double tap asks the schedule fragment to scroll to the top. The
 * drawer is a plain view that is shown or hidden, not a sliding panel, and closeDrawer lets
 * callers hide it.
 */
package com.mirato.schedule.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.mirato.schedule.R;
import com.mirato.schedule.ui.activity.base.BaseFragmentAcitivity;
import com.mirato.schedule.ui.fragment.MyScheduleFragment;
import com.mirato.schedule.ui.view.Titlebar;

/**
 * The older app's main page: the schedule list under a title bar, and the left drawer, which the
 * title bar's menu button opens; a double tap on the title bar scrolls the list to the top.
 */
public class MainPageActivity extends BaseFragmentAcitivity {
    private View drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main_page);
        drawer = findViewById(R.id.left_drawer);
        // The drawer starts hidden on every creation, including a re-creation after rotation.
        drawer.setVisibility(View.GONE);
        Titlebar titleBar = (Titlebar) findViewById(R.id.title_bar);
        titleBar.setLeftBtnClk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // The fragment is found once here and captured by the double-tap listener below.
        final MyScheduleFragment schedules = (MyScheduleFragment) getSupportFragmentManager()
                .findFragmentById(R.id.my_schedule_fragment);
        titleBar.setOnDoubleClickListener(new Titlebar.DoubleClickListener() {
            @Override
            public void onDoubleClick() {
                schedules.scrollToTop();
            }
        });
    }

    public void closeDrawer() {
        drawer.setVisibility(View.GONE);
    }
}
