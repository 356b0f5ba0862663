/*
 * Fetches, updates and registers the current user, and keeps Prefs.accountId in step with it.
 * Loading passes the response to the inherited handler through APIHandler(handler) and also stores
 * the returned accountId; clear drops it again. An update reports success to its callback only
 * after the user has been requested again with get(true). Any failure goes straight through.
 * getBaseUser relays both outcomes of its call to the given interface, and registerUser goes
 * through RetrofitSetupInitializer.common() instead of Api.get().
 */
package com.pk.shared.repository

import androidx.lifecycle.Observer
import com.pk.shared.extension.observeOnce
import com.pk.shared.models.Error
import com.pk.shared.models.RegisterModelRequest
import com.pk.shared.models.RegisterModelResponse
import com.pk.shared.models.User
import com.pk.shared.models.UserUpdateRequest
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.callbacks.LegacyApiCallback
import com.pk.shared.sharedPreferences.Prefs

object UserRepository : BaseRepository<User>() {

    override fun clear() {
        super.clear()
        // Clearing the user also removes the stored account id, so it is not left over from the
        // previous user.
        Prefs.accountId = null
    }

    fun update(request: UserUpdateRequest, callback: (Error?) -> Unit) {
        Api.get().setUser(request).enqueue(APIHandler {
            onSuccess {
                // Reload the user before reporting success
                get(true).observeOnce(object : Observer<Data<User>> {
                    override fun onChanged(result: Data<User>) {
                        callback(null)
                    }
                })
            }

            onFailure { callback(it) }
        })
    }

    override fun getApi() {
        Api.get().getUser().enqueue(APIHandler(handler) {
            // A null response stores null, which replaces any earlier id.
            onSuccess { response ->
                Prefs.accountId = response?.accountId
            }
        })
    }

    fun getBaseUser(apiResponseInterface: LegacyApiCallback.ApiResponseInterface<User>) {
        Api.get().getBaseUser().enqueue(LegacyApiCallback(object : LegacyApiCallback.ApiResponseInterface<User> {
            override fun onSuccess(data: User?) = apiResponseInterface.onSuccess(data)
            override fun onFailure(errorModel: Error) = apiResponseInterface.onFailure(errorModel)
        }))
    }

    fun registerUser(
        registerModelRequest: RegisterModelRequest,
        handler: APIHandler<RegisterModelResponse>
    ) {
        RetrofitSetupInitializer.common().registerUser(registerModelRequest)
            .enqueue(APIHandler(handler) {})
    }
}
