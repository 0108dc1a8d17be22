// Stand-in (stubs/test) for the phone's back camera, which a JVM does not have: a Robolectric shadow
// of CameraX's ImageAnalysis that keeps the analyzer the app sets, and show(text), which encodes text
// as a QR code (zxing) and hands it to that analyzer on its executor as a YUV_420_888 camera frame.
package qr

import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(ImageAnalysis::class)
class QrCamera {
    @Implementation
    fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        // Only remembers the executor and analyzer; unlike CameraX, no camera is bound, so frames
        // arrive only through show.
        target = executor to analyzer
    }

    companion object {
        @Volatile var target: Pair<Executor, ImageAnalysis.Analyzer>? = null

        /** Points the camera at [text] shown as a QR code: one frame goes to the app's analyzer. */
        fun show(text: String): Frame {
            val (executor, analyzer) = checkNotNull(target) { "no analyzer set" }
            val frame = frame(text)
            executor.execute { analyzer.analyze(wrap(frame)) }
            return frame
        }

        private fun frame(text: String): Frame {
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
            val w = m.width
            val h = m.height
            val luma = ByteArray(w * h) { if (m[it % w, it / w]) 0 else -1 }
            val chroma = ByteArray(w * h / 4) { -128 }
            return Frame(w, h, arrayOf(plane(luma, w), plane(chroma, w / 2), plane(chroma.clone(), w / 2)))
        }

        // Wrapped as CameraX wraps each image of its ImageReader.
        private fun wrap(image: Image): ImageProxy {
            val proxy = Class.forName("androidx.camera.core.AndroidImageProxy").getDeclaredConstructor(Image::class.java)
            proxy.isAccessible = true
            return proxy.newInstance(image) as ImageProxy
        }

        private fun plane(bytes: ByteArray, rowStride: Int) = object : Image.Plane() {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
    }

    /** A YUV_420_888 camera image; closed once the app is done with it. */
    class Frame(private val w: Int, private val h: Int, private val yuv: Array<Plane>) : Image() {
        @Volatile var closed = false
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        /**
         * Timestamp, transform and scaling mode are fixed at zero, whereas a real camera image
         * carries actual values.
         */
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = yuv
        override fun close() { closed = true }
    }
}
