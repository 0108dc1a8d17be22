/*
 * When the timeout fires, timedOut closes the socket so blocked reads and writes on it end, and
 * newTimeoutException wraps the cause in a SocketTimeoutException.
 */
package net.io;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;
import okio.AsyncTimeout;

/** Asynchronous timeout that closes its socket when it fires. */
public final class SocketAsyncTimeout extends AsyncTimeout {
  public final Socket socket;

  public SocketAsyncTimeout(Socket socket) {
    this.socket = socket;
  }

  @Override
  public final void timedOut() {
    Socket socket = this.socket;
    try {
      socket.close();
    } catch (Exception e) {
      Logger logger = Logging.logger;
      Level level = Level.WARNING;
      String message = "Failed to close timed out socket " + socket;
      logger.log(level, message, e);
    } catch (AssertionError e) {
      // An AssertionError is swallowed and logged only when SocketErrors deems it ignorable.
      // Otherwise it propagates.
      if (SocketErrors.isIgnorableError(e)) {
        Logger logger = Logging.logger;
        Level level = Level.WARNING;
        String message = "Failed to close timed out socket " + socket;
        logger.log(level, message, e);
      } else {
        throw e;
      }
    }
  }

  public final IOException newTimeoutException(IOException cause) {
    SocketTimeoutException exception = new SocketTimeoutException("timeout");
    // With a null cause the returned exception has no cause set.
    if (cause != null) {
      exception.initCause(cause);
    }
    return exception;
  }
}
