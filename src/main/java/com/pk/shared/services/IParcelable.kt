package com.pk.shared.services

import android.os.Parcel
import android.os.Parcelable

/**
 * Implementers only write their fields; describeContents is shared so each class need not repeat
 * it.
 */
interface IParcelable : Parcelable {

    /**
     * Returns 0: the parcelled data contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the object data to a given [Parcel].
     * @param dest The [Parcel] where the object's data will be written.
     * @param flags Additional flags for writing the object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)
}
