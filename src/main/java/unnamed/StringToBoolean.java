/*
 * Maps null, empty, whitespace-only or the literal "null" text to FALSE, and any other string to
 * TRUE.
 */
package unnamed;

public abstract class StringToBoolean {
    public static Boolean toValidBoolean(String str) {
        return (str == null || str.length() == 0 || str.trim().length() == 0 || "null".equals(str) || str.equals("")) ? Boolean.FALSE : Boolean.TRUE;
    }
}
