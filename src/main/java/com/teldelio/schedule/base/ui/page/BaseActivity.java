/*
 * Abstract AppCompatActivity subclass with no added members, for screens to extend.
 */
package com.teldelio.schedule.base.ui.page;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

}
