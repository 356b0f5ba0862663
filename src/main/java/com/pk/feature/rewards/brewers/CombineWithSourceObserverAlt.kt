/*
 * Does the same combining step with nullable source types, a nullable mediator, and a block that
 * returns R.
 */
package com.pk.feature.rewards.brewers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

private class CombineWithSourceObserverAlt<A : Any?, B : Any?, R : Any?>(
    private val result: MediatorLiveData<R?>,
    private val block: (A?, B?) -> R,
    private val thisLiveData: LiveData<A?>,
    private val liveData: LiveData<B?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Runs for whichever source fired and reads both current values each time.
        result.value = block(thisLiveData.value, liveData.value)
    }
}
