/*
 * Adds one-shot observers for LiveData carrying Data results. Each wraps the caller's Observer in
 * an anonymous one that skips LOADING values, passes the first other value on, then unregisters
 * itself. Variants taking a lifecycleOwner use observe, so they also stop when the owner is
 * destroyed; the others use observeForever and stay registered until a non-LOADING value arrives.
 */
package com.pk.shared.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status

/**
 * Example: LOADING followed by any other status reaches observer once, and values after that are
 * not delivered.
 */
fun <T> LiveData<Data<T>>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<Data<T>>) {
    observe(lifecycleOwner, object : Observer<Data<T>> {
        override fun onChanged(data: Data<T>) {
            if (data.responseType != Status.LOADING) {
                observer.onChanged(data)
                // Here this is the anonymous wrapper, not the caller's observer, so the wrapper
                // must be removed by name to stop further calls.
                removeObserver(this)
            }
        }
    })
}

/**
 * Top-level form for Java callers, exported as observeOnceOf.
 */
@JvmName("observeOnceOf")
fun <T> observeOnce(liveData: LiveData<Data<T>>, lifecycleOwner: LifecycleOwner, observer: Observer<Data<T>>) =
    liveData.observeOnce(lifecycleOwner, observer)

/**
 * With no owner, the wrapper stays registered, even with no active screen, until a non-LOADING
 * value arrives.
 */
fun <T> LiveData<Data<T>>.observeOnce(observer: Observer<Data<T>>) {
    observeForever(object : Observer<Data<T>> {
        override fun onChanged(data: Data<T>) {
            if (data.responseType != Status.LOADING) {
                observer.onChanged(data)
                removeObserver(this)
            }
        }
    })
}

fun <A, B> MediatorLiveData<Pair<Data<A>, Data<B>>>.observeOnce(observer: Observer<Pair<Data<A>, Data<B>>>) {
    observeForever(object : Observer<Pair<Data<A>, Data<B>>> {
        override fun onChanged(t: Pair<Data<A>, Data<B>>) {
            // Fires only when both halves are past LOADING; a pair with either half still LOADING
            // is skipped and the wait continues.
            if (t.first.responseType != Status.LOADING && t.second.responseType != Status.LOADING) {
                observer.onChanged(t)
                removeObserver(this)
            }
        }
    })
}

/**
 * Same rule as the MediatorLiveData version, but bound to lifecycleOwner.
 */
fun <A, B> LiveData<Pair<Data<A>, Data<B>>>.observePairOnce(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<Data<A>, Data<B>>>) {
    observe(lifecycleOwner, object : Observer<Pair<Data<A>, Data<B>>> {
        override fun onChanged(t: Pair<Data<A>, Data<B>>) {
            if (t.first.responseType != Status.LOADING && t.second.responseType != Status.LOADING) {
                observer.onChanged(t)
                removeObserver(this)
            }
        }
    })
}

fun <T1, T2, T3> LiveData<Triple<Data<T1>, Data<T2>, Data<T3>>>.observeTripleOnce(lifecycleOwner: LifecycleOwner, observer: Observer<Triple<Data<T1>, Data<T2>, Data<T3>>>) {
    observe(lifecycleOwner, object : Observer<Triple<Data<T1>, Data<T2>, Data<T3>>> {
        override fun onChanged(t: Triple<Data<T1>, Data<T2>, Data<T3>>) {
            // All three parts must be past LOADING.
            if (t.first.responseType != Status.LOADING && t.second.responseType != Status.LOADING && t.third.responseType != Status.LOADING) {
                observer.onChanged(t)
                removeObserver(this)
            }
        }
    })
}
