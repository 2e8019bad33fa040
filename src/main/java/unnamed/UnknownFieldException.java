/*
 * Validation error for a field that is not recognized, built either from a field number or from a
 * finished message.
 */
package unnamed;

public class UnknownFieldException extends ValidationException2 {
    public UnknownFieldException(int fieldNumber) {
        super(CrashReporter.concat(fieldNumber, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
