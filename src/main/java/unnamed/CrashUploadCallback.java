/*
 * Completion callback that reports the outcome flag, elapsed time, an upload-type label and a
 * message for the stored list to two static as.a methods.
 */
package unnamed;

import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.as;

import java.util.List;

public final class CrashUploadCallback implements ah {
    public final long start;
    public final boolean upType;
    public final List uploadList;

    public CrashUploadCallback(List list, boolean z, long j) {
        this.start = j;
        this.uploadList = list;
        this.upType = z;
    }

    @Override
    public final void a(boolean z, String str) {
        // Elapsed milliseconds since the start time passed in; start 1000 and now 1350 give 350.
        long currentTimeMillis = System.currentTimeMillis() - this.start;
        String uploadType = this.upType ? "realtime" : "cache";
        as.a(this.uploadList, z, currentTimeMillis, uploadType, str);
        as.a(z, this.uploadList);
    }
}
