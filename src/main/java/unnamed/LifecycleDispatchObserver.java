/*
 * Forwards each lifecycle event to one of two static handlers chosen by kind: 0 sends it to
 * Lifecycle.a with target as a StateHolder, and any other kind sends it to SavedStateRegistry.a
 * with target as that registry.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
   public final int kind;
   public final Object target;

   public LifecycleDispatchObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      switch(this.kind) {
      case 0:
         Lifecycle.a((StateHolder)this.target, owner, event);
         break;
      default:
         SavedStateRegistry.a((SavedStateRegistry)this.target, owner, event);
      }

   }
}
