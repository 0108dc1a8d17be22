// Stand-in (stubs/main) for firebase-config's ConfigCacheClient.put continuation (not served):
// after the storage write, keeps the configs in the cache's memory and gives them on. A failed
// write fails the chain. 17 is the only kind the code uses.
package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remoteconfig.CacheClient;
import remoteconfig.ConfigContainer;

public final class TaggedTask implements Continuation<Object, Task<ConfigContainer>> {
    public final CacheClient cache;
    public final int kind;
    public final ConfigContainer configs;

    public TaggedTask(CacheClient cache, int kind, ConfigContainer configs) {
        this.cache = cache;
        this.kind = kind;
        this.configs = configs;
    }

    @Override
    public Task<ConfigContainer> then(Task<Object> written) {
        written.getResult();
        // kind is never read, so the configs always go into memory, whereas Firebase's put can be
        // told to skip that step.
        cache.container = configs;
        return Tasks.forResult(configs);
    }
}
