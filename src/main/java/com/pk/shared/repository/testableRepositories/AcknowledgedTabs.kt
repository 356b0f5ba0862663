/*
 * Holds four nullable acknowledgement flags that Gson fills from the JSON keys "1" to "4", and
 * lets them travel through an Android Parcel. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, each field taking one or two ints.
 */
package com.pk.shared.repository.testableRepositories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A null field means the key was absent or null in the JSON. Because of SerializedName, renaming a
 * property doesn't change which JSON key it reads.
 */
data class AcknowledgedTabs(
    @SerializedName("1") val spendVisitAcknowledged: Boolean?,
    @SerializedName("2") val sweepstakesAcknowledged: Boolean?,
    @SerializedName("3") val punchCardsAcknowledged: Boolean?,
    @SerializedName("4") val fanZoneAcknowledged: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Each value is written as a presence flag followed by the value itself
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, null writes only 0, true writes 1 then 1, and false writes 1 then 0, so one
        // record spans four to eight ints.
        if (spendVisitAcknowledged == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (spendVisitAcknowledged) 1 else 0)
        }
        if (sweepstakesAcknowledged == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (sweepstakesAcknowledged) 1 else 0)
        }
        if (punchCardsAcknowledged == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (punchCardsAcknowledged) 1 else 0)
        }
        if (fanZoneAcknowledged == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (fanZoneAcknowledged) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<AcknowledgedTabs> {
        override fun createFromParcel(parcel: Parcel): AcknowledgedTabs {
            // Named arguments are evaluated in the order written, so the reads follow the write
            // order. Each first int decides whether a second int is read, so reordering these
            // lines would misalign every later field.
            return AcknowledgedTabs(
                spendVisitAcknowledged = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                sweepstakesAcknowledged = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                punchCardsAcknowledged = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                fanZoneAcknowledged = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<AcknowledgedTabs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcknowledgedTabs> = Creator()
    }
}
