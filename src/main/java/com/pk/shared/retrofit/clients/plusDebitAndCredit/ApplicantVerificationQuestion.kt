/*
 * A parcelable question holding an id, text and a list of choices. Nested choices are written as a
 * typed list and rebuilt with the choice CREATOR.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pk.shared.services.IParcelable

@Keep
class ApplicantVerificationQuestion() : IParcelable {
  var id: String? = null
  var question: String? = null
  var choices: List<ApplicantVerificationChoice>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        question = parcel.readString()
        // createTypedArrayList pairs with writeTypedList. A null list written there comes back as
        // null, and the reads must stay in write order.
        choices = parcel.createTypedArrayList(ApplicantVerificationChoice.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(question)
        parcel.writeTypedList(choices)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicantVerificationQuestion> =
            object : Parcelable.Creator<ApplicantVerificationQuestion> {
                override fun createFromParcel(parcel: Parcel) = ApplicantVerificationQuestion(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ApplicantVerificationQuestion>(size)
            }
    }
}
