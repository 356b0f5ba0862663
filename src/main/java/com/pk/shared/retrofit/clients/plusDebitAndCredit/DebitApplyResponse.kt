/*
 * Debit application reply holding an application ID and a status. It can be written into a Parcel
 * and rebuilt from one by CREATOR.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.pk.shared.services.IParcelable

@StabilityInferred(parameters = 0)
data class DebitApplyResponse(
    var applicationID: String? = null,
    var status: String? = null,
) : IParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebitApplyResponse> = object : Parcelable.Creator<DebitApplyResponse> {
            override fun createFromParcel(source: Parcel): DebitApplyResponse = DebitApplyResponse(source)
            override fun newArray(size: Int): Array<DebitApplyResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them. Swapping the order on
     * either side would put status into applicationID.
     */
    constructor (parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun toString(): String {
        return "DebitApplyResponse(applicationID=$applicationID, status=$status)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(applicationID)
        writeString(status)
    }
}
