/*
 * Keeps a cached challenge list through BaseRepository and loads it from the common Retrofit API,
 * telling Analytics whether a challenge is active. completeChallengeViewed posts an id and then
 * calls get(true). startChallenge posts an id, puts the returned challenge into the cached list
 * and passes the result on to the caller's handler.
 */
package com.pk.shared.repository.challengeTracker

import androidx.compose.runtime.internal.StabilityInferred
import com.pk.shared.analytics.Analytics
import com.pk.shared.repository.BaseRepository
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data

@StabilityInferred(parameters = 0)
object ChallengeTrackerRepository : BaseRepository<ArrayList<Challenge>>() {
    /**
     * Calls get(true) on both success and failure, so the failure of this call is not reported to
     * anyone.
     */
    fun completeChallengeViewed(id: Int) {
        RetrofitSetupInitializer.common().completeChallengeViewed(body = ChallengeTrackerStartRequest(id))
            .enqueue(APIHandler<Void> {
                onSuccess {
                    get(true)
                }
                onFailure {
                    get(true)
                }
            })
    }

    override fun getApi() {
        // Only the first challenge in the list is reported. A null or empty list, or a failed
        // call, is reported as no active challenge.
        RetrofitSetupInitializer.common().challenges().enqueue(APIHandler(handler) {
            onSuccess { challenges ->
                if (challenges.isNullOrEmpty()) {
                    Analytics.setNoActiveChallenge()
                } else {
                    challenges.firstOrNull()?.also {
                        Analytics.setActiveChallenge(it.type, it.status)
                    }
                }
            }

            onFailure {
                Analytics.setNoActiveChallenge()
            }
        })
    }

    fun startChallenge(id: Int, apiHandler: APIHandler<Challenge>) =
        RetrofitSetupInitializer.common().startChallenge(body = ChallengeTrackerStartRequest(id))
            .enqueue(APIHandler<Challenge> {
                onSuccess {
                    // This is -1 when nothing is cached or the id is absent. The cache is then
                    // left alone, but the caller is still notified.
                    val foundIndex = data.value?.data?.indexOfFirst { challenge -> challenge.id == id } ?: -1

                    if (foundIndex != -1) {
                        if (it != null) {
                            data.value?.data?.set(foundIndex, it)
                            // Assigns a new Data that wraps the changed list, so the cached value
                            // object itself changes and not only the list inside it.
                            data.value = Data(data = data.value!!.data)
                        }
                    }

                    // Runs even when the challenge was not cached or the response body is null.
                    apiHandler.doOnSuccess?.invoke(it)

                    if (it != null) {
                        Analytics.setActiveChallenge(it.type, it.status)
                        Analytics.trackChallengeDetailsView(it.type, it.name, it.status)
                    }
                }

                onFailure {
                    // Failures are only passed on. The cache and Analytics are not touched.
                    apiHandler.doOnFailure?.invoke(it)
                }
            })
}
