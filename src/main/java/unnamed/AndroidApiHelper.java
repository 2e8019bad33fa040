/*
 * Thin static wrappers around single platform calls with fixed arguments: building and configuring
 * an ImageReader, registering a back callback, waiting on a sync fence and reading a framework
 * enum position. The builder returned by newImageReaderBuilder is the object that the setter
 * wrappers take.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.hardware.SyncFence;
import android.icu.text.DateFormat;
import android.media.ImageReader;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidApiHelper {

    public static void configurePrivateFormat(ImageReader.Builder builder) {
        builder.setImageFormat(34);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Passes priority 0, the dispatcher's default priority.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void setUsageFlags(ImageReader.Builder builder) {
        builder.setUsage(0x100L);
    }

    public static void limitImagesToFour(ImageReader.Builder builder) {
        builder.setMaxImages(4);
    }

    public static PackageManager.ApplicationInfoFlags appInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0x80L);
    }

    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static void noOp() {
    }

    public static void awaitFence(SyncFence fence) {
        // Blocks the calling thread, with no timeout, until the fence signals.
        fence.awaitForever();
    }

    public static void limitImagesToFive(ImageReader.Builder builder) {
        builder.setMaxImages(5);
    }

    public static int getHourCycleIndex() {
        // Returns the position of HOUR_CYCLE_11 in its enum, not an hour value.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }
}
