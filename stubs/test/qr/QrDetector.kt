// Stand-in (stubs/test) for ML Kit's barcode detector, whose native code is built for Android ABIs
// only: a Robolectric shadow of BarcodeScanning whose client decodes QR codes for real with zxing from
// the luminance plane of a YUV_420_888 frame, and reports ML Kit Barcodes with the raw value and the
// value type that zxing's content parsers find.
package qr

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(BarcodeScanning::class)
class QrDetector {
    companion object {
        private val worker = Executors.newSingleThreadExecutor()

        @JvmStatic
        @Implementation
        fun getClient(): BarcodeScanner = Client()

        fun decode(image: InputImage): List<Barcode> {
            // Only media images are read, and their rotation is not applied, whereas ML Kit also
            // takes bitmaps and buffers and honours rotation.
            val y = image.mediaImage!!.planes[0]
            val bytes = ByteArray(y.buffer.remaining()).also { y.buffer.duplicate().get(it) }
            val source = PlanarYUVLuminanceSource(bytes, y.rowStride, image.height, 0, 0, image.width, image.height, false)
            val result = try {
                // Only QR codes are read here, whereas ML Kit's default client looks for every
                // barcode format.
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
            } catch (e: NotFoundException) {
                return emptyList()
            }
            val type = when (ResultParser.parseResult(result).type) {
                ParsedResultType.ADDRESSBOOK -> Barcode.TYPE_CONTACT_INFO
                ParsedResultType.EMAIL_ADDRESS -> Barcode.TYPE_EMAIL
                ParsedResultType.ISBN -> Barcode.TYPE_ISBN
                ParsedResultType.TEL -> Barcode.TYPE_PHONE
                ParsedResultType.PRODUCT -> Barcode.TYPE_PRODUCT
                ParsedResultType.SMS -> Barcode.TYPE_SMS
                ParsedResultType.TEXT -> Barcode.TYPE_TEXT
                ParsedResultType.URI -> Barcode.TYPE_URL
                ParsedResultType.WIFI -> Barcode.TYPE_WIFI
                ParsedResultType.GEO -> Barcode.TYPE_GEO
                ParsedResultType.CALENDAR -> Barcode.TYPE_CALENDAR_EVENT
                else -> Barcode.TYPE_UNKNOWN
            }
            // Bounding box, corner points and parsed fields such as URL or Wi-Fi details come back
            // null, unlike ML Kit, which fills them in.
            val found = Proxy.newProxyInstance(BarcodeSource::class.java.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
                when (m.name) {
                    "getFormat" -> Barcode.FORMAT_QR_CODE
                    "getValueType" -> type
                    "getRawValue", "getDisplayValue" -> result.text
                    "getRawBytes" -> result.rawBytes
                    else -> null
                }
            } as BarcodeSource
            return listOf(Barcode(found))
        }
    }

    private class Client : BarcodeScanner {
        override fun process(image: InputImage): Task<List<Barcode>> = Tasks.call(worker) { decode(image) }
        /**
         * These overloads throw, whereas ML Kit's scanner handles these inputs too.
         */
        override fun process(image: MlImage): Task<List<Barcode>> = unsupported()
        override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = unsupported()
        override fun process(image: Image, rotation: Int): Task<List<Barcode>> = unsupported()
        override fun process(image: Image, rotation: Int, matrix: Matrix): Task<List<Barcode>> = unsupported()
        override fun process(buffer: ByteBuffer, w: Int, h: Int, rotation: Int, format: Int): Task<List<Barcode>> = unsupported()
        override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
        override fun getOptionalFeatures(): Array<Feature> = emptyArray()
        override fun close() {}
        private fun unsupported(): Nothing = throw UnsupportedOperationException("camera frames come as InputImage")
    }
}
