/*
 * Handles a decoded barcode for the scan screen, using the camera provider, context, connection
 * view model and follow-up action captured at construction, and applies all of them to the single
 * barcode string passed to each call.
 */
package app.gamepad.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeDetectedHandler implements Function1<String, Unit> {
    public final ProcessCameraProvider cameraProvider;
    public final Context context;
    public final ConnectionViewModel viewModel;
    public final ClickActionRunnable onScanned;

    public BarcodeDetectedHandler(ProcessCameraProvider cameraProvider, Context context, ConnectionViewModel viewModel, ClickActionRunnable onScanned) {
        this.cameraProvider = cameraProvider;
        this.context = context;
        this.viewModel = viewModel;
        this.onScanned = onScanned;
    }

    @Override
    public final Unit invoke(String barcode) {
        // The captured context and view model are null-checked along with the argument, so a null
        // in any of them throws before the camera is unbound.
        Intrinsics.checkNotNullParameter(this.context, "$ctx");
        Intrinsics.checkNotNullParameter(this.viewModel, "$scanViewModel");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        // The steps run in this order: cameraProvider.unbindAll(), a short toast, storing the raw barcode
        // as the IP, then onScanned. The barcode text is used unchanged as the address.
        this.cameraProvider.unbindAll();
        Toast.makeText(this.context, "Barcode detected: " + barcode, 0).show();
        this.viewModel.updateIp(barcode);
        // onScanned runs only after every earlier step returns; if unbinding, the toast or
        // updateIp throws, it is never called.
        this.onScanned.invoke();
        return Unit.INSTANCE;
    }
}
