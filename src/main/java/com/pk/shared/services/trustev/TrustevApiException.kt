/*
 * Exception whose message prefixes httpCode: 404 with "Not Found" reads "404 : Not Found", and a
 * null message reads "404 : null".
 */
package com.pk.shared.services.trustev

class TrustevApiException(private val httpCode: Int, message: String?) : Exception(message) {

    override val message: String
        get() {
            return "" + httpCode.toString() + " : " + super.message
        }
}
