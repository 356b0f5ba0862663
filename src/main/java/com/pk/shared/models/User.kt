/*
 * Models a user profile that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and the CREATOR's createFromParcel must stay in lockstep. Strings go
 * in declaration order, and address, enrollments, preference and featureFlags are each preceded by
 * an int flag, 0 for null and 1 for present. Enrollments also carry a count. Enrollment names
 * decide whether the user has a base or fleet profile, and the date of birth gates age-restricted
 * coupons.
 */
package com.pk.shared.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.pk.shared.util.DateTimeHelperUtil

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("accountId")
    var accountId: String? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("middleInitial")
    var middleInitial: String? = null,

    @SerializedName("address")
    var address: UserAddress? = null,

    @SerializedName("salutation")
    var salutation: String? = null,

    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("enrollments")
    var enrollments: ArrayList<Enrollment>? = null,

    @SerializedName("preference")
    var preference: Preference? = null,

    @SerializedName("featureFlags")
    var featureFlags: FeatureFlags? = null,

    @SerializedName("personContactId")
    var personContactId: String? = null
) : Parcelable {

    /**
     * True only when enrollments is non-null and at least one entry's name is among names, so a
     * null or empty list gives false.
     */
    private fun hasEnrollment(vararg names: String) =
        enrollments?.any { it.name in names } == true

    /**
     * True when any enrollment's name falls outside names, so a null or empty list gives false.
     */
    private fun hasEnrollmentOtherThan(vararg names: String) =
        enrollments?.any { it.name !in names } == true

    // A missing or unparsable date of birth counts as not old enough
    fun canShowAgeRestrictedCoupons(): Boolean {
        try {
            // The !! throws on a null date, and the catch maps that to false. An age of exactly 21
            // passes, while 20 fails.
            return DateTimeHelperUtil.getAge(DateTimeHelperUtil.getDate(dateOfBirth!!)) >= 21
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * A user enrolled only in KWIK-REWARDS-FLEET has no base profile. One with fleet plus any
     * other enrollment counts as having both profiles.
     */
    fun hasBaseProfile(): Boolean = hasEnrollmentOtherThan("KWIK-REWARDS-FLEET")

    fun hasFleetProfile(): Boolean = hasEnrollment("KWIK-REWARDS-FLEET")

    companion object CREATOR : Parcelable.Creator<User> {
        // Reads fields in exactly the order writeToParcel writes them, so reordering either side
        // misaligns every later read.
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<UserAddress>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Enrollment>().apply {
                    // Reads the count written ahead of the items, then builds that many
                    // Enrollments. A count of 0 yields an empty list, which stays distinct from
                    // null.
                    repeat(parcel.readInt()) {
                        add(Enrollment.CREATOR.createFromParcel(parcel))
                    }
                },

                if (parcel.readInt() == 0) null else Preference.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<FeatureFlags>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(username)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(middleInitial)
        // The 0/1 flag lets createFromParcel tell null from present before it reads the nested
        // object.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address!!.writeToParcel(out, flags)
        }
        out.writeString(salutation)
        out.writeString(dateOfBirth)
        out.writeString(phone)
        if (enrollments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader knows how many Enrollments to read
            // back.
            out.writeInt(enrollments!!.size)
            enrollments!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (preference == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preference!!.writeToParcel(out, flags)
        }
        if (featureFlags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            featureFlags!!.writeToParcel(out, flags)
        }
        // This must remain the final write to match the final readString in createFromParcel.
        out.writeString(personContactId)
    }
}
