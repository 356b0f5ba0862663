/*
 * Holds one sweepstake that Gson reads from JSON and Android passes between components as a
 * Parcelable. writeToParcel and the nested Creator must handle the eight fields in the same order,
 * with both dates carried as Serializable values. The CREATOR field exposes that Creator, and
 * SweepstakesGameDetails reuses it to read its nested list.
 */
package com.pk.shared.repository.games

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.concurrent.TimeUnit

data class Sweepstake(
    @field:SerializedName("currentBalance")
    val currentBalance: Int,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("endDate")
    val endDate: Date,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("imageUrl")
    val imageUrl: String?,
    @field:SerializedName("startDate")
    val startDate: Date,
    @field:SerializedName("thumbnailUrl")
    val thumbnailUrl: String?,
    @field:SerializedName("title")
    val title: String,
) : Parcelable {
    /**
     * Whole days until endDate, truncated toward zero: 36 hours left gives 1, and 12 hours past
     * the end gives 0, not -1.
     */
    val daysTillEndDate: Long
        get() {
            val diff = this.endDate.time - Date().time
            return TimeUnit.MILLISECONDS.toDays(diff)
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(currentBalance)
        out.writeString(description)
        out.writeSerializable(endDate)
        out.writeInt(id)
        out.writeString(imageUrl)
        out.writeSerializable(startDate)
        out.writeString(thumbnailUrl)
        out.writeString(title)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Sweepstake> {
        override fun createFromParcel(parcel: Parcel): Sweepstake {
            return Sweepstake(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Sweepstake?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sweepstake> = Creator()
    }
}
