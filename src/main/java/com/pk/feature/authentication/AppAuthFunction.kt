/*
 * Distinguishes the login and registration auth flows.
 */
package com.pk.feature.authentication

enum class AppAuthFunction {
    LOGIN, REGISTER
}
