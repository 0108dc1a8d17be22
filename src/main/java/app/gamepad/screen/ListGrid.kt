package app.gamepad.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import app.gamepad.data.ButtonConfig
import app.gamepad.ui.ActionLambda
import app.gamepad.ui.ClickActionHandler
import app.gamepad.ui.DraggableButtonDragHandler
import app.gamepad.ui.PackedOffsetConverter
import app.gamepad.ui.RunDatabaseSetup

/** The pad's buttons (rows of draggable_button), each drawn where its fractions of the screen put it. */
@Composable
fun ListGrid(
    buttons: List<ButtonConfig>,
    onPress: (ButtonConfig) -> Unit,
    onTap: (ButtonConfig) -> Unit,
    onRelease: (ButtonConfig) -> Unit,
    onUpdatePosition: (ButtonConfig, Float, Float) -> Unit
) {
    Box {
        buttons.forEachIndexed { index, button ->
            key(button.id, index) {
                DraggableButton(
                    button,
                    ClickActionHandler(onPress, 2, button) as () -> Unit,
                    ClickActionHandler(onTap, 3, button) as () -> Unit,
                    ClickActionHandler(onRelease, 4, button) as () -> Unit,
                    DraggableButtonDragHandler(onUpdatePosition, button) as (Float, Float) -> Unit,
                    index
                )
            }
        }
    }
}

/**
 * One pad button: its icon at (x, y) and of size (width, height), all fractions of the screen.
 * A press runs onPress at once and onRelease when the pointer lifts or the press is cancelled; a
 * completed tap also runs onTap. A horizontal drag reports the moved position to onUpdatePosition.
 * index is the button's place in the list.
 */
@Composable
fun DraggableButton(
    draggableButton: ButtonConfig,
    onPress: () -> Unit,
    onTap: () -> Unit,
    onRelease: () -> Unit,
    onUpdatePosition: (Float, Float) -> Unit,
    index: Int
) {
    val configuration = LocalConfiguration.current
    val hapticFeedback = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val isPressed = remember { mutableStateOf(false) }
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    val widthPx = with(LocalDensity.current) { screenWidth.toPx() }
    val heightPx = with(LocalDensity.current) { screenHeight.toPx() }

    Image(
        painter = painterResource(draggableButton.icon),
        contentDescription = draggableButton.key,
        modifier = Modifier
            .offset(PackedOffsetConverter(packFloats(draggableButton.x * widthPx, draggableButton.y * heightPx)) as Density.() -> IntOffset)
            .size(screenWidth * draggableButton.width, screenHeight * draggableButton.height)
            .draggable(
                rememberDraggableState(ActionLambda(onUpdatePosition, 0, draggableButton) as (Float) -> Unit),
                Orientation.Horizontal
            )
            .pointerInput(draggableButton) {
                RunDatabaseSetup(onPress, hapticFeedback, coroutineScope, onRelease, isPressed, onTap).invoke(this)
            }
    )
}
