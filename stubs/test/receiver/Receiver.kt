// Stand-in for the receiver program on the computer: a WebSocket server on 127.0.0.1,
// built on okhttp3 mockwebserver, that answers HSK with HSK_DONE and PING with PONG, prints every
// message it gets and records it for tests.
package receiver

import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class Receiver(private val listenPort: Int = 0) : java.io.Closeable {
    private val server = MockWebServer()
    private val messages = LinkedBlockingQueue<String>()

    val port: Int get() = server.port

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = println("receiver: client connected")

        override fun onMessage(webSocket: WebSocket, text: String) {
            println("receiver: got $text")
            messages.add(text)
            when (text) {
                "HSK" -> webSocket.send("HSK_DONE")
                "PING" -> webSocket.send("PONG")
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            println("receiver: closing $code $reason")
            webSocket.close(code, null)
        }
    }

    /** Listens on 127.0.0.1 (a free port unless one was given); every request is upgraded. */
    fun start(): Receiver {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(listener)
        }
        server.start(InetAddress.getByName("127.0.0.1"), listenPort)
        return this
    }

    /** The next message the receiver got, or null if none came within the timeout. */
    fun nextMessage(timeoutSeconds: Long = 20): String? = messages.poll(timeoutSeconds, TimeUnit.SECONDS)

    override fun close() = server.shutdown()
}

/** Runs the receiver on the port given as argument (3330 by default) until the process is killed. */
fun main(args: Array<String>) {
    val receiver = Receiver(args.firstOrNull()?.toInt() ?: 3330).start()
    println("receiver: listening on 127.0.0.1:${receiver.port}")
    CountDownLatch(1).await()
}
