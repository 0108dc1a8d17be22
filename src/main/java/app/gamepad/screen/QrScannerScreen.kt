/*
 * Shows a logo header above a square panel that follows the connection state collected from the
 * view model. While idle or disconnected the panel is a camera preview; in every other state it is
 * a message button from ShowMessage whose click action depends on the state. The preview view is
 * built by CameraContentFactory from the lifecycle owner, a remembered single-thread executor, a
 * remembered barcode scanner client, the view model and onSuccess. In the connected state a
 * LaunchedEffect also runs DelayedDisconnect built from onBack. The executor and scanner live as
 * long as the screen stays composed and are released together when it is disposed.
 */
package app.gamepad.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.gamepad.ui.theme.AppFontFamily
import app.gamepad.ui.theme.ButtonContentColor
import app.gamepad.ui.theme.ScreenBackground
import app.gamepad.ui.CameraContentFactory
import app.gamepad.ui.ClickActionRunnable
import app.gamepad.ui.DelayedDisconnect
import app.gamepad.ui.ConnectedState
import app.gamepad.ui.ConnectingState
import app.gamepad.ui.ConnectionActionRunnable
import app.gamepad.ui.ErrorState
import com.lanmedex.wxgamepad.ConnectionViewModel
import app.gamepad.ui.DisconnectedState
import app.gamepad.ui.IdleState
import com.lanmedex.wxgamepad.R
import app.gamepad.ui.RouteProvider
import com.google.mlkit.vision.barcode.BarcodeScanning
import java.util.concurrent.Executors

/**
 * Shows the camera preview for scanning while idle or disconnected, and a
 * message button for the other connection states.
 */
@Composable
fun QrScannerScreen(
    scanViewModel: ConnectionViewModel,
    onSuccess: ClickActionRunnable,
    onBack: ClickActionRunnable
) {
    val context = LocalContext.current
    // Single background thread handed to the camera view.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so recompositions reuse one client, which the DisposableEffect below closes.
    val scanner = remember { BarcodeScanning.getClient() }
    // Each new connectionState value recomposes the screen and reselects the panel below; being
    // delegated, state cannot be smart-cast, hence the explicit ErrorState cast.
    val state by scanViewModel.connectionState.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize().background(ScreenBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The end padding narrows the row by 48dp on the right, so its centered logo and title sit
        // 24dp left of the screen's center.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.header_logo),
                contentDescription = "QR Code Scanner",
                modifier = Modifier.size(200.dp)
            )
            Text(
                text = "Wx Ip Qr Code Scanner",
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
        }

        when (state) {
            IdleState, DisconnectedState -> {
                // The preview leaves composition as soon as state moves to any other branch, and
                // is rebuilt by the factory when it returns.
                AndroidView(
                    factory = CameraContentFactory(
                        lifecycleOwner, cameraExecutor, scanner, scanViewModel, onSuccess
                    ),
                    modifier = Modifier
                        .width(400.dp)
                        .height(400.dp)
                        .padding(48.dp)
                        .clip(RoundedCornerShape(24.dp))
                )
            }

            ConnectedState -> {
                ShowMessage("Click to Restart Scanning", R.drawable.ic_qrcode, { RouteProvider(2).invoke() })
                // Keyed on state, the effect starts when this branch enters composition and is
                // cancelled when state leaves ConnectedState.
                LaunchedEffect(state, DelayedDisconnect(onBack))
            }

            is ErrorState -> {
                ShowMessage(
                    (state as ErrorState).message,
                    R.drawable.ic_error,
                    ConnectionActionRunnable(scanViewModel, 2)
                )
            }

            // Error and connecting states both use ConnectionActionRunnable but pass it different
            // numbers.
            ConnectingState -> {
                ShowMessage("Please wait", R.drawable.ic_camera, ConnectionActionRunnable(scanViewModel, 3))
            }
        }
    }

    // Keyed on Unit, so it is set up once, and onDispose runs only when the whole screen leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose { cameraExecutor.shutdown(); scanner.close() }
    }
}

/**
 * Draws a large white rounded button with an icon above a message, running handler on click; used
 * for every state without the camera preview.
 */
@Composable
fun ShowMessage(
    text: String,
    @DrawableRes id: Int,
    handler: () -> Unit
) {
    // Sized like the camera panel, the 48dp padding leaves a 304dp visible button, which drops
    // from 16dp to 4dp elevation while pressed.
    Button(
        onClick = handler,
        modifier = Modifier
            .width(400.dp)
            .height(400.dp)
            .padding(48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = ButtonContentColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 16.dp,
            pressedElevation = 4.dp
        )
    ) {
        // No content description, since the Text beside it already gives the button its readable
        // label.
        Icon(painter = painterResource(id), contentDescription = null)
        Text(text = text)
    }
}
