/*
 * Wraps two Client calls in callback form, each enqueuing its request with a LegacyApiCallback
 * that reports success or failure to the caller's ApiResponseInterface.
 */
package com.pk.shared.retrofit

import androidx.compose.runtime.internal.StabilityInferred

import com.pk.shared.models.DriverType
import com.pk.shared.models.Error
import com.pk.shared.models.User
import com.pk.shared.retrofit.callbacks.LegacyApiCallback
import com.pk.shared.retrofit.callbacks.LegacyApiCallback.ApiResponseInterface

@StabilityInferred(parameters = 0)
object FleetApi {
    fun getBaseUser(apiResponseInterface: ApiResponseInterface<User>) {
        // The anonymous interface only forwards both outcomes unchanged to apiResponseInterface.
        Api.get().getBaseUser()?.enqueue(LegacyApiCallback(object : ApiResponseInterface<User> {
            override fun onSuccess(responseObject: User?) {
                apiResponseInterface.onSuccess(responseObject)
            }

            override fun onFailure(error: Error) {
                apiResponseInterface.onFailure(error)
            }
        }))
    }

    fun getDriverTypes(ari: ApiResponseInterface<DriverType.DriverTypeList>?) {
        // ari may be null and is handed to LegacyApiCallback as it is.
        Api.get().getDriverTypes()?.enqueue(LegacyApiCallback(ari))
    }
}
