@file:JvmName("Modifiers")

package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Modifier.size under a plain JVM name for Java callers (its own name is mangled). */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** Modifier.padding(start, top, end, bottom) under a plain JVM name for Java callers. */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    modifier.padding(start, top, end, bottom)
