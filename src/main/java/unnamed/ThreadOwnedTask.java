/*
 * Wraps a task in an AbstractOwnableSynchronizer so that a thread can be recorded as its owner
 * through setOwner; toString shows the wrapped task's text.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedTask extends AbstractOwnableSynchronizer implements Runnable {
   public final WrappedTask task;

   public ThreadOwnedTask(WrappedTask task) {
      this.task = task;
   }

   public static void setOwner(ThreadOwnedTask ownedTask, Thread thread) {
      ownedTask.setExclusiveOwnerThread(thread);
   }

   @Override
   public final void run() {
   }

   @Override
   public final String toString() {
      return this.task.toString();
   }
}
