/*
 * Two categories an error can fall under: network or API.
 */
package com.pk.shared.models

enum class ErrorType {
    NETWORK, API
}
