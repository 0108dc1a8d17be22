// Stand-in (stubs/main) for the storage write of firebase-config's ConfigCacheClient.put, which is
// not served: stores the configs in the cache's storage.
package remoteconfig;

import java.util.concurrent.Callable;

public final class CacheWriteTask implements Callable<Void> {
    public final CacheClient cache;
    public final ConfigContainer configs;

    public CacheWriteTask(CacheClient cache, ConfigContainer configs) {
        this.cache = cache;
        this.configs = configs;
    }

    @Override
    public Void call() {
        // Only sets a field, whereas the real cache write saves the configs to a file in app
        // storage.
        cache.stored = configs;
        return null;
    }
}
