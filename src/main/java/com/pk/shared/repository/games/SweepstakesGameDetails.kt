/*
 * Carries a sweepstakes game's details from Gson JSON, through Parcel transport, to a narrower
 * exchange model. writeToParcel turns booleans into 1 or 0 and writes each nested Sweepstake
 * inline after a count. The nested Creator reads that same sequence back in the same order.
 * toExchangeModel then copies the visit-to-ticket exchange fields into a GameExchangeModel.
 */
package com.pk.shared.repository.games

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SweepstakesGameDetails(
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("hasAcceptedTerms")
    val hasAcceptedTerms: Boolean,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("isExchangePending")
    val isExchangePending: Boolean,
    @field:SerializedName("maxVisitToTicketCount")
    val maxVisitToTicketCount: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("points")
    val points: Int,
    @field:SerializedName("pointsName")
    val pointsName: String,
    @field:SerializedName("redeemedTodayForVisitsCount")
    val redeemedTodayForVisitsCount: Int,
    @field:SerializedName("sweepstakes")
    var sweepstakes: List<Sweepstake>,
    @field:SerializedName("visitExchangeImage")
    val visitExchangeImage: String,
    @field:SerializedName("visitToTicketDescription")
    val visitToTicketDescription: String,
    @field:SerializedName("visitToTicketExchange")
    val visitToTicketExchange: String,
    @field:SerializedName("visitToTicketRatio")
    val visitToTicketRatio: Double,
    @field:SerializedName("hasVouchers")
    var hasVouchers: Boolean = false,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        out.writeInt(if (hasAcceptedTerms) 1 else 0)
        out.writeInt(id)
        out.writeInt(if (isExchangePending) 1 else 0)
        out.writeInt(maxVisitToTicketCount)
        out.writeString(name)
        out.writeInt(points)
        out.writeString(pointsName)
        out.writeInt(redeemedTodayForVisitsCount)
        // This size prefix tells the reader how many Sweepstake records follow; an empty list
        // writes only a 0.
        out.writeInt(sweepstakes.size)
        sweepstakes.forEach {
            // Each Sweepstake writes its own fields here, so changing its field order also shifts
            // everything written after the list.
            it.writeToParcel(out, flags)
        }
        out.writeString(visitExchangeImage)
        out.writeString(visitToTicketDescription)
        out.writeString(visitToTicketExchange)
        out.writeDouble(visitToTicketRatio)
        out.writeInt(if (hasVouchers) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SweepstakesGameDetails> {
        /**
         * The arguments follow constructor order and must read values in exactly the sequence
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): SweepstakesGameDetails {
            return SweepstakesGameDetails(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                ArrayList<Sweepstake>().apply {
                    // Reads the count first, then one Sweepstake per iteration; a count of 2
                    // consumes two full Sweepstake records before visitExchangeImage is read.
                    repeat(parcel.readInt()) {
                        add(Sweepstake.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SweepstakesGameDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SweepstakesGameDetails> = Creator()
    }

    /**
     * Passes nine fields positionally, so their order must match GameExchangeModel's constructor;
     * sweepstakes, points, id, description, hasAcceptedTerms and hasVouchers are not carried over.
     */
    fun toExchangeModel(): GameExchangeModel {
        return GameExchangeModel(
            name,
            visitExchangeImage,
            visitToTicketDescription,
            visitToTicketExchange,
            redeemedTodayForVisitsCount,
            pointsName,
            visitToTicketRatio,
            maxVisitToTicketCount,
            isExchangePending
        )
    }
}
