/*
 * Holds two nullable amenity lists filled from the "attributes" and "order" JSON keys, and makes
 * them parcelable, iterable and groupable by category. The parcel holds the amenities list and
 * then the order list, and the Parcel constructor reads them back in that same sequence, which
 * CREATOR relies on to rebuild an instance.
 */
package com.pk.feature.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pk.shared.services.IParcelable

@Keep data class Amenities(
    @SerializedName("attributes")
    var amenities: List<Amenity>? = null,

    @SerializedName("order")
    var order: List<Amenity>? = null
) : IParcelable, Iterable<Amenity> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(amenities)
        parcel.writeTypedList(order)
    }

    // Groups the amenities by category name; null when there are no amenities.
    fun grouped(): HashMap<String, ArrayList<Amenity>>? {
        var groupedAmenities: HashMap<String, ArrayList<Amenity>>? = null
        // Only a null list yields null, while an empty list yields an empty map. For amenities in
        // categories Pool, Pool and Spa, the result is {Pool=[first, second], Spa=[third]},
        // keeping list order within each group.
        amenities?.also { amenitiesList ->
            groupedAmenities = HashMap()
            amenitiesList.forEach {
                // Throws if any amenity lacks a category name.
                val groupName = it.categoryName!!
                var list = groupedAmenities?.get(it.categoryName)
                if (list == null) {
                    list = ArrayList()
                }
                list.add(it)
                groupedAmenities?.set(groupName, list)
            }
        }
        return groupedAmenities
    }

    override fun iterator(): Iterator<Amenity> {
        // A null list iterates as empty, so for-loops over this object need no null check.
        return amenities?.iterator() ?: object : AbstractIterator<Amenity>() {
            override fun computeNext() {
                done()
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        this.amenities = parcel.createTypedArrayList(Amenity.CREATOR)
        this.order = parcel.createTypedArrayList(Amenity.CREATOR)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Amenities> {
            override fun createFromParcel(parcel: Parcel): Amenities {
                return Amenities(parcel)
            }

            override fun newArray(size: Int): Array<Amenities?> {
                return arrayOfNulls(size)
            }
        }
    }
}
