/*
 * Supplies ChangePhoneNumberViewModel to ViewModelProvider, returning it for any requested class
 * through an unchecked cast.
 */
package com.pk.feature.mfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChangePhoneNumberViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ChangePhoneNumberViewModel() as T
    }
}
