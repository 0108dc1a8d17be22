/*
 * Checks SocketAsyncTimeout, which closes its socket when it times out and builds a
 * SocketTimeoutException with the message "timeout" and an optional cause. It also checks
 * NoOpTimeout, which accepts deadlines and timeouts but never acts on them.
 */
package net.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TimeoutsTest {
  @Test
  public void socketTimeoutClosesItsSocketAndReportsTimeoutWithCause() {
    Socket socket = new Socket();
    SocketAsyncTimeout timeout = new SocketAsyncTimeout(socket);
    // Called directly, with no deadline or I/O involved, so closing the socket is the only effect
    // checked.
    timeout.timedOut();
    assertTrue(socket.isClosed());

    IOException cause = new IOException("read failed");
    IOException e = timeout.newTimeoutException(cause);
    assertTrue(e instanceof SocketTimeoutException);
    assertEquals("timeout", e.getMessage());
    assertSame(cause, e.getCause());
    // A null cause gives an exception without a cause.
    assertEquals(null, timeout.newTimeoutException(null).getCause());
  }

  @Test
  public void noOpTimeoutIgnoresDeadlines() throws IOException {
    NoOpTimeout timeout = new NoOpTimeout();
    // Even a deadline already in the past does not make throwIfReached throw.
    assertSame(timeout, timeout.deadlineNanoTime(System.nanoTime() - 1));
    assertSame(timeout, timeout.timeout(1, TimeUnit.NANOSECONDS));
    timeout.throwIfReached();
  }
}
