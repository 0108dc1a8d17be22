package app.gamepad.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.util.concurrent.ExecutorService;

import adapters.FunctionAdapter;
import app.gamepad.screen.ContextExecutors;
import app.gamepad.screen.FutureAdapter;
import callbacks.TaggedTask;
import camera.CameraProvider;
import camera.ContextCallback;
import capture.CameraInitializer;
import checks.NullChecks;
import common.TaggedCallback;
import concurrent.PendingFuture;
import executors.DirectExecutor;
import functions.FloatSupplier;
import futures.ChainedFuture;
import futures.FutureTransforms;
import preview.CameraPreviewView;
import scan.ScanCallback;
import util.ExecutorProvider;

/**
 * Builds a camera preview view for the given context and returns it at once. Camera binding
 * happens later, when the provider future completes.
 */
public final class CameraContentFactory implements FloatSupplier {
    public final LifecycleOwner lifecycleOwner;
    public final ExecutorService executor;
    public final ScanCallback scanListener;
    public final ConnectionViewModel viewModel;
    public final ClickActionRunnable scanState;

    public CameraContentFactory(LifecycleOwner lifecycleOwner, ExecutorService executor,
                                ScanCallback scanListener, ConnectionViewModel viewModel,
                                ClickActionRunnable scanState) {
        this.lifecycleOwner = lifecycleOwner;
        this.executor = executor;
        this.scanListener = scanListener;
        this.viewModel = viewModel;
        this.scanState = scanState;
    }

    @Override
    public final Object invoke(Object obj) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        ExecutorService executor = this.executor;
        ScanCallback scanListener = this.scanListener;
        ConnectionViewModel viewModel = this.viewModel;
        ClickActionRunnable state = this.scanState;

        Context ctx = (Context) obj;
        NullChecks.checkParameter("$lifecycleOwner", lifecycleOwner);
        NullChecks.checkParameter("$scanViewModel", viewModel);
        NullChecks.checkParameter("ctx", ctx);

        PendingFuture cameraProviderFuture;

        CameraProvider provider = CameraProvider.INSTANCE;
        // The provider future is created at most once under the lock and reused by every later
        // call. Only the first caller's context starts initialization.
        synchronized (provider.lock) {
            cameraProviderFuture = provider.providerFuture;
            if (cameraProviderFuture == null) {
                CameraInitializer initializer = new CameraInitializer(ctx);
                TaggedTask initTask = new TaggedTask(provider, 5, initializer);
                cameraProviderFuture = FutureAdapter.getFuture(initTask);
                provider.providerFuture = cameraProviderFuture;
            }
        }

        ContextCallback contextCallback = new ContextCallback(ctx, 0);
        TaggedCallback providerCallback = new TaggedCallback(16, contextCallback);
        DirectExecutor directExecutor = ExecutorProvider.directExecutor();
        // The transform uses a direct executor, so the callback runs on whichever thread completes
        // the provider future.
        ChainedFuture providerChain = FutureTransforms.transform
                (cameraProviderFuture, new FunctionAdapter(providerCallback), directExecutor);
        CameraPreviewView previewView = new CameraPreviewView(ctx);
        // -1 is MATCH_PARENT, so the preview fills its parent in both dimensions.
        previewView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        // The binder receives the chained future itself and reads its result once it completes.
        providerChain.addListener(new CameraBinder
                (providerChain, lifecycleOwner, previewView,
                        executor, scanListener, ctx, viewModel, state), ContextExecutors.mainExecutor(ctx));

        return previewView;
    }
}
