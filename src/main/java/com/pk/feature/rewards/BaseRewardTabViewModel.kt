/*
 * Base for reward tab view models; get(refresh) exposes the tab's response as LiveData.
 */
package com.pk.feature.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pk.shared.retrofit.apiHandling.Data

abstract class BaseRewardTabViewModel<Response> : ViewModel() {
    abstract fun get(refresh: Boolean = false): LiveData<Data<Response>>
}
