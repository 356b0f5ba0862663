/*
 * Holds a points balance and its expiry date as read by Gson from JSON, and carries them between
 * Android components as a Parcelable. writeToParcel writes the balance then the date, and Creator
 * reads them back in that same order, so both must change together.
 */
package com.pk.feature.offers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class PointBalance(
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("balanceExpirationDateUtc")
    val balanceExpirationDateUtc: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balance)
        parcel.writeString(balanceExpirationDateUtc)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PointBalance> {
        override fun createFromParcel(parcel: Parcel): PointBalance {
            return PointBalance(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PointBalance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointBalance> = Creator()
    }

}
