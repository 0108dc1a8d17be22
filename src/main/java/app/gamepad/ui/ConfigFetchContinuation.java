package app.gamepad.ui;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import app.gamepad.screen.TaskFactory;
import callbacks.TaggedTask;
import failures.ClientException;
import failures.FetchException;
import installations.TokenResult;
import remoteconfig.CacheClient;
import remoteconfig.CacheWriteTask;
import remoteconfig.ConfigContainer;
import remoteconfig.FetchHandler;
import remoteconfig.FetchResponse;
import remoteconfig.ResponseContinuation;
import tasks.PendingTask;
import tasks.TaskContinuation;

/**
 * Runs a remote-config fetch once the installation ID and auth token tasks have finished. The
 * fields are typed Object and cast when used, so a wrong type fails there with ClassCastException.
 */
public final class ConfigFetchContinuation implements TaskContinuation {
    public final Object handle;
    public final Object installationIdTask;
    public final Object authTokenTask;
    public final Object fetchDate;
    public final Object customHeaders;

    public ConfigFetchContinuation(Object handle, Object installationIdTask, Object authTokenTask,
                                   Object fetchDate, Object customHeaders) {
        this.handle = handle;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchDate = fetchDate;
        this.customHeaders = customHeaders;
    }

    @Override
    public Object continueFetch(PendingTask fetchHandle) {
        Date fetchDate = (Date) this.fetchDate;
        HashMap customHeaders = (HashMap) this.customHeaders;
        FetchHandler fetcher = (FetchHandler) handle;
        fetcher.getClass();
        PendingTask installationIdTask = (PendingTask) this.installationIdTask;
        // A failed prerequisite gives a failed task that wraps its exception, and nothing is
        // thrown. The ID task is checked before the token task.
        if (!installationIdTask.isSuccessful()) {
            return TaskFactory.forException(new ClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        PendingTask authTokenTask = (PendingTask) this.authTokenTask;
        if (!authTokenTask.isSuccessful()) {
            return TaskFactory.forException(new ClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
        }
        String installationId = (String) installationIdTask.getResult();
        String installationTokenResult = ((TokenResult) authTokenTask.getResult()).token;
        try {
            FetchResponse fetchResponse = fetcher.fetch(installationId, installationTokenResult, fetchDate,
                    customHeaders);
            PendingTask fetchTask;
            // A nonzero status is returned as it is, with no cache write. Status 0 first writes
            // the configs through the cache client's executor, then finishes on the fetcher's
            // executor with the original response.
            if (fetchResponse.status != 0) {
                fetchTask = TaskFactory.forResult(fetchResponse);
            } else {
                CacheClient responseCache = fetcher.cacheClient;
                ConfigContainer fetchResponse2 = fetchResponse.configs;
                responseCache.getClass();
                CacheWriteTask cacheWrite = new CacheWriteTask(responseCache, fetchResponse2);
                Executor executor = responseCache.executor;
                PendingTask cacheWriteTask =
                        TaskFactory.call(executor, cacheWrite);
                fetchTask = cacheWriteTask
                        .continueWithTask(executor, new TaggedTask(responseCache, 17, fetchResponse2))
                        .continueWithTask(fetcher.executor, new ResponseContinuation(fetchResponse));
            }
            return fetchTask;
        } catch (FetchException e) {
            return TaskFactory.forException(e);
        }
    }
}
