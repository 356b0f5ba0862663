/*
 * Carries a cardholder's first name, last name and pin through Android parcels.
 */
package com.pk.shared.models

import android.os.Parcel
import android.os.Parcelable
import com.pk.shared.services.IParcelable

class CardHolder() : IParcelable {

    /**
     * Reads fields in the order writeToParcel writes them; changing one order without the other
     * swaps values.
     */
    constructor(parcel: Parcel) : this() {
        firstName = parcel.readString()
        lastName = parcel.readString()
        pin = parcel.readString()
    }

    var firstName: String? = null
    var lastName: String? = null
    var pin: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(pin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardHolder> = object : Parcelable.Creator<CardHolder> {
            override fun createFromParcel(source: Parcel): CardHolder = CardHolder(source)
            override fun newArray(size: Int): Array<CardHolder?> = arrayOfNulls(size)
        }
    }
}
