/*
 * Reads bytes into an okio Buffer, exposes its Timeout, and can be closed.
 */
package net.io;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
