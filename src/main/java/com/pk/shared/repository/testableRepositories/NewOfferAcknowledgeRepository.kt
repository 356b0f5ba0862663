/*
 * Declares callback-based operations for fetching unacknowledged offer tabs, acknowledging one by
 * index, and clearing state.
 */
package com.pk.shared.repository.testableRepositories

import com.pk.shared.retrofit.apiHandling.APIHandler

interface NewOfferAcknowledgeRepository {
    fun unAcknowledgedOffers(handler: APIHandler<AcknowledgedTabs>)
    fun acknowledgedEventType(index: Int, handler: APIHandler<ReceivedAcknowledgment>)
    fun clear()
}
