/*
 * Holds three Gson-mapped strings whose getters return an empty string in place of null. Its
 * Parcelable form writes a single int, and the Creator reads that one int back before returning a
 * new Preference.
 */
package com.pk.shared.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Preference() : Parcelable {
    @SerializedName("companyName")
    private var companyName: String? = null

    @SerializedName("driverType")
    private var driverType: String? = null

    @SerializedName("dotNumber")
    private var dotNumber: String? = null

    fun getCompanyName(): String {
        // Returns "" when the field is null, so callers get a non-null String; the other two
        // getters work the same way.
        return if (companyName != null) companyName!! else ""
    }

    fun setCompanyName(companyName: String?) {
        this.companyName = companyName
    }

    fun getDriverType(): String {
        return if (driverType != null) driverType!! else ""
    }

    fun setDriverType(driverType: String?) {
        this.driverType = driverType
    }

    fun getDotNumber(): String {
        return if (dotNumber != null) dotNumber!! else ""
    }

    fun setDotNumber(dotNumber: String?) {
        this.dotNumber = dotNumber
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<Preference> {
        override fun createFromParcel(parcel: Parcel): Preference {
            // Consumes the int written by writeToParcel so the parcel's read position stays in
            // step with what was written.
            parcel.readInt()
            return Preference()
        }

        override fun newArray(i: Int): Array<Preference?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Preference> = Creator()
    }
}
