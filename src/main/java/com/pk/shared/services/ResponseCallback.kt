package com.pk.shared.services

/**
 * Callback interface for handling success and error responses.
 */
interface ResponseCallback {
    /**
     * Called when a response is successful.
     * @param response The response message.
     */
    fun onResponseSuccess(response: String)

    /**
     * Called when an error occurs during the response.
     * @param error The error that occurred.
     */
    fun onResponseError(error: Throwable)
}
