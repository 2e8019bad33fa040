/*
 * Callback that receives a CallbackResult together with an int HTTP status.
 */
package unnamed;

public interface ResultCallback3 {
   void accept(CallbackResult result, int httpStatus);
}
