/*
 * Two checks that return a Boolean; the second adds a flag for showing an error.
 */
package com.pk.shared.services

interface Validatable {
    fun isValid(): Boolean
    fun isValid(showError: Boolean): Boolean
}
