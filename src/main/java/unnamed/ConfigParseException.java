/*
 * Exception carrying an ErrorStatus message; each constructor parses status.code, so a non-numeric
 * code throws NumberFormatException.
 */
package unnamed;

public final class ConfigParseException extends Exception {
    public ConfigParseException(ErrorStatus status) {
        super(status.message);
        Integer.parseInt(status.code);
    }

    public ConfigParseException(ErrorStatus status, Exception cause) {
        super(status.message);
        Integer.parseInt(status.code);
        cause.getMessage();
    }
}
