/*
 * A parcelable holder for three nullable strings; it writes them to a Parcel and rebuilds them
 * from one, in the same fixed order.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pk.shared.services.IParcelable

@Keep
class AccountSecurity() : IParcelable {
    var ssn: String? = null
    var mmn: String? = null
    var pin: String? = null
    /**
     * The fields are read in the order writeToParcel writes them (ssn, mmn, pin), so reordering
     * either side alone would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        ssn = parcel.readString()
        mmn = parcel.readString()
        pin = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssn)
        parcel.writeString(mmn)
        parcel.writeString(pin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountSecurity> =
            object : Parcelable.Creator<AccountSecurity> {
                override fun createFromParcel(parcel: Parcel) = AccountSecurity(parcel)

                override fun newArray(size: Int) = arrayOfNulls<AccountSecurity>(size)
            }
    }
}
