/*
 * Runs the authorization-code flow with the AppAuth library. onCreate starts it once for a fresh
 * launch, and requestAuthorization opens the identity server's page. onAuthorizationResult then
 * takes the returned code and asks for tokens, and onTokenExchangeResult finishes the flow. Both
 * the browser answer and the token result are written to AppAuth's shared auth state before
 * routing, and every failure ends in showNotAuthorizedMessage.
 */
package com.pk.feature.authentication

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.authentication.sign_in.SplashActivity
import com.pk.feature.onboarding.INTENT_EXTRA_LOGIN_FAILURE_REASON
import com.pk.feature.onboarding.OnBoardingActivity
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

/**
 * Signs in (or up, with "function" REGISTER) at the identity server with the OpenID code flow:
 * the browser returns a code, which is exchanged for tokens. Success routes on through the
 * splash screen; failure goes back to onboarding with the reason.
 */
class AppAuthActivity : PapyrusActivity() {

    /**
     * The service is created on first use with the activity's connectionBuilder. onDestroy
     * disposes it, so no request may use it after that.
     */
    private val authService by lazy {
        AuthorizationService(this, AppAuthConfiguration.Builder().setConnectionBuilder(connectionBuilder).build())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen is already waiting for the browser's answer.
        if (savedInstanceState == null && intent.getBooleanExtra("initialRequest", false)) {
            requestAuthorization()
        }
    }

    override fun onDestroy() {
        authService.dispose()
        super.onDestroy()
    }

    private fun requestAuthorization() {
        val serviceConfiguration = AppAuthConfig.getServiceConfiguration()
        // A missing or invalid configuration stops before any page opens. The message is
        // configError when it is set, and the generic error string otherwise.
        if (!AppAuthConfig.isValid() || serviceConfiguration == null) {
            return showNotAuthorizedMessage(AppAuthConfig.configError ?: Res.string(R.string.generic_error))
        }
        val request = AuthorizationRequest.Builder(
            serviceConfiguration, AppAuthConfig.clientID, ResponseTypeValues.CODE, AppAuthConfig.redirectUri
        )
            .setScope(AppAuthConfig.scope)
            // OpenID's prompt=create opens the identity server's sign-up page instead of its log-in page.
            .apply { if (intent.getStringExtra("function") == AppAuthFunction.REGISTER.name) setPrompt("create") }
            .build()
        try {
            // The result handler ignores the result code and reads only the returned Intent. A
            // cancelled page therefore also ends in onAuthorizationResult, which turns the missing
            // response into a failure.
            startActivityForResult(authService.getAuthorizationRequestIntent(request)) { _, data -> onAuthorizationResult(data) }
        } catch (e: ActivityNotFoundException) {
            // No browser to show the identity server's page.
            showNotAuthorizedMessage(Res.string(R.string.generic_error))
        }
    }

    private fun onAuthorizationResult(data: Intent?) {
        // A null Intent, or one without a response, is a failure. The reason comes from the
        // Intent's AuthorizationException, or falls back to the generic string when there is none.
        val response = data?.let { AuthorizationResponse.fromIntent(it) }
            ?: return showNotAuthorizedMessage(reason(data?.let { AuthorizationException.fromIntent(it) }))
        // The code response is stored with no error before the exchange starts.
        AppAuth.updateAuthState(response, null)
        // The exchange request is built from the response, so it carries the code the browser
        // returned. The token result arrives asynchronously through TokenExchangeCallback.
        authService.performTokenRequest(response.createTokenExchangeRequest(), TokenExchangeCallback(this))
    }

    fun onTokenExchangeResult(response: TokenResponse?, exception: AuthorizationException?) {
        // The state is stored before the null check, so a failed exchange also records its
        // exception in the shared auth state.
        AppAuth.updateAuthState(response, exception)
        if (response == null) return showNotAuthorizedMessage(reason(exception))
        // This line is reached only with a token response, and it hands over the state updated
        // just above.
        AppAuth.onLogin(AppAuth.authState)
        // The splash screen routes a signed-in user: main screen, or account creation without a profile.
        startActivityWithClearStack(SplashActivity::class.java, null)
    }

    /**
     * Prefers the server's readable description, then the bare error code, then the generic
     * string. For example, error "access_denied" with no description gives "access_denied", and a
     * null exception gives the generic string.
     */
    private fun reason(exception: AuthorizationException?): String =
        exception?.errorDescription ?: exception?.error ?: Res.string(R.string.generic_error)

    /**
     * Returns Unit, which lets the failure branches above write return
     * showNotAuthorizedMessage(...) as one expression.
     */
    fun showNotAuthorizedMessage(reason: String) =
        startActivityWithClearStack(OnBoardingActivity::class.java, bundleOf(INTENT_EXTRA_LOGIN_FAILURE_REASON to reason))
}
