/*
 * Always creates a RewardsTabViewModel, whatever class is requested. Because the cast is
 * unchecked, a mismatch fails at the caller.
 */
package com.pk.feature.rewards

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class RewardsTabViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RewardsTabViewModel() as T
    }
}
