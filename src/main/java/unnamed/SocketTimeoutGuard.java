/*
 * Binds a TimeoutGuard to one socket. A timeout closes that socket, and timeout failures are
 * reported as SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Closes the socket when its timeout elapses.
 */
public final class SocketTimeoutGuard extends TimeoutGuard {
  public final Socket socket;

  public SocketTimeoutGuard(Socket socket) {
    Intrinsics.checkNotNullParameter(socket, "socket");
    this.socket = socket;
  }

  @Override
  public final IOException newTimeoutException(IOException cause) {
    // The message is always "timeout". Any given IOException becomes the cause, so its stack trace
    // is kept.
    SocketTimeoutException result = new SocketTimeoutException("timeout");
    if (cause != null) {
      result.initCause(cause);
    }
    return result;
  }

  @Override
  public final void timedOut() {
    Socket socket = this.socket;
    // Close failures are logged and not rethrown, so the timeout callback itself does not fail.
    try {
      socket.close();
    } catch (Exception e) {
      IoLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError e) {
      // Only AssertionErrors that Buffers.isExpected accepts are logged; any other one propagates.
      if (!Buffers.isExpected(e)) {
        throw e;
      }
      IoLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    }
  }

}
