/*
 * Runs on the main executor once the camera provider future has finished. It takes the provider,
 * connects a preview to the PreviewView's surface, and sets ConfigFetchContinuation as the
 * analyzer that receives frames on the given executor. It then replaces any earlier bindings with
 * the back camera bound to the lifecycle owner. The scanner, context, view model and success
 * action are not used here and are passed on to the analyzer.
 */
package app.gamepad.ui;

import android.content.Context;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBinder implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final ExecutorService executor;
    public final BarcodeScanner barcodeScanner;
    public final Context context;
    public final ConnectionViewModel viewModel;
    public final ClickActionRunnable onSuccess;

    public CameraBinder(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, LifecycleOwner lifecycleOwner, PreviewView previewView,
                        ExecutorService executor, BarcodeScanner barcodeScanner, Context context,
                        ConnectionViewModel viewModel, ClickActionRunnable onSuccess) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.executor = executor;
        this.barcodeScanner = barcodeScanner;
        this.context = context;
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        ListenableFuture<ProcessCameraProvider> future = cameraProviderFuture;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        PreviewView previewView = this.previewView;
        ExecutorService executor = this.executor;
        BarcodeScanner barcodeScanner = this.barcodeScanner;
        Context context = this.context;
        ConnectionViewModel viewModel = this.viewModel;
        ClickActionRunnable onSuccess = this.onSuccess;

        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        Intrinsics.checkNotNullParameter(context, "$ctx");
        Intrinsics.checkNotNullParameter(viewModel, "$scanViewModel");

        ProcessCameraProvider cameraProvider;
        try {
            // When this runs as the future's listener, as CameraContentFactory sets it up, the
            // future is already done and get returns at once. A failed or interrupted get is
            // rethrown as IllegalStateException.
            cameraProvider = future.get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }

        CameraSelector backCamera = CameraSelector.DEFAULT_BACK_CAMERA;
        Intrinsics.checkNotNullExpressionValue(backCamera, "DEFAULT_BACK_CAMERA");

        Preview preview = new Preview.Builder().build();
        // Preview frames go to the surface that the PreviewView supplies.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // While the analyzer is busy, older frames are dropped and only the newest waits. A slow
        // scan therefore skips frames instead of building a queue.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();

        // The argument order matters because analyze casts its fields back in this order: scanner,
        // provider, context, view model, success action.
        ConfigFetchContinuation barcodeAnalyzer = new ConfigFetchContinuation(barcodeScanner, cameraProvider, context, viewModel, onSuccess);

        imageAnalysis.setAnalyzer(executor, barcodeAnalyzer);

        try {
            // All earlier use cases are unbound first, so a rebind never stacks on an old binding.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(lifecycleOwner, backCamera, preview, imageAnalysis);
        } catch (Exception e) {
            // A binding failure is only logged, so the preview stays empty and no frames reach the
            // analyzer.
            Log.e("CameraX", "Use case binding failed", e);
        }
    }
}
