/*
 * Feeds hand-made Retrofit responses and exceptions straight into an APIHandler and records what
 * reaches its callbacks in fields. The handler under test wraps a second APIHandler, so a success
 * must reach both. Failures become an Error whose message, code and type are checked against the
 * status, the body and the exception.
 */
package com.pk.shared.retrofit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pk.R
import com.pk.initializers.BigBrother
import com.pk.shared.models.Error
import com.pk.shared.models.ErrorType
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.synevo.PapyrusApp
import java.io.IOException
import java.security.cert.CertPathValidatorException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import papyrus.core.network.NetworkMonitor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

/** APIHandler: success forwards the body, errors become an Error, a 401 offline is an ordinary failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APIHandlerTest {
    /**
     * Exists only so Retrofit can build a Call to pass to the handler alongside each response.
     */
    private interface Service {
        @GET("v2/account/user/fleet")
        fun get(): Call<ResponseBody>
    }

    private lateinit var call: Call<ResponseBody>
    private var body: ResponseBody? = null
    private var wrappedBody: ResponseBody? = null
    private var error: Error? = null

    /**
     * A getter, so each use builds a fresh pair. The inner handler records only into wrappedBody,
     * and the outer one records into body and error.
     */
    private val handler get() = APIHandler(APIHandler<ResponseBody> { onSuccess { wrappedBody = it } }) {
        onSuccess { body = it }
        onFailure { error = it }
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BigBrother.app = app
        PapyrusApp.set(app)
        // Clearing the known networks makes the app appear offline, which the 401 case depends on.
        NetworkMonitor.connectedNetworks.clear()
        // Responses are handed to the handler directly in each test instead of coming from a
        // server.
        call = Retrofit.Builder().baseUrl("http://127.0.0.1/api/").build().create(Service::class.java).get()
    }

    private fun json(text: String) = text.toResponseBody("application/json".toMediaType())

    @Test
    fun successForwardsTheBodyToTheHandlerAndTheWrappedOne() {
        val sent = json("{}")
        handler.onResponse(call, Response.success(sent))
        // The same body object reaches both the outer and the inner handler.
        assertEquals(sent, body)
        assertEquals(sent, wrappedBody)
        assertNull(error)
    }

    @Test
    fun errorBodyBecomesAnApiErrorWithItsCode() {
        // The errorMessage field of the JSON error body becomes the message, and the status 422
        // becomes the code.
        handler.onResponse(call, Response.error(422, json("""{"errorMessage":"Card not found"}""")))
        assertEquals("Card not found", error?.message)
        assertEquals(422, error?.code)
        assertEquals(ErrorType.API, error?.errorType)
        assertNull(body)
    }

    @Test
    fun unreadableErrorBodyFallsBackToTheGenericMessage() {
        // An empty body cannot be read, so the generic error string is used while the status code
        // is still kept.
        handler.onResponse(call, Response.error(500, json("")))
        assertEquals(PapyrusApp.get().getString(R.string.generic_error), error?.message)
        assertEquals(500, error?.code)
    }

    @Test
    fun unauthorizedWhileOfflineIsAnOrdinaryFailure() {
        handler.onResponse(call, Response.error(401, json("{}")))
        // With no network, a 401 reaches onFailure with its code like any other status.
        assertEquals(401, error?.code)
    }

    @Test
    fun transportFailureIsANetworkErrorWithoutTheRawMessage() {
        // The exception's own text is not shown; an I/O failure gets the generic error message.
        handler.onFailure(call, IOException("timeout"))
        assertEquals(ErrorType.NETWORK, error?.errorType)
        assertEquals(PapyrusApp.get().getString(R.string.generic_error), error?.message)
        handler.onFailure(call, CertPathValidatorException())
        // A certificate path failure is shown as the no-internet message instead.
        assertEquals(PapyrusApp.get().getString(R.string.no_internet), error?.message)
    }
}
