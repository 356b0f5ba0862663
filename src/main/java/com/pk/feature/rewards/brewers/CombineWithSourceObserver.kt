/*
 * Combines two LiveData sources into one MediatorLiveData by rerunning a two-argument block
 * whenever a source fires.
 */
package com.pk.feature.rewards.brewers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombineWithSourceObserver<A : Any?, B : Any?, R : Any?>(
    private val result: MediatorLiveData<R>,
    private val block: (A?, B?) -> R?,
    private val thisLiveData: LiveData<A>,
    private val liveData: LiveData<B>
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The emitted value is ignored and both sources are reread, so either one is null until it
        // has a value.
        result.value = block.invoke(thisLiveData.value, liveData.value)
    }

}
