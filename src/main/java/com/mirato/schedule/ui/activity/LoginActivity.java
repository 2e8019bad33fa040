package com.mirato.schedule.ui.activity;

import com.mirato.schedule.ui.activity.base.BaseActivity;

/**
 * A screen of the older app that the main page's drawer opens; nothing of it is left but its name.
 */
public class LoginActivity extends BaseActivity {
}
