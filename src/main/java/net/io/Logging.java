/*
 * Gives the net.io classes one shared Logger, created once when the class loads.
 */
package net.io;

import java.util.logging.Logger;

/** The logger of the net.io timeouts. */
final class Logging {
  static final Logger logger = Logger.getLogger("net.io");

  private Logging() {}
}
