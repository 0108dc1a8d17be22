@file:JvmName("Arrangements")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Arrangement.Absolute.spacedBy under a plain JVM name for Java callers. */
@JvmName("spacedBy")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.Absolute.spacedBy(space)
