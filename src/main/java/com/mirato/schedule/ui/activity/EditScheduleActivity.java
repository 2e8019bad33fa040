/*
 * Its one member is the intent action string that callers set to open the editor in create mode.
 */
package com.mirato.schedule.ui.activity;

import com.mirato.schedule.ui.activity.base.BaseActivity;

/**
 * The older app's schedule editor, opened to create a schedule (ACTION_CREATE) or with a tapped
 * one; nothing of it is left but its name.
 */
public class EditScheduleActivity extends BaseActivity {
    public static final String ACTION_CREATE = "com.mirato.schedule.action.CREATE_SCHEDULE";
}
