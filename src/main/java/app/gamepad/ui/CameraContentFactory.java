/*
 * Creates the camera view for a composable host. Given a context, it makes a PreviewView that
 * fills its parent and requests the process camera provider. It then registers a CameraBinder to
 * run on the main thread when the provider is ready. The view is returned at once, before any
 * camera is bound, and it stays blank until the binder runs.
 */
package app.gamepad.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraContentFactory implements Function1<Context, PreviewView> {
    public final LifecycleOwner lifecycleOwner;
    public final ExecutorService executor;
    public final BarcodeScanner barcodeScanner;
    public final ConnectionViewModel viewModel;
    public final ClickActionRunnable onSuccess;

    public CameraContentFactory(LifecycleOwner lifecycleOwner, ExecutorService executor,
                                BarcodeScanner barcodeScanner, ConnectionViewModel viewModel,
                                ClickActionRunnable onSuccess) {
        this.lifecycleOwner = lifecycleOwner;
        this.executor = executor;
        this.barcodeScanner = barcodeScanner;
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final PreviewView invoke(Context ctx) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        ExecutorService executor = this.executor;
        BarcodeScanner barcodeScanner = this.barcodeScanner;
        ConnectionViewModel viewModel = this.viewModel;
        ClickActionRunnable onSuccess = this.onSuccess;

        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        Intrinsics.checkNotNullParameter(viewModel, "$scanViewModel");
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(ctx);
        PreviewView previewView = new PreviewView(ctx);
        // A value of -1 is MATCH_PARENT, so the preview fills its parent in both directions.
        previewView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        // The binder runs on the main executor because CameraX binds use cases to a lifecycle on
        // the main thread. Everything the binder needs is captured here, including the same future
        // it will read.
        cameraProviderFuture.addListener(new CameraBinder
                (cameraProviderFuture, lifecycleOwner, previewView,
                        executor, barcodeScanner, ctx, viewModel, onSuccess), ContextCompat.getMainExecutor(ctx));

        // The view is returned before binding completes. Any failure later in the binder shows
        // only as a blank view.
        return previewView;
    }
}
