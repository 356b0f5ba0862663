/*
 * Creates a new EditAccountViewModel for every request, whatever class ViewModelProvider asks for.
 */
package com.pk.feature.editAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EditAccountViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EditAccountViewModel() as T
}
