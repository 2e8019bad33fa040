/*
 * Tests whether a double is a whole number by counting the significand bits below its lowest set
 * bit and comparing that with the exponent.
 */
package unnamed;

public abstract class NumberChecks {

  public static final int DEFAULT_VALUE = 0;

  static {
    Math.log(2D);
  }

  /**
   * Returns whether the value is finite and has no fractional part.
   */
  public static boolean isExactDouble(double number) {
    // Infinity and NaN have exponent 1024, so they return false here.
    if (Math.getExponent(number) > 1023) {
      return false;
    }
    if (number == 0D) {
      return true;
    }
    if (!(Math.getExponent(number) <= 1023)) {
      throw new IllegalArgumentException("not a normal value");
    }
    long significand = Double.doubleToRawLongBits(number) & 0x000FFFFFFFFFFFFFL;
    if (Math.getExponent(number) == -1023)
      significand <<= 1;
    else
      significand |= 1L << 52;
    // For 6.5 the implicit and stored bits end 49 places up, giving 3 fractional-capable bits
    // against exponent 2, so false; 6.0 gives 1 against 2, so true.
    int trailingZeros = Long.numberOfTrailingZeros(significand);
    int numberOfPossibleSignificantBits = 52 - trailingZeros;
    return numberOfPossibleSignificantBits <= Math.getExponent(number);
  }

}
