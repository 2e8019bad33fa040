/*
 * Abstract Application subclass with no members; subclasses supply all behaviour.
 */
package com.teldelio.schedule.base.app;

import android.app.Application;

public abstract class BaseApplication extends Application {

}
