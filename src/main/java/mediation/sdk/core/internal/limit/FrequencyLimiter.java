/*
 * Process-wide sliding-window limiter that admits at most maxCount events per windowMillis,
 * remembering the times of admitted events in a queue. setLimit and isRateLimited both lock the
 * class object, the same lock the singleton creation uses. A limit of zero or below in either
 * value disables limiting.
 */
package mediation.sdk.core.internal.limit;

import java.util.LinkedList;
import java.util.Queue;

public class FrequencyLimiter {
    private static volatile FrequencyLimiter instance;
    private long maxCount;
    private long windowMillis;
    private final Queue<Long> timestamps = new LinkedList<>();

    public void setLimit(long max, long window) {
        synchronized (FrequencyLimiter.class) {
            // Setting the same limit again keeps the history; changing it discards recorded
            // events.
            if (maxCount != max || windowMillis != window) {
                maxCount = max;
                windowMillis = window;
                timestamps.clear();
            }
        }
    }

    public boolean isRateLimited() {
        synchronized (FrequencyLimiter.class) {
            if (maxCount <= 0 || windowMillis <= 0) {
                return false;
            }
            long now = System.currentTimeMillis();
            // Example with max 3 and window 1000: calls at 0, 100, 200 are admitted; a call at 500
            // sees oldest 0 within 1000 and is limited, unrecorded; a call at 1100 drops 0 and
            // records 1100.
            if (timestamps.size() >= maxCount) {
                while (timestamps.size() > maxCount) {
                    timestamps.poll();
                }
                long first = timestamps.peek();
                // Math.abs also keeps the call limited when the clock has moved backwards by no
                // more than the window.
                if (Math.abs(now - first) <= windowMillis) {
                    return true;
                } else {
                    timestamps.poll();
                    timestamps.offer(now);
                    return false;
                }
            } else {
                timestamps.offer(now);
                return false;
            }
        }
    }

    private FrequencyLimiter() {
    }

    public static FrequencyLimiter getInstance() {
        if (instance == null) {
            synchronized (FrequencyLimiter.class) {
                if (instance == null) {
                    instance = new FrequencyLimiter();
                }
            }
        }
        return instance;
    }
}
