/*
 * Supplies the app's font, two fixed colours for the scanner screen and the Material 3 theme
 * wrapper. The wrapper picks one colour scheme per composition and hands it, with the content, to
 * MaterialTheme, so every composable inside reads its colours from that scheme.
 */
package app.gamepad.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.lanmedex.wxgamepad.R

/** The app's font (res/font/app_font). */
@JvmField
val AppFontFamily = FontFamily(Font(R.font.app_font))

/** Content colour of the scanner screen's large buttons. */
val ButtonContentColor = Color.DarkGray

/** Background of the scanner screen. */
val ScreenBackground = Color(0xFFF2F2F2)

/** The app's Material theme: dynamic colours on Android 12+ when asked for, else light or dark. */
@Composable
fun WxGamePadTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The branch order matters: dynamic colour wins only when it is asked for and the device runs
    // API 31 (S) or later. Otherwise darkTheme picks the built-in dark or light scheme, so
    // dynamicColor true on API 30 falls through to one of them.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // LocalContext is read only in this branch because the dynamic schemes take their
            // colours from system resources through the context.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
