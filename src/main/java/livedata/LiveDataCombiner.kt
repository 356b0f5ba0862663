/*
 * Merges two LiveData streams of Data wrappers into one MediatorLiveData of pairs and exposes it
 * under three top-level aliases. Every change of either source runs one shared update that
 * re-reads both current values. The pair therefore always carries the latest of each, not values
 * matched one to one.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.pk.shared.retrofit.apiHandling.Data

object LiveDataCombiner {
    /**
     * Emits the pair of both sources' latest values once each has one, then again on every change.
     */
    fun <A, B> combine(first: LiveData<Data<A>>, second: LiveData<Data<B>>): MediatorLiveData<Pair<Data<A>, Data<B>>> =
        MediatorLiveData<Pair<Data<A>, Data<B>>>().apply {
            val update = {
                val a = first.value
                val b = second.value
                if (a != null && b != null) value = Pair(a, b)
            }
            // MediatorLiveData observes its sources only while it has active observers, so changes
            // made while it is inactive arrive as one update on reactivation.
            addSource(first) { update() }
            addSource(second) { update() }
        }
}

fun <A, B> combine(first: LiveData<Data<A>>, second: LiveData<Data<B>>) = LiveDataCombiner.combine(first, second)

/**
 * Behaves exactly like combine and re-emits on every change of either source.
 */
fun <A, B> zip(first: LiveData<Data<A>>, second: LiveData<Data<B>>) = LiveDataCombiner.combine(first, second)

fun <A, B> LiveData<Data<A>>.combineLiveData(other: LiveData<Data<B>>) = LiveDataCombiner.combine(this, other)
