/*
 * Holds one voucher as Gson decodes it from the listed JSON keys, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields and CREATOR rebuilds them, so both
 * must handle the same types in the same order.
 */
package com.pk.shared.repository.games

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class BrewerVoucher(
    @SerializedName("voucherId") val voucherId: Long,
    @SerializedName("code") val code: String,
    @SerializedName("isRedeemed") val isRedeemed: Boolean,
    @SerializedName("redeemedDate") val redeemedDate: Date,
    @SerializedName("redeemedByAccountId") val redeemedByAccountId: String,
    @SerializedName("description") val description: String?,
    @SerializedName("offerId") val offerId: Long,
    @SerializedName("isUsed") val isUsed: Boolean = false,
    @SerializedName("usedDate") val usedDate: String?
) : Parcelable {

    /**
     * Field order here is the parcel format: createFromParcel reads by position, so a new field
     * must go in the same place in both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.voucherId)
        out.writeString(this.code)
        out.writeInt(if (this.isRedeemed) 1 else 0)
        out.writeSerializable(redeemedDate)
        out.writeString(redeemedByAccountId)
        out.writeString(description)
        out.writeLong(offerId)
        out.writeInt(if (this.isUsed) 1 else 0)
        out.writeString(usedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrewerVoucher> {
        override fun createFromParcel(parcel: Parcel): BrewerVoucher {
            // Reads mirror writeToParcel exactly; the !! on code and redeemedByAccountId throws if
            // a null string was written for either.
            return BrewerVoucher(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BrewerVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
