/*
 * A Callback that ignores both responses and failures, for requests whose outcome nothing reads.
 */
package com.pk.shared.retrofit.apiHandling

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SilentHandler<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {

    }

    override fun onFailure(call: Call<T>, t: Throwable) {

    }
}
