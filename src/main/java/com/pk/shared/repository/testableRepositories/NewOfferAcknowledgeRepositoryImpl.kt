/*
 * Sends two requests through a Retrofit-built client and passes each result to the caller's
 * handler. Each method enqueues its call wrapped in a new APIHandler built from the caller's
 * handler. That wrapper's success and failure blocks forward the result to the caller's own
 * optional callbacks. getApi does nothing here.
 */
package com.pk.shared.repository.testableRepositories

import com.pk.shared.repository.BaseRepository
import com.pk.shared.retrofit.RetrofitBuilderImplementation
import com.pk.shared.retrofit.apiHandling.APIHandler

class NewOfferAcknowledgeRepositoryImpl(retrofitBuilderImplementation: RetrofitBuilderImplementation) :
    BaseRepository<AcknowledgedTabs>(),
    NewOfferAcknowledgeRepository {

    override fun getApi() {
    }

    /**
     * Created once per instance from the injected Retrofit object and shared by both request
     * methods.
     */
    private val httpClient = retrofitBuilderImplementation.retrofit.create(NewOfferAcknowledgeContract::class.java)

    override fun acknowledgedEventType(index: Int, handler: APIHandler<ReceivedAcknowledgment>) {
        httpClient.acknowledgedEventType(index).enqueue(
            APIHandler(handler) {
                onSuccess {
                    // If the caller set no success callback, the result is dropped.
                    handler.doOnSuccess?.invoke(it)
                }
                onFailure {
                    handler.doOnFailure?.invoke(it)
                }
            }
        )
    }

    override fun unAcknowledgedOffers(handler: APIHandler<AcknowledgedTabs>) {
        httpClient.unAcknowledgedOffers().enqueue(
            APIHandler(handler) {
                onSuccess {
                    handler.doOnSuccess?.invoke(it)
                }
                onFailure {
                    handler.doOnFailure?.invoke(it)
                }
            }
        )
    }

}
