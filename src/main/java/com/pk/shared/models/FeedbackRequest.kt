/*
 * Mutable set of optional fields describing a feedback request, from contact and store details to
 * account changes and a missed reward.
 */
package com.pk.shared.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class FeedbackRequest {
    var subject: String? = null
    var message: String? = null
    var email: String? = null
    /**
     * This is the only field with a preset value; every other field starts as null until it is
     * assigned.
     */
    var platform: String? = "ANDROID"
    var kwikRewardsNumber: String? = null
    var category: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var storeNumber: String? = null
    var buildNumber: String? = null
    var phoneNumber: String? = null
    var ticketNumber: String? = null
    var oldEmailAddress: String? = null
    var newEmailAddress: String? = null
    var newName: String? = null
    var newRewardsNumber: String? = null
    var missedRewardName: String? = null
    var dateOnReceipt: String? = null
}
