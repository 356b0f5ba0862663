/*
 * Carries a phone number across Android parcels through IParcelable. writeToParcel writes the
 * single string and the Parcel constructor reads it back. If fields are added, both must keep the
 * same order. CREATOR uses that constructor to rebuild instances.
 */
package com.pk.shared.models

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.pk.shared.services.IParcelable

@StabilityInferred(parameters = 0)
class IdentityVerification : IParcelable {
    var phoneNumber: String?

    constructor(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    constructor(source: Parcel) {
        // A null phone number survives the round trip, because readString returns null where
        // writeString wrote null.
        phoneNumber = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityVerification> =
            object : Parcelable.Creator<IdentityVerification> {
                override fun createFromParcel(source: Parcel): IdentityVerification {
                    return IdentityVerification(source)
                }

                override fun newArray(size: Int): Array<IdentityVerification?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
