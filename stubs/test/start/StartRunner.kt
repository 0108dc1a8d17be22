// Host-side start runner, run by the README's start command, not by `mvn test`. Under
// Robolectric (the host) it starts the receiver stand-in on 127.0.0.1:3330, initialises ML Kit's
// context as the device's content provider would, launches MainActivity, waits for the game-pad
// screen with its buttons, prints the texts on screen and writes target/start-screen.png.
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.lanmedex.wxgamepad.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import receiver.Receiver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @get:Rule val compose = createEmptyComposeRule()

    private val texts = mutableListOf<String>()
    private val buttons = mutableListOf<String>()

    private fun read(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { buttons += it }
        node.children.forEach(::read)
    }

    @Test
    fun start() {
        Receiver(3330).start().use { receiver ->
            println("receiver: listening on 127.0.0.1:${receiver.port}")
            MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext())
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                // The game-pad screen: the connection panel and the 14 buttons written at start.
                compose.waitUntil(60_000) {
                    texts.clear()
                    buttons.clear()
                    read(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
                    "Not Connected" in texts && buttons.size >= 14
                }
                println("screen texts: ${texts.joinToString(" | ")}")
                println("pad buttons: ${buttons.joinToString(" ")}")
                val png = File("target/start-screen.png")
                scenario.onActivity { activity ->
                    val view = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                println("screenshot: ${png.absolutePath}")
            }
        }
    }
}
