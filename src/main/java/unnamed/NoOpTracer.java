/*
 * Gives AbstractTracer callers an implementation whose start, stop, flush and close ignore their
 * input, plus one shared instance tagged unusedTag.
 */
package unnamed;

/**
 * A tracer whose operations do nothing.
 */
public final class NoOpTracer extends AbstractTracer {

  public static final NoOpTracer UNUSED_TAG = new NoOpTracer("unusedTag");

  public NoOpTracer(String tag) {
    super(tag);
  }

  @Override
  public void start(long cpuTimeMicros) {
  }

  @Override
  public void stop(long cpuTimeMicros) {
  }

  @Override
  public void flush() {
  }

  @Override
  public void close() {
    // no op
  }
}
