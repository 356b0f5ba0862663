/*
 * A parcelable pair of nullable strings (key and display). It writes them to a Parcel and reads
 * them back in the same order.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pk.shared.services.IParcelable

@Keep
class ApplicantVerificationChoice() : IParcelable {
  var key: String? = null
  var display: String? = null
    /**
     * Reads key, then display, matching writeToParcel. Changing the order on one side alone would
     * swap the values.
     */
    constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        display = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(display)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicantVerificationChoice> =
            object : Parcelable.Creator<ApplicantVerificationChoice> {
                override fun createFromParcel(parcel: Parcel) = ApplicantVerificationChoice(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ApplicantVerificationChoice>(size)
            }
    }

}
