// Stand-in (stubs/main) for firebase-config's ConfigCacheClient, which is not served: configs are
// written to storage (CacheWriteTask) on its executor, then kept in memory (callbacks.TaggedTask).
package remoteconfig;

import java.util.concurrent.Executor;

public final class CacheClient {
    public final Executor executor;
    /**
     * Plain fields stand in for the real client's get and put, so nothing is read from or written
     * to disk.
     */
    public volatile ConfigContainer stored;
    public volatile ConfigContainer container;

    public CacheClient(Executor executor) {
        this.executor = executor;
    }
}
