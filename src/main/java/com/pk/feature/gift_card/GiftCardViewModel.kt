package com.pk.feature.gift_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.pk.shared.repository.GiftCardRepositoryWrapper
import com.pk.shared.repository.GiftCardRepositoryWrapperImpl
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isSuccess
import org.joda.time.Duration

class GiftCardViewModel(private val giftCardRepositoryWrapper: GiftCardRepositoryWrapper, private val timerService: TimerService): ViewModel() {
    companion object {
        /** Global factory to use on views that want to instantiate the VM instead of Injecting it in. **/
        val Factory = object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Builds the default repository and timer, since no dependencies come through the
                // extras.
                return GiftCardViewModel(GiftCardRepositoryWrapperImpl(), TimerServiceImpl()) as T
            }
        }
    }

    /**
     * Kept so the previous stream can be detached before a new one is added.
     */
    private var latestGiftCardStream: LiveData<Data<Array<GiftCard>>>? = null

    /**
     * Tells whether an error occurred when retrieving the latest gift cards stream.
     */
    val hasAnErrorOcurredLoadingStream = MutableLiveData<Boolean>()

    /**
     * Consumers of GiftCard repo must also observe this merger live data.
     * Its source is replaced with a freshly loaded stream every 30 mins.
     * Keep in mind ViewModelScope is automatically cancelled onCleared().
     */
    val liveDataMerger = MediatorLiveData<Data<Array<GiftCard>>>()

    fun cancelCountdown() { timerService.cancelCountdown() }
    fun isTimerRunning(): Boolean = timerService.isTimerRunning()
    fun reload() = timerService.onTickOnDemand()

    fun startCountdown() {
        // Ticks fire every 30 minutes; if a timer is already running, this call does nothing.
        timerService.startCountdown(viewModelScope, Duration.standardMinutes(30).millis) {
            // Removing the old source first stops stale streams from still writing into the
            // merger.
            latestGiftCardStream?.let { liveDataMerger.removeSource(it) }
            // Each tick forces a refresh, so reloads never return only cached data.
            latestGiftCardStream = giftCardRepositoryWrapper.get(refresh = true)
            latestGiftCardStream?.let {
                liveDataMerger.addSource(it, object: Observer<Data<Array<GiftCard>>> {
                    override fun onChanged(value: Data<Array<GiftCard>>) {
                        liveDataMerger.value = value
                        // True only when the result failed, reports an error, and still carries
                        // data.
                        hasAnErrorOcurredLoadingStream.value = !value.isSuccess() && value.hasError() != null && value.data != null
                    }
                })
            }
        }
    }
}
