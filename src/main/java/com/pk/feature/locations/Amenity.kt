/*
 * Models one amenity with a display name, an optional category and an optional id, and exposes the
 * name and id as a selector dialog option's title and value. Its parcel form is the name, the
 * category name, a flag byte and, only when that byte is 1, the id, and the Parcel constructor
 * reads that same sequence.
 */
package com.pk.feature.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pk.shared.dialogs.OptionSelectorDialog

@Keep open class Amenity : Parcelable, OptionSelectorDialog.SelectOptionInterface {
    override val title: String
        get() = name
    override val value: Int
        get() = id!!

    var name: String
    var categoryName: String? = null
    var id: Int? = null

    constructor(name: String, id: Int?) {
        this.name = name
        this.id = id
    }

    constructor(parcel: Parcel) {
        this.name = parcel.readString()!!
        this.categoryName = parcel.readString()
        // The flag byte lets a null id come back as null rather than as 0.
        if (parcel.readByte().toInt() == 0) {
            this.id = null
        } else {
            this.id = parcel.readInt()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(categoryName)
        if (this.id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(this.id!!)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Amenity> = object : Parcelable.Creator<Amenity> {
            override fun createFromParcel(parcel: Parcel): Amenity {
                return Amenity(parcel)
            }

            override fun newArray(size: Int): Array<Amenity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
