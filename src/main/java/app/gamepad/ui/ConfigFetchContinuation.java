package app.gamepad.ui;

import android.content.Context;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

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

/**
 * Runs a remote-config fetch once the installation ID and auth token tasks have finished. The
 * fields are typed Object and cast when used, so a wrong type fails there with ClassCastException.
 * CameraBinder uses the class as its image analyzer, with the fields holding the barcode scanner,
 * camera provider, context, view model and success action (see analyze).
 */
public final class ConfigFetchContinuation implements Continuation, ImageAnalysis.Analyzer {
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
    public Object then(Task task) {
        Date fetchDate = (Date) this.fetchDate;
        HashMap customHeaders = (HashMap) this.customHeaders;
        FetchHandler fetcher = (FetchHandler) handle;
        fetcher.getClass();
        Task installationIdTask = (Task) this.installationIdTask;
        // A failed prerequisite gives a failed task that wraps its exception, and nothing is
        // thrown. The ID task is checked before the token task.
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new ClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        Task authTokenTask = (Task) this.authTokenTask;
        if (!authTokenTask.isSuccessful()) {
            return Tasks.forException(new ClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
        }
        String installationId = (String) installationIdTask.getResult();
        String installationToken = ((TokenResult) authTokenTask.getResult()).token;
        try {
            FetchResponse fetchResponse = fetcher.fetch(installationId, installationToken, fetchDate,
                    customHeaders);
            Task fetchTask;
            // A nonzero status is returned as it is, with no cache write. Status 0 first writes
            // the configs through the cache client's executor, then finishes on the fetcher's
            // executor with the original response.
            if (fetchResponse.status != 0) {
                fetchTask = Tasks.forResult(fetchResponse);
            } else {
                CacheClient responseCache = fetcher.cacheClient;
                ConfigContainer configs = fetchResponse.configs;
                CacheWriteTask cacheWrite = new CacheWriteTask(responseCache, configs);
                Executor executor = responseCache.executor;
                Task cacheWriteTask =
                        Tasks.call(executor, cacheWrite);
                fetchTask = cacheWriteTask
                        .continueWithTask(executor, new TaggedTask(responseCache, 17, configs))
                        .continueWithTask(fetcher.executor, new ResponseContinuation(fetchResponse));
            }
            return fetchTask;
        } catch (FetchException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Runs the frame through the scanner and hands the barcodes to ActionLambda's barcode branch,
     * which unbinds the camera and runs the success action for the first "192." value. The frame
     * is closed once the scan has finished, whether it found anything or failed.
     */
    @Override
    public void analyze(ImageProxy imageProxy) {
        BarcodeScanner scanner = (BarcodeScanner) handle;
        ProcessCameraProvider cameraProvider = (ProcessCameraProvider) installationIdTask;
        Context context = (Context) authTokenTask;
        ConnectionViewModel viewModel = (ConnectionViewModel) fetchDate;
        ClickActionRunnable onSuccess = (ClickActionRunnable) customHeaders;
        InputImage image = InputImage.fromMediaImage(imageProxy.getImage(), imageProxy.getImageInfo().getRotationDegrees());
        ActionLambda barcodeAction = new ActionLambda(new BarcodeDetectedHandler(cameraProvider, context, viewModel, onSuccess),
                3, new ClickActionRunnable(3, cameraProvider));
        scanner.process(image)
                .addOnSuccessListener(barcodes -> barcodeAction.invoke(barcodes))
                .addOnCompleteListener(task -> imageProxy.close());
    }
}
