/*
 * Holds an acknowledgement result's success flag and optional message, parcelable for Android.
 */
package com.pk.shared.repository.testableRepositories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceivedAcknowledgment(
    val success: Boolean,
    val message: String?
): Parcelable
