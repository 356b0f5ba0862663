/*
 * Factory that always builds a BarcodeViewModel whatever modelClass asks for, so it only suits
 * requests for that class.
 */
package com.pk.feature.scan_tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BarcodeViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T: ViewModel> create(modelClass: Class<T>) = BarcodeViewModel() as T
}
