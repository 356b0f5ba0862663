package com.pk.shared.services

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.synevo.util.Res
import com.pk.R
import com.pk.initializers.BigBrother

object PlacesClient {
    private val instance: com.google.android.libraries.places.api.net.PlacesClient

    /**
     * Places must be initialized with the API key before createClient, otherwise client creation
     * fails.
     */
    init {
        Places.initializeWithNewPlacesApiEnabled(BigBrother.app, Res.string(R.string.google_api_key))
        instance = Places.createClient(BigBrother.app.applicationContext)
    }

    /**
     * One session token is created per process and reused, so every autocomplete call shares the
     * same session.
     */
    private val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    /**
     * Performs an automatic place autocomplete search using the provided builder.
     *
     * @param request The builder used to configure the autocomplete request.
     * @return A task representing the asynchronous autocomplete operation.
     */
    fun autoComplete(request: FindAutocompletePredictionsRequest.Builder): Task<FindAutocompletePredictionsResponse> {
        // Any token already set on the builder is replaced by the shared token.
        val autocompleteRequest = request
            .setSessionToken(token)
            .build()
        return instance.findAutocompletePredictions(autocompleteRequest)
    }

    /**
     * Fetches detailed information about a place using the provided builder.
     *
     * @param request The builder used to configure the fetch place request.
     * @return A task representing the asynchronous fetch place operation.
     */
    fun fetchPlace(request: FetchPlaceRequest.Builder): Task<FetchPlaceResponse> {
        // No session token is attached here, unlike autoComplete; callers must set one on the
        // builder if needed.
        val fetchRequest = request.build()
        return instance.fetchPlace(fetchRequest)
    }
}
