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

/**
 * Builds a camera preview view for the given context and returns it at once. Camera binding
 * happens later, when the provider future completes.
 */
public final class CameraContentFactory implements Function1<Context, PreviewView> {
    public final LifecycleOwner lifecycleOwner;
    public final ExecutorService executor;
    public final BarcodeScanner scanListener;
    public final ConnectionViewModel viewModel;
    public final ClickActionRunnable scanState;

    public CameraContentFactory(LifecycleOwner lifecycleOwner, ExecutorService executor,
                                BarcodeScanner scanListener, ConnectionViewModel viewModel,
                                ClickActionRunnable scanState) {
        this.lifecycleOwner = lifecycleOwner;
        this.executor = executor;
        this.scanListener = scanListener;
        this.viewModel = viewModel;
        this.scanState = scanState;
    }

    @Override
    public final PreviewView invoke(Context obj) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        ExecutorService executor = this.executor;
        BarcodeScanner scanListener = this.scanListener;
        ConnectionViewModel viewModel = this.viewModel;
        ClickActionRunnable state = this.scanState;

        Context ctx = (Context) obj;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        Intrinsics.checkNotNullParameter(viewModel, "$scanViewModel");
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        // The provider future is created at most once under the lock and reused by every later
        // call. Only the first caller's context starts initialization.
        ListenableFuture<ProcessCameraProvider> providerChain = ProcessCameraProvider.getInstance(ctx);
        PreviewView previewView = new PreviewView(ctx);
        // -1 is MATCH_PARENT, so the preview fills its parent in both dimensions.
        previewView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        // The binder receives the chained future itself and reads its result once it completes.
        providerChain.addListener(new CameraBinder
                (providerChain, lifecycleOwner, previewView,
                        executor, scanListener, ctx, viewModel, state), ContextCompat.getMainExecutor(ctx));

        return previewView;
    }
}
