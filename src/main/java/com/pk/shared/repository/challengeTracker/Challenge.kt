/*
 * Holds one challenge's data, builds its "left" label from max minus progress according to its
 * type, and implements Parcelable by hand. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them, so adding or reordering a property means changing both
 * together.
 */
package com.pk.shared.repository.challengeTracker

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.pk.shared.extension.toDollar
import com.pk.shared.extension.toNumber
import java.util.Date

@StabilityInferred(parameters = 0)
/**
 * The main entity for Challenges Tracker.
 * */
data class Challenge(
    val description: String,
    val endDate: Date,
    val id: Int,
    val image: String?,
    val max: Double,
    val name: String,
    val progress: Double,
    var status: ChallengeStatus,
    val type: ChallengeType,
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. description and name are unwrapped with !!, so
     * a null there throws, and valueOf throws on an enum name it does not know.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        ChallengeStatus.valueOf(parcel.readString()!!),
        ChallengeType.valueOf(parcel.readString()!!)
    )

    /**
     * Steps are shown only for BUY and VISIT, never for SPEND.
     */
    val showSteps: Boolean get() = type == ChallengeType.BUY || type == ChallengeType.VISIT

    /**
     * The remaining amount is max - progress and is not clamped. For example, VISIT with max 5.0
     * and progress 2.0 gives toNumber(3.0) followed by " Visits Left".
     */
    val text: String get() {
        val sb = StringBuilder()

        // Has one branch for each ChallengeType value, so a new type needs its own branch here.
        when (type) {
            ChallengeType.SPEND -> {
                sb.append(toDollar(max - progress))
                sb.append(" Left")
            }
            ChallengeType.VISIT -> {
                sb.append(toNumber(max - progress))
                sb.append(" Visits Left")
            }
            ChallengeType.BUY-> {
                sb.append(toNumber(max - progress))
                sb.append(" Left")
            }
        }

        return sb.toString()
    }

    /**
     * This order is the parcel layout. image may be null because writeString accepts null, which
     * matches the nullable read in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeSerializable(endDate)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeDouble(max)
        parcel.writeString(name)
        parcel.writeDouble(progress)
        parcel.writeString(status.name)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Challenge> {
            override fun createFromParcel(parcel: Parcel): Challenge {
                return Challenge(parcel)
            }

            override fun newArray(size: Int): Array<Challenge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
