package com.pk.shared.repository.games

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName as b

data class BrewerVoucher(
    @b("voucherId") val voucherId: Long,
    @b("code") val code: String,
    @b("isRedeemed") val isRedeemed: Boolean,
    @b("redeemedDate") val redeemedDate: Date,
    @b("redeemedByAccountId") val redeemedByAccountId: String,
    @b("description") val description: String?,
    @b("offerId") val offerId: Long,
    @b("isUsed") val isUsed: Boolean = false,
    @b("usedDate") val usedDate: String?
) : Parcelable {

    /**
     * Field order here must match the read order in createFromParcel exactly; reordering either
     * side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.voucherId)
        out.writeString(this.code)
        // Booleans travel as 1 or 0; any nonzero value reads back as true.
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

    /**
     * The companion is named CREATOR so Parcelable unbundling can find it.
     */
    companion object CREATOR : Parcelable.Creator<BrewerVoucher> {
        override fun createFromParcel(parcel: Parcel): BrewerVoucher {
            // code and redeemedByAccountId are non-null, so a null written for either throws on
            // read.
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
