/*
 * Reports cancellation when the inherited value field holds a CancellationState instance.
 */
package unnamed;

public abstract class CancellableFuture extends SettableFutureBase implements TrustedMarker {
   @Override
   public final boolean isCancelled() {
      return this.value instanceof CancellationState;
   }
}
