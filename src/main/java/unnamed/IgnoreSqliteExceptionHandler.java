/*
 * Uncaught-exception handler that silently drops SQLiteException and its subclasses and rethrows
 * every other throwable wrapped in a RuntimeException.
 */
package unnamed;

import android.database.sqlite.SQLiteException;

public final class IgnoreSqliteExceptionHandler implements Thread.UncaughtExceptionHandler {
   @Override
   public final void uncaughtException(Thread thread, Throwable error) {
      if(!(error instanceof SQLiteException)) {
         throw new RuntimeException(error);
      }
   }
}
