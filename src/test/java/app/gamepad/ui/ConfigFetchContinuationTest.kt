/*
 * Tests ConfigFetchContinuation, which combines the installation ID and token tasks and calls the
 * FetchHandler's fetch. A failed ID task must turn into a ClientException that keeps the original
 * cause. A response with status 0 must have its configs written to the CacheClient, both to
 * storage and to memory, before the response is given back. A response with status 1 leaves the
 * cache as it was.
 */
package app.gamepad.ui

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import failures.ClientException
import installations.TokenResult
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.CacheClient
import remoteconfig.ConfigContainer
import remoteconfig.FetchHandler
import remoteconfig.FetchResponse

// Robolectric for the main looper that play-services-tasks sets up on first use.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigFetchContinuationTest {
    /**
     * Runs each task on the calling thread, so every continuation has finished when fetch returns
     * and result can be read without waiting.
     */
    private val direct = Executor { it.run() }
    private val cache = CacheClient(direct)

    /**
     * The handler's fetch returns the given response whatever its arguments.
     */
    private fun fetch(response: FetchResponse, id: Task<String> = Tasks.forResult("id")): Task<*> {
        val handler = object : FetchHandler(cache, direct) {
            override fun fetch(id: String, token: String, time: Date, headers: Map<String, String>) = response
        }
        // then receives the ID task itself, as a continuation chained onto it would.
        return ConfigFetchContinuation(handler, id, Tasks.forResult(TokenResult("token")), Date(), HashMap<String, String>()).then(id) as Task<*>
    }

    @Test
    fun failedInstallationIdGivesAClientError() {
        // The response plays no part here, because the failed ID task decides the outcome.
        val error = fetch(FetchResponse(0, null), Tasks.forException(IOException("offline"))).exception as ClientException
        assertEquals("Firebase Installations failed to get installation ID for fetch.", error.message)
        assertEquals("offline", error.cause!!.message)
    }

    @Test
    fun newConfigsAreCachedBeforeTheResponseIsGivenAndOtherStatusesSkipTheCache() {
        val configs = ConfigContainer(mapOf("k" to "v"))
        val fetched = FetchResponse(0, configs)
        assertSame(fetched, fetch(fetched).result)
        // stored is what was written to storage and container is the copy kept in memory; both
        // must be the very same configs object.
        assertSame(configs, cache.stored)
        assertSame(configs, cache.container)
        val unchanged = FetchResponse(1, ConfigContainer(emptyMap()))
        assertSame(unchanged, fetch(unchanged).result)
        // Status 1 still returns its response, but the configs from the earlier fetch stay in
        // memory.
        assertSame(configs, cache.container)
    }
}
