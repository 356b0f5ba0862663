/*
 * Carries an enrollment name and start date, both nullable, which Gson fills from "name" and
 * "startDate". It also round-trips both values through a Parcel.
 */
package com.pk.shared.models

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.pk.shared.services.IParcelable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class Enrollment() : IParcelable {
    @SerializedName(value = "name")
    var name: String? = null

    @SerializedName(value = "startDate")
    var startDate: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Enrollment> = object : Parcelable.Creator<Enrollment> {
            override fun createFromParcel(source: Parcel): Enrollment {
                return Enrollment(source)
            }

            override fun newArray(size: Int): Array<Enrollment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The two strings are read in the same order writeToParcel writes them; swapping either side
     * would exchange name and startDate.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        startDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(startDate)
    }
}
