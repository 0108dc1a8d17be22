@file:JvmName("Offsets")

package app.gamepad.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2

// Offset and IntOffset are value classes: Java can neither read a boxed Offset nor box an
// IntOffset, so the Java offset lambdas go through these.

/** The x of a boxed Offset. */
@JvmName("x")
fun x(offset: Offset?): Float = offset!!.x

/** The y of a boxed Offset. */
@JvmName("y")
fun y(offset: Offset?): Float = offset!!.y

/** Boxes an IntOffset packed by IntOffsetKt.IntOffset(x, y). */
@JvmName("box")
fun box(packedValue: Long): IntOffset? = IntOffset(unpackInt1(packedValue), unpackInt2(packedValue))
