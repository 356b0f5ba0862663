package com.pk.feature.editAccount

import androidx.lifecycle.ViewModel
import com.pk.shared.models.Error
import com.pk.shared.models.UserUpdateRequest
import com.pk.shared.repository.DriverTypesRepository
import com.pk.shared.repository.UserRepository
import livedata.zip

/**
 * Holds no state of its own; every call goes straight to UserRepository or DriverTypesRepository.
 */
class EditAccountViewModel : ViewModel() {
    /**
     * The callback receives null when the update succeeds, otherwise the Error.
     */
    fun update(request: UserUpdateRequest, callback: (Error?) -> Unit) {
        UserRepository.update(request, callback)
    }

    // Combines the user and the available driver types into one LiveData of pairs
    fun get(refresh: Boolean = false) =
        zip(
            UserRepository.get(refresh),
            DriverTypesRepository.get(refresh)
        )
}
