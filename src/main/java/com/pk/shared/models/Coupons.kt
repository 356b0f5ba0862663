/*
 * Holds the list of offers that Gson reads from the JSON key "offers", and lets that list be
 * passed between Android components through a Parcel. The outer writeToParcel writes a presence
 * flag, then the count, then each Coupon's own fields. Creator reads that same sequence back, so
 * the write and read orders must change together. Each Coupon writes six strings, then five
 * booleans as 0/1 ints, then its point balance.
 */
package com.pk.shared.models

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Coupons(
    @SerializedName("offers")
    var coupons: List<Coupon>? = listOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupons> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // size and loop below.
        val coupons = this.coupons
        // A null list becomes [0], an empty list [1, 0], and two coupons [1, 2, fields of coupon
        // one, fields of coupon two], so null and empty stay distinct after the round trip.
        if (coupons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(coupons.size)
            for (coupon in coupons) {
                coupon.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Coupons> {
        /**
         * Return a new {@link Coupons} instance.
         *
         * @param source Parcel
         * @return a new {@link Coupons} instance.
         */
        override fun createFromParcel(source: Parcel): Coupons {
            val list: ArrayList<Coupon>?
            if (source.readInt() == 0) {
                list = null
            } else {
                val size = source.readInt()
                // The count read from the parcel serves as the initial capacity.
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each element is decoded by Coupon.CREATOR, which must consume exactly what
                    // Coupon.writeToParcel wrote, or every later coupon is misread.
                    list.add(Coupon.CREATOR.createFromParcel(source))
                }
            }
            // A null read here stays null rather than falling back to the listOf() default.
            return Coupons(list)
        }

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor.
     */
    @StabilityInferred(parameters = 0)
    data class Coupon(
        @SerializedName("id") var id: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("description") var description: String = "",
        @SerializedName("expiration") var expiration: String = "",
        @SerializedName("image") var image: String = "",
        @SerializedName("imageFormat") var imageFormat: String = "",
        @SerializedName("isSaved") var isSaved: Boolean = false,
        @SerializedName("isKwikTripGame") var isKwikTripGame: Boolean = false,
        @SerializedName("isVendorGame") var isVendorGame: Boolean = false,
        @SerializedName("isScratchOff") var isScratchOff: Boolean = false,
        @SerializedName("hasBalance") var hasBalance: Boolean = false,
        @SerializedName("storedValuePointBalance") var storedValuePointBalance: Int = 0
    ) : Item(), Parcelable
    {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Coupon> = Creator()
        }

        override fun describeContents(): Int = 0

        // All six String fields are non-null, so every writeString here writes a real value.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(title)
            out.writeString(description)
            out.writeString(expiration)
            out.writeString(image)
            out.writeString(imageFormat)
            // Each boolean is stored as 1 or 0; the reader treats any nonzero int as true.
            out.writeInt(if (isSaved) { 1 } else { 0 })
            out.writeInt(if (isKwikTripGame) { 1 } else { 0 })
            out.writeInt(if (isVendorGame) { 1 } else { 0 })
            out.writeInt(if (isScratchOff) { 1 } else { 0 })
            out.writeInt(if (hasBalance) { 1 } else { 0 })
            out.writeInt(storedValuePointBalance)
        }

        class Creator : Parcelable.Creator<Coupon> {
            /**
             * Return a new {@link Coupon} instance.
             *
             * @param source Parcel
             * @return a new {@link Coupon} instance.
             */
            override fun createFromParcel(source: Parcel): Coupon {
                // The reads follow writeToParcel's order exactly, because Kotlin evaluates named
                // arguments in the order they appear here. The !! throws if the parcel holds a
                // null string, which writeToParcel never writes.
                return Coupon(
                    id = source.readString()!!,
                    title = source.readString()!!,
                    description = source.readString()!!,
                    expiration = source.readString()!!,
                    image = source.readString()!!,
                    imageFormat = source.readString()!!,
                    isSaved = source.readInt() != 0,
                    isKwikTripGame = source.readInt() != 0,
                    isVendorGame = source.readInt() != 0,
                    isScratchOff = source.readInt() != 0,
                    hasBalance = source.readInt() != 0,
                    storedValuePointBalance = source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
