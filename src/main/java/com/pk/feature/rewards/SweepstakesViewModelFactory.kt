/*
 * Builds a SweepstakesViewModel no matter which class is asked for; the cast is unchecked.
 */
package com.pk.feature.rewards

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class SweepstakesViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SweepstakesViewModel() as T
    }
}
