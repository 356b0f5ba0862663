/*
 * Supplies ViewModelProvider with a new PunchCardsViewModel for any requested class, through an
 * unchecked cast.
 */
package com.pk.feature.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PunchCardsViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>)
            = PunchCardsViewModel() as T
}
