/*
 * Whether the user is logged in or out.
 */
package com.pk.feature.authentication

enum class AppAuthUserState {
    LOGGED_IN, LOGGED_OUT
}
