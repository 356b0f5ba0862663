/*
 * Drives BaseRepository through a subclass that only counts fetches, completing each fetch by
 * calling the handler's success or failure callback directly. The first test traces how the cached
 * LiveData moves between loading, success and error. The second shows combine() staying loading
 * until both sources succeed, and reporting an error meanwhile.
 */
package com.pk.shared.repository

import android.app.Application
import com.pk.shared.models.Error
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import livedata.combine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Repository caching: fetch when empty or failed, never twice while loading; combined results wait for both. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {
    private class CountingRepository : BaseRepository<String>() {
        var fetches = 0
        /**
         * getApi() does no network work; the counter is how the tests see whether get() started a
         * fetch.
         */
        override fun getApi() { fetches++ }
    }

    @Test
    fun fetchesOnceThenServesTheCacheUntilRefreshOrError() {
        val repository = CountingRepository()
        val live = repository.get()
        assertEquals(Status.LOADING, live.value?.responseType)
        repository.get()
        // A second get() while still loading does not fetch again, so the count stays at 1.
        assertEquals(1, repository.fetches)

        repository.handler.doOnSuccess?.invoke("cards")
        assertEquals(Data(Status.SUCCESSFUL, "cards"), live.value)
        repository.get()
        // After success the cached value is served without a fetch, until refresh = true forces
        // fetch number 2.
        assertEquals(1, repository.fetches)
        repository.get(refresh = true)
        assertEquals(2, repository.fetches)

        repository.handler.doOnFailure?.invoke(Error())
        assertEquals(Status.ERROR, live.value?.responseType)
        repository.get()
        // After an error, a plain get() fetches again, bringing the count to 3.
        assertEquals(3, repository.fetches)
    }

    @Test
    fun combinedResultIsLoadingUntilBothSucceedAndReportsTheFirstError() {
        val first = CountingRepository()
        val second = CountingRepository()
        val pair = combine(first.get(), second.get())
        // An observer is attached so the combined LiveData is active and computes its value.
        pair.observeForever {}
        assertTrue(pair.value!!.isLoading())

        first.handler.doOnSuccess?.invoke("a")
        assertTrue(pair.value!!.isLoading())
        assertNull(pair.value!!.hasError())

        val failure = Error()
        second.handler.doOnFailure?.invoke(failure)
        assertFalse(pair.value!!.isSuccess())
        // A failed source makes the pair report that Error and not count as successful.
        assertEquals(failure, pair.value!!.hasError())

        second.handler.doOnSuccess?.invoke("b")
        // Once the failed source later succeeds, the pair becomes successful.
        assertTrue(pair.value!!.isSuccess())
    }
}
