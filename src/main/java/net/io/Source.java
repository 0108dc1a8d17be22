package net.io;

import java.io.Closeable;

/**
 * A readable stream that fills a Buffer and exposes the Timeout governing its reads.
 */
public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
