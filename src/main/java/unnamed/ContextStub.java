/*
 * A ContextHolder whose getContext always throws a NullPointerException.
 */
package unnamed;

import android.content.Context;

public final class ContextStub extends ContextHolder {
   @Override
   public final Context getContext() {
      throw null;
   }
}
