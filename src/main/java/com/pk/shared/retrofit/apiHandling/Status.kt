/*
 * The three request states that Data and its extension functions compare against.
 */
package com.pk.shared.retrofit.apiHandling

enum class Status {
    SUCCESSFUL,
    ERROR,
    LOADING
}
