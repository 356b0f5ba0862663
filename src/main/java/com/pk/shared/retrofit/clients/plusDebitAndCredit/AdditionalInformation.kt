/*
 * A parcelable wrapper for a single boolean flag. Both sides choose how to store the boolean by
 * the device's SDK level.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pk.shared.extension.readBooleanUnderAPI29
import com.pk.shared.extension.writeBooleanUnderAPI29
import com.pk.shared.services.IParcelable

@Keep
class AdditionalInformation() : IParcelable {
    var eStatementOptIn = false
    constructor(parcel: Parcel) : this() {
        // Parcel.readBoolean exists only from API 29 (Q). Older devices use the extension reader
        // instead.
        eStatementOptIn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            parcel.readBoolean() else
            parcel.readBooleanUnderAPI29()
    }

    /**
     * This uses the same SDK check as the Parcel constructor. A value written and read on one
     * device therefore goes through matching methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(eStatementOptIn)
        } else {
            dest.writeBooleanUnderAPI29(eStatementOptIn)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalInformation> =
            object : Parcelable.Creator<AdditionalInformation> {
                override fun createFromParcel(parcel: Parcel) = AdditionalInformation(parcel)

                override fun newArray(size: Int) = arrayOfNulls<AdditionalInformation>(size)
            }
    }
}
