/*
 * Runs on every emission from a MediatorLiveData source, recomputing the merged value from both
 * LiveData sources through the block.
 */
package com.pk.feature.rewards.brewers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import kotlin.jvm.functions.Function2

// Recomputes the combined value whenever one of the sources changes
class CombineWithBlock2(
    private val result: MediatorLiveData<Any?>,
    private val block: Function2<Any?, Any?, Any?>,
    private val thisCombineWith: LiveData<Any?>,
    private val liveData: LiveData<Any?>
    ) : (Any?) -> Unit {

        override operator fun invoke(it: Any?) =
             update(it)

        fun update(t: Any?) {
            // The argument goes unused; the current values of both sources are read, and either
            // may be null before its source emits.
            result.value = block(thisCombineWith.value,liveData.value)
        }
    }
