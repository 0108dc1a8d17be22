/*
 * Lets socket-closing code tell Android's getsockname failure, which okio detects, apart from
 * other AssertionErrors.
 */
package net.io;

import okio.Okio;

/** Which errors from closing a socket are known platform faults, safe to log and ignore. */
final class SocketErrors {
  private SocketErrors() {}

  /** Android's getsockname() failure, which okio recognises. */
  static boolean isIgnorableError(AssertionError e) {
    return Okio.isAndroidGetsocknameError(e);
  }
}
