/*
 * A parcelable holder for one nullable href string. It is written to a Parcel and read back
 * through CREATOR.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pk.shared.services.IParcelable

@Keep
class ApplicantVerificationLink() : IParcelable {
    var href: String? = null
    /**
     * The single string read here must match the single writeString in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        href = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicantVerificationLink> =
            object : Parcelable.Creator<ApplicantVerificationLink> {
                override fun createFromParcel(parcel: Parcel) = ApplicantVerificationLink(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ApplicantVerificationLink>(size)
            }
    }
}
