/*
 * Abstract type joining LifecycleCallback with the dialog cancel listener, so subclasses must
 * implement onCancel.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class DialogCancelLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
}
