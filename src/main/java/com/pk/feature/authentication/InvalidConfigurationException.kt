/*
 * Thrown by AppAuthConfig for bad auth config values, with an optional wrapped cause.
 */
package com.pk.feature.authentication

class InvalidConfigurationException : Exception {
    constructor(reason: String) : super(reason)

    constructor(reason: String, cause: Throwable) : super(reason, cause)
}
