/*
 * Runnable that forwards a stored result code and Intent to one of four static ImagePickerDelegate
 * methods, chosen by kind when it runs.
 */
package unnamed;

import android.content.Intent;

import io.flutter.plugins.imagepicker.ImagePickerDelegate;

public final class ImagePickerTask implements Runnable {
    public final ImagePickerDelegate delegate;
    public final int resultCode;
    public final int kind;
    public final Intent intent;

    /**
     * Argument order differs from field order: the int before the Intent is the result code, and
     * the trailing int is the kind.
     */
    public ImagePickerTask(ImagePickerDelegate delegate, int i, Intent intent, int i2) {
        this.kind = i2;
        this.delegate = delegate;
        this.resultCode = i;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // kind 0 calls d, 1 calls a, 2 calls f, and any other value calls c.
        switch (this.kind) {
            case 0:
                ImagePickerDelegate.d(this.delegate, this.resultCode, this.intent);
                return;
            case 1:
                ImagePickerDelegate.a(this.delegate, this.resultCode, this.intent);
                return;
            case 2:
                ImagePickerDelegate.f(this.delegate, this.resultCode, this.intent);
                return;
            default:
                ImagePickerDelegate.c(this.delegate, this.resultCode, this.intent);
                return;
        }
    }
}
