/*
 * Static create() returns a new NoRetryFailureHandler built with a null argument.
 */
package unnamed;

public abstract class BuilderFactory {
  public static NoRetryFailureHandler create() {
    return new NoRetryFailureHandler(null);
  }
}
