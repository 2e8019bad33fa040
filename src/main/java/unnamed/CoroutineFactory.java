/*
 * Wraps an Initializer in a ValueHolder whose class depends on the thread-safety mode. The mode is
 * matched by its ordinal. createLazy skips the mode and always builds a LazyTask.
 */
package unnamed;

public abstract class CoroutineFactory {

  public static ValueHolder create(ThreadSafetyMode threadSafetyMode, Initializer initializer) {
    Intrinsics.checkNotNullParameter(threadSafetyMode, "mode");
    ValueHolder result;
    // Ordinal 0 gives LazyTask, 1 gives PublishedTask and 2 gives UnguardedTask. Any other ordinal
    // reaches the default branch and throws.
    switch (threadSafetyMode.ordinal()) {
      case 0:
        result = new LazyTask(initializer);
        break;
      case 1: {
        PublishedTask task = new PublishedTask();
        task.initializer = initializer;
        // Both field-built tasks start with EmptyMarker.INSTANCE in value rather than null.
        task.value = EmptyMarker.INSTANCE;
        result = task;
        break;
      }
      case 2: {
        UnguardedTask task = new UnguardedTask();
        task.initializer = initializer;
        task.value = EmptyMarker.INSTANCE;
        result = task;
        break;
      }
      default:
        throw new UnsupportedModeException();
    }
    return result;
  }

  public static LazyTask createLazy(Initializer initializer) {
    Intrinsics.checkNotNullParameter(initializer, "initializer");
    return new LazyTask(initializer);
  }

}
