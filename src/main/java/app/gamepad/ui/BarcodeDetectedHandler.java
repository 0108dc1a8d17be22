package app.gamepad.ui;

import android.content.Context;
import android.widget.Toast;

import com.lanmedex.wxgamepad.ConnectionViewModel;

import M.e_2;

public final class BarcodeDetectedHandler implements n5.c_2 {
    public final e_2 scanner;
    public final Context context;
    public final ConnectionViewModel viewModel;
    public final ClickActionRunnable onScanned;

    public BarcodeDetectedHandler(e_2 qrCodeScanner, Context appContext, ConnectionViewModel connectionViewModel, ClickActionRunnable onScanned) {
        this.scanner = qrCodeScanner;
        this.context = appContext;
        this.viewModel = connectionViewModel;
        this.onScanned = onScanned;
    }

    @Override
    public final Object l(Object obj) {
        String barcode = (String) obj;
        o5.h.f("$ctx", this.context);
        o5.h.f("$scanViewModel", this.viewModel);
        o5.h.f("barcode", barcode);
        // The steps run in this order: scanner.f(), a short toast, storing the raw barcode as the
        // IP, then onScanned. The barcode text is used unchanged as the address.
        this.scanner.f();
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, "Barcode detected: " + barcode, 0).show();
        this.viewModel.updateIp(barcode);
        this.onScanned.c();
        return b5.x_2.a;
    }
}
