/*
 * Caches one API result per repository in LiveData. get() posts a LOADING marker and calls the
 * subclass's getApi(). The subclass passes the shared handler to its call, and that handler
 * replaces the marker with the data or an ERROR.
 */
package com.pk.shared.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status

abstract class BaseRepository<Response> {

    var data: MutableLiveData<Data<Response>> = MutableLiveData()

    val handler = APIHandler<Response> {
        onSuccess {
            data.value = Data(data = it)
        }
        onFailure {
            data.value = Data(responseType = Status.ERROR, error = it)
        }
    }

    open fun clear() {
        // This swaps in a new LiveData instead of resetting the value, so observers of the old
        // instance get no further updates.
        data = MutableLiveData()
    }

    open fun get(refresh: Boolean = false): LiveData<Data<Response>> {
        if (shouldFetch() || refresh) {
            data.value = Data(responseType = Status.LOADING)
            getApi()
        }
        return data
    }

    /**
     * Fetches only when nothing is cached or the last result was an error, and never while
     * loading. For example, a cached success is returned unchanged unless refresh is true.
     */
    open fun shouldFetch(): Boolean = data.value?.responseType != Status.LOADING && (data.value == null || (data.value?.responseType ?: null) == Status.ERROR)

    abstract fun getApi()
}
