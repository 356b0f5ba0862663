/*
 * Starts an asynchronous environment request on the common client, wrapping the given handler; if
 * the client or service is null, no request is made.
 */
package com.pk.shared.retrofit.clients

import com.pk.shared.models.EnvironmentResponse
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler

fun getEnvironment(handler: APIHandler<EnvironmentResponse>) {
    RetrofitSetupInitializer.common()?.environment()?.enqueue(APIHandler(handler) {})
}
