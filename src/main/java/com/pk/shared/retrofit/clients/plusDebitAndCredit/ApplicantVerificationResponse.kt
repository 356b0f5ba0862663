/*
 * A parcelable verification result holding an id, a status, questions and links. The two lists go
 * through their own CREATORs, and isPinVerify checks the question ids for one marker.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pk.shared.services.IParcelable
import com.google.gson.annotations.SerializedName

@Keep
class ApplicantVerificationResponse() : IParcelable {
    /**
     * Gson maps the JSON key "applicationId" onto this field.
     */
    @SerializedName("applicationId")
    var applicationID: String? = null

    var status: String? = null

    var questions: List<ApplicantVerificationQuestion>? = null

    var links: List<ApplicantVerificationLink>? = null
    /**
     * Returns true only when some question's id equals "IDM_PINVERIFY". Null or empty questions
     * give false.
     */
    fun isPinVerify(): Boolean {
        return questions?.map { it.id }?.contains("IDM_PINVERIFY") == true
    }
    /**
     * The reads follow the write order: two strings, then questions, then links.
     */
    constructor(parcel: Parcel) : this() {
        applicationID = parcel.readString()
        status = parcel.readString()
        questions = parcel.createTypedArrayList(ApplicantVerificationQuestion.CREATOR)
        links = parcel.createTypedArrayList(ApplicantVerificationLink.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationID)
        parcel.writeString(status)
        parcel.writeTypedList(questions)
        parcel.writeTypedList(links)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicantVerificationResponse> =
            object : Parcelable.Creator<ApplicantVerificationResponse> {
                override fun createFromParcel(parcel: Parcel) = ApplicantVerificationResponse(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ApplicantVerificationResponse>(size)
            }
    }
}
