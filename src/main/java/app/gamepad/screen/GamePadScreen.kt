package app.gamepad.screen

import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gamepad.data.ButtonConfig
import app.gamepad.ui.ButtonActionHandler
import app.gamepad.ui.ButtonClickHandler
import app.gamepad.ui.ButtonPressHandler
import app.gamepad.ui.ClickActionHandler
import app.gamepad.ui.ConnectionActionRunnable
import app.gamepad.ui.DraggableStateCollector
import app.gamepad.ui.GamepadStateSyncer
import app.gamepad.ui.GamepadSyncRunner
import app.gamepad.ui.JoystickDirectionHandler
import app.gamepad.ui.OffsetFromStates
import app.gamepad.ui.OffsetModifier
import app.gamepad.ui.ResourceDisposer
import app.gamepad.ui.StateRelay
import app.gamepad.ui.WakeLockAcquireCoroutine
import com.lanmedex.wxgamepad.ConnectionViewModel
import com.lanmedex.wxgamepad.GamePadViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun GamePadScreen(gamePadViewModel: GamePadViewModel, webSocketViewModel: ConnectionViewModel, onAction: () -> Unit) {
    val gamepadState by gamePadViewModel.gamePadState.collectAsState()
    val configState = webSocketViewModel.webSocketConfig.collectAsState()
    val config by configState
    // Unlike the two collectAsState calls, this stops collecting while the lifecycle is below
    // STARTED.
    val connectionState by webSocketViewModel.connectionState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // Screen size, converted through the current density
    val heightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
    val widthPx = with(density) { configuration.screenWidthDp.dp.toPx() }
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    // A partial wake lock keeps the CPU running while the display may turn off. The tag only
    // labels the lock in diagnostics.
    val wakeLock = powerManager.newWakeLock(
        PowerManager.PARTIAL_WAKE_LOCK,
        "GamepadApp::WakeLock"
    )

    // --- Acquire wake lock when screen is visible ---
    LaunchedEffect(true) {
        (WakeLockAcquireCoroutine(wakeLock, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // --- Release wake lock when screen is removed ---
    DisposableEffect(true) {
        ResourceDisposer(1, wakeLock).invoke(this) as DisposableEffectResult
    }

    Column {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
            contentAlignment = Alignment.TopCenter
        ) {
            ConnectionPanel(
                connectionState,
                webSocketViewModel::updateIp,
                config.ipAddress,
                ClickActionHandler(webSocketViewModel, 1, configState) as () -> Unit,
                { onAction() }
            )

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The right stick goes at 63% of width and 20% of height, the left stick at 10%
                // and 60%. For a width of 800, that gives 504 and 80.
                MainPadJoystick(JoystickDirectionHandler(webSocketViewModel, 0) as (Float, Float) -> Unit, widthPx, 0.63f, 0.2f, heightPx, ConnectionActionRunnable(webSocketViewModel, 0) as () -> Unit)
                SidePadJoystick(JoystickDirectionHandler(webSocketViewModel, 1) as (Float, Float) -> Unit, widthPx, 0.1f, 0.6f, heightPx, ConnectionActionRunnable(webSocketViewModel, 1) as () -> Unit)
                // Only press and release are forwarded; the other two callbacks do nothing.
                ListGrid(
                    gamepadState,
                    ButtonActionHandler(webSocketViewModel, 0) as (ButtonConfig) -> Unit,
                    ButtonClickHandler() as (ButtonConfig) -> Unit,
                    ButtonActionHandler(webSocketViewModel, 1) as (ButtonConfig) -> Unit,
                    ButtonPressHandler() as (ButtonConfig, Float, Float) -> Unit
                )
            }
        }
    }
}


/**
 * Draggable stick. onMove gets double the knob offset from base centre, and onRelease fires when a
 * drag ends or a press on the knob lifts.
 */
@Composable
fun SidePadJoystick(
    onMove: (offsetX: Float, offsetY: Float) -> Unit,
    widthPx: Float,
    translatePercentX: Float,
    translatePercentY: Float,
    heightPx: Float,
    onRelease: () -> Unit

) {
    // Accumulated drag offset in pixels, reset to 0 when the drag ends.
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }
    val isPressed = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()


    // Convert translation percentages to pixels (relative to screen size)
    val translateX = widthPx * translatePercentX
    // Example: width 400 with 0.1 gives 40.
    val translateY = heightPx * translatePercentY

    // Fixed size for the joystick (in dp)
    val targetSize = 60.dp // Fixed size for the joystick

    // Base container (fixed size), moved by the translation and dragged by the user
    Box(
        modifier = Modifier
            .size(120.dp)
            .offset(OffsetModifier(translateX, translateY, 1) as Density.() -> IntOffset)
            .background(Color.LightGray, CircleShape)
            .pointerInput(Unit) {
                // With the Unit key, the detector keeps running across recompositions. onMove
                // receives the running total, not each delta: drags of (5,0) then (3,2) send (5,0)
                // then (8,2), doubled.
                GamepadSyncRunner(onRelease, offsetX, offsetY, onMove as JoystickDirectionHandler).run(this)
            },
        contentAlignment = Alignment.Center
    ) {
        // Knob centred in the base and moved by the drag offset
        Box(
            modifier = Modifier
                .size(targetSize)
                .pointerInput(Unit) {
                    // tryAwaitRelease suspends until the pointer lifts or the press is cancelled.
                    // onRelease is called in both cases.
                    StateRelay(coroutineScope, onRelease, isPressed).run(this)
                }
                .offset(OffsetFromStates(offsetX, offsetY, 1) as Density.() -> IntOffset)
                .background(Color.DarkGray, CircleShape)
        )
    }
}

/**
 * Same behaviour as SidePadJoystick; only the callbacks and placement passed in differ.
 */
@Composable
fun MainPadJoystick(
    onMove: (offsetX: Float, offsetY: Float) -> Unit,
    widthPx: Float,
    translatePercentX: Float,
    translatePercentY: Float,
    heightPx: Float,
    onRelease: () -> Unit
) {
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }
    val isPressed = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()


    // Convert translation percentages to pixels (relative to screen size)
    val translateX = widthPx * translatePercentX
    val translateY = heightPx * translatePercentY

    // Fixed size for the joystick (in dp)
    val targetSize = 60.dp // Fixed size for the joystick

    // Base container (fixed size), moved by the translation and dragged by the user
    Box(
        modifier = Modifier
            .size(120.dp)
            .offset(OffsetModifier(translateX, translateY, 0) as Density.() -> IntOffset)
            .background(Color.LightGray, CircleShape)
            .pointerInput(Unit) {
                GamepadStateSyncer(onRelease, offsetX, offsetY, onMove as JoystickDirectionHandler).run(this)
            },
        contentAlignment = Alignment.Center
    ) {
        // Knob centred in the base and moved by the drag offset
        Box(
            modifier = Modifier
                .size(targetSize)
                .pointerInput(Unit) {
                    DraggableStateCollector(coroutineScope, onRelease, isPressed).run(this)
                }
                .offset(OffsetFromStates(offsetX, offsetY, 0) as Density.() -> IntOffset)
                .background(Color.DarkGray, CircleShape)
        )
    }
}
