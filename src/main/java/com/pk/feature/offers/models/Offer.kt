/*
 * An offer that Gson reads from JSON and that can be passed between Android components as a
 * Parcelable. writeToParcel and Creator must use the same field order: description, expiry, id,
 * image, the added flag, a size-prefixed PointBalance list, title, then total.
 */
package com.pk.feature.offers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.pk.shared.models.Item

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Offer(
    @SerializedName("description")
    val description: String?,
    @SerializedName("expirationDateUtc")
    val expirationDateUtc: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("isAdded")
    var isAdded: Boolean,
    @SerializedName("pointBalances")
    var pointBalances: List<PointBalance>,
    @SerializedName("title")
    val title: String?,
    @SerializedName("totalPointBalance")
    var totalPointBalance: Int
): Item(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(expirationDateUtc)
        parcel.writeString(id)
        parcel.writeString(image)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isAdded) 1 else 0)

        // The count is written first so createFromParcel knows how many PointBalance records to
        // read back.
        parcel.writeInt(pointBalances.size)
        pointBalances.map {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(title)
        parcel.writeInt(totalPointBalance)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Offer> {
        /**
         * expirationDateUtc and id are non-null, so a null string read for either throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                ArrayList<PointBalance>().apply {
                    repeat(parcel.readInt()) {
                        add(PointBalance.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = Creator()
    }

}
