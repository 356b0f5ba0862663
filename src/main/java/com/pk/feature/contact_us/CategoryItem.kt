/*
 * Holds a contact-us category label and its selection flag, and writes both into a Parcel by hand
 * so the object can be passed through Bundles and Intents.
 */
package com.pk.feature.contact_us

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CategoryItem(val label: String = "", var isSelected: Boolean = false
    ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // The flag is stored as the int 1 or 0, and fields must be read back in write order: label
        // first, then flag.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryItem> {
            override fun createFromParcel(parcel: Parcel): CategoryItem {
                // Any nonzero int reads back as true; the !! throws if the Parcel has no string at
                // this position.
                return CategoryItem(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CategoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
