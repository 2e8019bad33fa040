/*
 * Checked exception that carries a numeric error code: callers either give the code directly or
 * wrap a cause and get code 13. Both constructors first pass the message through op1.d.
 */
package unnamed;

public final class ValidationException extends Exception {
  public final int errorCode;

  public ValidationException(String message, int errorCode) {
    super(requireMessage(message));
    this.errorCode = errorCode;
  }

  public ValidationException(String message, Exception cause) {
    super(requireMessage(message), (Throwable) cause);
    this.errorCode = 13;
  }

  // Rejects an empty message before it reaches the superclass
  private static String requireMessage(String message) {
    op1.d(message, "Provided message must not be empty.");
    return message;
  }
}
