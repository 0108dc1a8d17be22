// Stand-in (stubs/main) for firebase-config's continuation that ends a fetch with its response once
// the configs are cached (not served). A failed cache step fails the fetch.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ResponseContinuation implements Continuation<Object, Task<FetchResponse>> {
    public final FetchResponse response;

    public ResponseContinuation(FetchResponse response) {
        this.response = response;
    }

    @Override
    public Task<FetchResponse> then(Task<Object> cached) {
        cached.getResult();
        return Tasks.forResult(response);
    }
}
