/*
 * Exposes `ZERO`; the static block computes a big integer and two logarithms and discards them.
 */
package unnamed;

import java.math.BigInteger;

public abstract class NumericConstants {
    public static final int ZERO = 0;

    static {
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10.0);
        Math.log(2.0);
    }
}
