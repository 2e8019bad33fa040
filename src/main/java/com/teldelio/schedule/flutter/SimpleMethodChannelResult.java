/*
 * Base result callback whose three methods do nothing by default, so subclasses override only the
 * outcomes they need. error still rejects a null errorCode.
 */
package com.teldelio.schedule.flutter;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultCallback4;

public abstract class SimpleMethodChannelResult implements ResultCallback4 {

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }

    @Override
    public void notImplemented() { }

    @Override
    public void success(Object result) { }

}
