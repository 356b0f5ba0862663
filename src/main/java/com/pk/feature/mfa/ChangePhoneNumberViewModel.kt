/*
 * Combines MFA settings and the user profile into one live pair for the change-phone screen. MFA
 * settings are refreshed only when asked, while the user is always requested with refresh false.
 */
package com.pk.feature.mfa

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pk.shared.models.User
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.Data
import livedata.LiveDataCombiner

class ChangePhoneNumberViewModel : ViewModel() {

    fun get(refresh: Boolean = false): LiveData<Pair<Data<MFASettings>, Data<User>>> {
        val mfaRepo = MFARepository.get(refresh)
        val userRepo = UserRepository.get(false)

        return LiveDataCombiner.combine(mfaRepo, userRepo)
    }
}
