/*
 * Per-thread values whose starting value depends on type: 0 gives each thread its own new Random,
 * 1 gives Integer 0, and any other value gives Long 0.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalDefault extends ThreadLocal {
    public final int type;

    public ThreadLocalDefault(int type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        switch (this.type) {
            case 0:
                return new Random();
            case 1:
                return Integer.valueOf(0);
            default:
                return Long.valueOf(0L);
        }
    }
}
