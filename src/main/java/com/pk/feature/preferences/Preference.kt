/*
 * Holds one preference row, read from JSON through Gson's serialized names and passed between
 * Android components as a Parcel. The secondary constructor and writeToParcel must stay in step:
 * the int id, two strings, the status as one byte, then the type's enum name.
 */
package com.pk.feature.preferences

import android.os.Parcel
import android.os.Parcelable

import com.pk.shared.services.IParcelable

import com.google.gson.annotations.SerializedName

data class Preference(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("status")
    var status: Boolean = false,
    @SerializedName("type")
    var type: PreferenceType? = PreferenceType.HEADER
) : IParcelable {

    /**
     * Reads the fields in exactly the order they are written. A null type string stays null, while
     * an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()?.let { PreferenceType.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(text)
        // The Boolean is stored as byte 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (status) 1 else 0)
        parcel.writeString(type?.name)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Parcel machinery can find it when it rebuilds a Preference.
     */
    companion object CREATOR : Parcelable.Creator<Preference> {
        override fun createFromParcel(parcel: Parcel): Preference {
            return Preference(parcel)
        }

        override fun newArray(size: Int): Array<Preference?> {
            return arrayOfNulls(size)
        }
    }
}
