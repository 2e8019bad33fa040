package com.mirato.schedule.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.mirato.schedule.R;
import com.mirato.schedule.ui.activity.base.BaseFragmentAcitivity;
import com.mirato.schedule.ui.view.Titlebar;

/**
 * The older app's main page: the schedule list under a title bar, and the left drawer, which the
 * title bar's menu button opens.
 */
public class MainPageActivity extends BaseFragmentAcitivity {
    private View drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main_page);
        drawer = findViewById(R.id.left_drawer);
        drawer.setVisibility(View.GONE);
        ((Titlebar) findViewById(R.id.title_bar)).setLeftBtnClk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void closeDrawer() {
        drawer.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (drawer.getVisibility() == View.VISIBLE) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
