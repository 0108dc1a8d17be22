/*
 * Opens the system settings page for this app when the dialog button is pressed, whichever button
 * or dialog triggered it.
 */
package app.gamepad.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanmedex.wxgamepad.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public OpenSettingsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // fromParts builds a "package:" URI from the app's package name, which points the settings
        // intent at this app.
        intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
        mainActivity.startActivity(intent);
    }
}
