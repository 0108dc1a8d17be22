// Stand-in (stubs/main) for firebase-config's ConfigFetchHandler, which is not served. The backend
// call itself (fetchFromBackend, an HTTPS request to Firebase) is left to a subclass.
package remoteconfig;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

import failures.FetchException;

public abstract class FetchHandler {
    public final CacheClient cacheClient;
    public final Executor executor;

    protected FetchHandler(CacheClient cacheClient, Executor executor) {
        this.cacheClient = cacheClient;
        this.executor = executor;
    }

    /**
     * Abstract here, unlike the real handler, which makes the backend call and applies fetch
     * throttling itself.
     */
    public abstract FetchResponse fetch(String installationId, String installationToken, Date fetchTime,
                                        Map<String, String> customHeaders) throws FetchException;
}
