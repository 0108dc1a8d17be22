package app.gamepad.ui;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import java.util.concurrent.ExecutorService;

import camera.CameraProvider;
import capture.AnalyzerWrapper;
import capture.CameraSelector;
import capture.ImageAnalysisUseCase;
import capture.PreviewUseCase;
import checks.NullChecks;
import common.TaggedCallback;
import config.ConfigBuilder;
import futures.ChainedFuture;
import options.AnalysisConfig;
import options.ConfigOption;
import options.ConfigValidator;
import options.OptionsBundle;
import options.PreviewConfig;
import preview.CameraPreviewView;
import scan.ScanCallback;

/**
 * Binds a preview and an image-analysis use case to the back camera for the lifecycle owner.
 * CameraContentFactory adds it as a listener of the provider future and runs it on the context's
 * main executor.
 */
public final class CameraBinder implements Runnable {
    public final ChainedFuture cameraProviderFuture;
    public final LifecycleOwner lifecycleOwner;
    public final CameraPreviewView previewView;
    public final ExecutorService executor;
    public final ScanCallback scanListener;
    public final Context context;
    public final ConnectionViewModel viewModel;
    public final ClickActionRunnable scanState;

    public CameraBinder(ChainedFuture cameraProviderFuture, LifecycleOwner lifecycleOwner, CameraPreviewView previewView,
                        ExecutorService executor, ScanCallback scanListener, Context context,
                        ConnectionViewModel viewModel, ClickActionRunnable scanState) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.executor = executor;
        this.scanListener = scanListener;
        this.context = context;
        this.viewModel = viewModel;
        this.scanState = scanState;
    }

    @Override
    public final void run() {
        ChainedFuture future = cameraProviderFuture;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        CameraPreviewView previewView = this.previewView;
        ExecutorService executor = this.executor;
        ScanCallback scanListener = this.scanListener;
        Context context = this.context;
        ConnectionViewModel viewModel = this.viewModel;
        ClickActionRunnable state = this.scanState;

        // These checks run before any camera work, so a null owner, context or view model throws
        // here and nothing is bound.
        NullChecks.checkParameter("$lifecycleOwner", lifecycleOwner);
        NullChecks.checkParameter("$ctx", context);
        NullChecks.checkParameter("$scanViewModel", viewModel);

        // This runs as a listener of this same future, so it has completed by now and get()
        // returns at once.
        CameraProvider cameraProvider = (CameraProvider) future.get();

        CameraSelector DEFAULT_BACK_CAMERA = CameraSelector.DEFAULT_BACK_CAMERA;
        NullChecks.checkExpression("DEFAULT_BACK_CAMERA", DEFAULT_BACK_CAMERA);

        ConfigBuilder cameraSelectorBuilder = new ConfigBuilder(4);
        PreviewConfig selectorConfig = new PreviewConfig(OptionsBundle.from(cameraSelectorBuilder.options));
        // Each config is validated before its use case is built from it, so an invalid option set
        // throws before anything is bound.
        ConfigValidator.validate(selectorConfig);
        PreviewUseCase usePreview = new PreviewUseCase(selectorConfig);
        usePreview.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR;
        usePreview.setSurfaceProvider(previewView.getSurfaceProvider());

        ConfigBuilder analysisBuilder = new ConfigBuilder(3);
        ConfigOption BACKPRESSURE_OPTION = AnalysisConfig.BACKPRESSURE_STRATEGY;
        // Backpressure strategy 0, as named: frames that arrive while the analyzer is busy are not
        // queued behind it.
        int STRATEGY_KEEP_ONLY_LATEST = 0;
        analysisBuilder.options.insertOption(BACKPRESSURE_OPTION, Integer.valueOf(STRATEGY_KEEP_ONLY_LATEST));
        AnalysisConfig analysisConfig = new AnalysisConfig(OptionsBundle.from(analysisBuilder.options));

        ConfigValidator.validate(analysisConfig);
        ImageAnalysisUseCase analysisImageUseCase = new ImageAnalysisUseCase(analysisConfig);

        ConfigFetchContinuation barcodeAnalyzer = new ConfigFetchContinuation(scanListener, cameraProvider, context, viewModel, state);

        // The wrapper's analyzer and executor are set together under its own lock, so a frame
        // never sees one without the other. notifyActive runs only when the first analyzer
        // replaces null.
        synchronized (analysisImageUseCase.analysisLock) {
            AnalyzerWrapper imageAnalysis = analysisImageUseCase.analyzerWrapper;
            TaggedCallback callback = new TaggedCallback(27, barcodeAnalyzer);
            synchronized (imageAnalysis.lock) {
                imageAnalysis.analyzer = callback;
                imageAnalysis.executor = executor;
            }
            if (analysisImageUseCase.analyzer == null) {
                analysisImageUseCase.notifyActive();
            }
            analysisImageUseCase.analyzer = barcodeAnalyzer;
        }

        try {
            // Clearing all bindings first means a second run replaces the earlier use cases
            // instead of adding to them. A binding failure is only logged, and the preview stays
            // empty.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(lifecycleOwner, DEFAULT_BACK_CAMERA, usePreview, analysisImageUseCase);
        } catch (Exception e) {
            Log.e("CameraX", "Use case binding failed", e);
        }
    }
}
