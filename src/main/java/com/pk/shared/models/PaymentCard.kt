/*
 * Carries a loyalty number, bar code, account number, error code and error message across an
 * Android Parcel, writing and reading them in one fixed order through writeToParcel and the Parcel
 * constructor.
 */
package com.pk.shared.models

import android.os.Parcel
import android.os.Parcelable
import com.pk.shared.services.IParcelable

class PaymentCard : IParcelable {
    var loyaltyNumber: String? = null
    var barCode: String? = null
    var accountNumber: String? = null
    var errorCode = 0
    var errorMessage: String? = null

    constructor()
    constructor(parcel: Parcel) : this() {
        loyaltyNumber = parcel.readString()
        barCode = parcel.readString()
        accountNumber = parcel.readString()
        // Read with readInt to match writeInt; errorCode is 0 when a PaymentCard is built with the
        // empty constructor.
        errorCode = parcel.readInt()
        errorMessage = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loyaltyNumber)
        parcel.writeString(barCode)
        parcel.writeString(accountNumber)
        parcel.writeInt(errorCode)
        parcel.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = object : Parcelable.Creator<PaymentCard> {
            override fun createFromParcel(source: Parcel): PaymentCard {
                return PaymentCard(source)
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<PaymentCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
