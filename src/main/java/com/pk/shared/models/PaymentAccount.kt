/*
 * Carries five bank account strings across an Android Parcel. writeToParcel writes them in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pk.shared.models

import android.os.Parcel
import android.os.Parcelable
import com.pk.shared.services.IParcelable

class PaymentAccount : IParcelable {
    var routingNumber: String? = null
    var accountNumber: String? = null
    var accountNumberConfirm: String? = null
    /**
     * Defaults to "C" here and when the parcel holds null, so it is never null.
     */
    var bankAccountType: String = "C"
    var accountType: String? = null

    constructor()
    /**
     * Reads must follow writeToParcel's order exactly; a swap would shift every later value into
     * the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        routingNumber = parcel.readString()
        accountNumber = parcel.readString()
        accountNumberConfirm = parcel.readString()
        // Read in fourth position, between accountNumberConfirm and accountType.
        bankAccountType = parcel.readString() ?: "C"
        accountType = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(routingNumber)
        dest.writeString(accountNumber)
        dest.writeString(accountNumberConfirm)
        dest.writeString(bankAccountType)
        dest.writeString(accountType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAccount> =
            object : Parcelable.Creator<PaymentAccount> {
                override fun createFromParcel(source: Parcel): PaymentAccount {
                    return PaymentAccount(source)
                }

                override fun newArray(size: Int): Array<PaymentAccount?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
