// Stand-in (stubs/main) for firebase-config's ConfigFetchHandler.FetchResponse, which is not served.
// status 0 is BACKEND_UPDATES_FETCHED (new configs), 1 BACKEND_HAS_NO_UPDATES, 2 LOCAL_STORAGE_USED.
package remoteconfig;

public final class FetchResponse {
    public final int status;
    /**
     * No backend fetch time is kept, unlike the real response.
     */
    public final ConfigContainer configs;

    public FetchResponse(int status, ConfigContainer configs) {
        this.status = status;
        this.configs = configs;
    }
}
