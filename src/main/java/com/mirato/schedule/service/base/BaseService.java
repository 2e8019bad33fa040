/*
 * The base for started services; onBind returns null, so binding to a subclass yields no binder.
 */
package com.mirato.schedule.service.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The older app's services are started, not bound.
 */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
