/*
 * Runnable whose kind picks one action on target: kind 9 keeps re-entering the current thread's
 * Looper.loop and routes each throwable either back into the loop or to target, kind 23 reads a
 * view's size, and other kinds do nothing.
 */
package unnamed;

import android.view.View;
import android.os.Looper;

import com.teldelio.schedule.MainActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class DispatchRunnable2 implements Runnable {
   public final int kind;
   public final Object target;

   public DispatchRunnable2(Object target, int ordinal) {
      this.kind = ordinal;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      switch(this.kind) {
      case 9:
         // Keeps the main looper alive, swallowing known harmless crashes
         while(true) {
            // The outer loop never ends normally, so case 9 needs no break and never falls into the
            // next case.
            try {
               while(true) {
                  // A normal return from Looper.loop re-enters it at once.
                  Looper.loop();
               }
            } catch (Throwable throwable) {
               StringWriter writer = new StringWriter();
               throwable.printStackTrace(new PrintWriter(writer));
               String trace = writer.toString();
                              Logger2.log("AndroidCrashHandlerModel", trace);
               // Two trace patterns count as harmless: a call on a null layout listener, and an
               // array index error raised from one named package; both substrings of a pattern
               // must appear.
               if (trace.contains("java.lang.NullPointerException") && trace.contains("Attempt to invoke interface method 'void android.view.ViewTreeObserver$OnGlobalLayoutListener.onGlobalLayout()' on a null object reference")
                     || trace.contains("java.lang.ArrayIndexOutOfBoundsException") && trace.contains("cn.jiguang.")) {
                  continue;
               }

               // Any other throwable goes to target, which must be a
               // Thread.UncaughtExceptionHandler; if the handler returns, the outer loop starts
               // the looper again.
               Thread thread = Thread.currentThread();
               ((Thread.UncaughtExceptionHandler)target).uncaughtException(thread, throwable);
            }
         }
      case 23:
         MainActivity.Companion companion = MainActivity.Companion;
         View view = (View)target;
         // Both sizes are read and discarded; target must be a View or the cast throws.
         view.getWidth();
         view.getHeight();
         break;
      }

   }
}
