package app.gamepad.screen

import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanmedex.wxgamepad.ConnectionViewModel
import com.lanmedex.wxgamepad.GamePadViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun GamePadScreen(gamePadViewModel: GamePadViewModel, webSocketViewModel: ConnectionViewModel, onAction: () -> Unit) {
    val gamepadState by gamePadViewModel.gamePadState.collectAsState()
    val config by webSocketViewModel.webSocketConfig.collectAsState()
    // Unlike the two collectAsState calls, this stops collecting while the lifecycle is below
    // STARTED.
    val connectionState by webSocketViewModel.connectionState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // Screen size, converted through the current density
    val heightPx = with(density) { configuration.screenHeightDp.toDp().value }
    val widthPx = with(density) { configuration.screenWidthDp.toDp().value }
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    // A partial wake lock keeps the CPU running while the display may turn off. The tag only
    // labels the lock in diagnostics.
    val wakeLock = powerManager.newWakeLock(
        PowerManager.PARTIAL_WAKE_LOCK,
        "GamepadApp::WakeLock"
    )

    // --- Acquire wake lock when screen is visible ---
    LaunchedEffect(true) {
        wakeLock.acquire()
    }

    // --- Release wake lock when screen is removed ---
    DisposableEffect(true) {
        onDispose {
            // Releasing a reference-counted lock that is not held throws, so release only when
            // held.
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        }
    }

    Column {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
            contentAlignment = Alignment.TopCenter
        ) {
            ConnectionPanel(
                connectionState,
                webSocketViewModel::onIpChange,
                config.ipAddress,
                { webSocketViewModel.connect(config.ipAddress) },
                { onAction() }
            )

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The left stick goes at 63% of width and 20% of height, the right stick at 10%
                // and 60%. For a width of 800, that gives 504 and 80.
                MainPadJoystick({ x, y -> webSocketViewModel.leftJoystickMove(x, y) }, widthPx, 0.63f, 0.2f, heightPx, { webSocketViewModel.onLeftJoystickRelease() })
                SidePadJoystick({ x, y -> webSocketViewModel.rightJoystickMove(x, y) }, widthPx, 0.1f, 0.6f, heightPx, { webSocketViewModel.onRightJoystickRelease() })
                // Only press and release are forwarded; the other two callbacks do nothing.
                ListGrid(
                    gamepadState,
                    { webSocketViewModel.onButtonPress(it) },
                    {},
                    { webSocketViewModel.onButtonRelease(it) },
                    {}
                )
            }
        }
    }
}


/**
 * Draggable stick. onMove gets the knob offset from the base centre, and onRelease fires when a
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
    var translateX = widthPx * translatePercentX
    // Example: width 400 with 0.1 gives 40.
    var translateY = heightPx * translatePercentY

    // Fixed size for the joystick (in dp)
    val targetSize = 60.dp // Fixed size for the joystick

    // Base container (fixed size), moved by the translation and dragged by the user
    Box(
        modifier = Modifier
            .size(120.dp)
            .offset { IntOffset(translateX.roundToInt(), translateY.roundToInt()) }
            .background(Color.LightGray, CircleShape)
            .pointerInput(Unit) {
                // With the Unit key, the detector keeps running across recompositions. onMove
                // receives the running total, not each delta: drags of (5,0) then (3,2) send (5,0)
                // then (8,2).
                detectDragGestures(
                    onDragEnd = {
                        offsetX.value = 0f
                        offsetY.value = 0f
                        onRelease()
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        offsetX.value += dragAmount.x
                        offsetY.value += dragAmount.y
                        onMove(offsetX.value, offsetY.value)
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Knob centred in the base and moved by the drag offset
        Box(
            modifier = Modifier
                .size(targetSize)
                .pointerInput(Unit) {
                    // tryAwaitRelease suspends until the pointer lifts or the press is cancelled.
                    // onRelease is launched in both cases.
                    detectTapGestures(onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                        coroutineScope.launch { onRelease() }
                    })
                }
                .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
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
    var translateX = widthPx * translatePercentX
    var translateY = heightPx * translatePercentY

    // Fixed size for the joystick (in dp)
    val targetSize = 60.dp // Fixed size for the joystick

    // Base container (fixed size), moved by the translation and dragged by the user
    Box(
        modifier = Modifier
            .size(120.dp)
            .offset { IntOffset(translateX.roundToInt(), translateY.roundToInt()) }
            .background(Color.LightGray, CircleShape)
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragEnd = {
                        offsetX.value = 0f
                        offsetY.value = 0f
                        onRelease()
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        offsetX.value += dragAmount.x
                        offsetY.value += dragAmount.y
                        onMove(offsetX.value, offsetY.value)
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Knob centred in the base and moved by the drag offset
        Box(
            modifier = Modifier
                .size(targetSize)
                .pointerInput(Unit) {
                    detectTapGestures(onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                        coroutineScope.launch { onRelease() }
                    })
                }
                .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
                .background(Color.DarkGray, CircleShape)
        )
    }
}
