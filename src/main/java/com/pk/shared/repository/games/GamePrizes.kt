/*
 * Holds one game's prize data, which Gson fills from JSON through the SerializedName keys, and
 * lets it pass between Android components as a Parcelable. The outer writeToParcel writes three
 * strings and a prize count, then hands each Prize the same parcel so that it writes its own
 * fields in sequence. createFromParcel reads the same positions back, using the count to decide
 * how many Prize records to read through Prize.createFromParcel. The outer and inner read orders
 * must mirror the write orders exactly, because a parcel has no field names.
 */
package com.pk.shared.repository.games

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GamePrizes(
    @SerializedName("gameName")
    val gameName: String = "",
    @SerializedName("gameType")
    val gameType: String = "",
    @SerializedName("logoImage")
    val logoImage: String = "",
    @SerializedName("prizes")
    val prizes: List<Prize> = emptyList()
) : Parcelable {
    data class Prize(
        @SerializedName("gameDescription")
        val gameDescription: String? = null,
        @SerializedName("description")
        val description: String = "",
        @SerializedName("winningPrizeImage")
        val winningPrizeImage: String? = null,
        @SerializedName("prizeSymbolImage")
        val prizeSymbolImage: String? = null,
        @SerializedName("offerID")
        val offerID: Int = 0,
        @SerializedName("prizeCount")
        val prizeCount: Int = 0,
        @SerializedName("prizeType")
        val prizeType: PrizeType = PrizeType.NONE,
        @SerializedName("nonWinningPrizeImages")
        val nonWinningPrizeImages: List<String> = emptyList(),
        @SerializedName("ticketFoilImage")
        val ticketFoilImage: String? = null,
        @SerializedName("title")
        val title: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order of these fields must match createFromParcel's reads one for one, and any field
         * added here needs a read at the same position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(gameDescription)
            out.writeString(description)
            out.writeString(winningPrizeImage)
            out.writeString(prizeSymbolImage)
            out.writeInt(offerID)
            out.writeInt(prizeCount)
            // The constant name, such as "BONUS_VISIT", is written here rather than value or the
            // JSON key, because createFromParcel rebuilds the enum with valueOf.
            out.writeString(prizeType.name)
            out.writeStringList(nonWinningPrizeImages)
            out.writeString(ticketFoilImage)
            out.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<Prize> {
            override fun createFromParcel(parcel: Parcel): Prize {
                // Reads are positional and match writeToParcel. The !! on description, the type
                // name, the image list and title rely on those properties being non-nullable, so
                // they were never written as null.
                return Prize(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    PrizeType.valueOf(parcel.readString()!!),
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Prize?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GamePrizes> {
        /**
         * Reads three strings, then a count, then that many Prize records from the same parcel
         * position.
         */
        override fun createFromParcel(parcel: Parcel): GamePrizes {
            return GamePrizes(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { cnt ->
                    ArrayList<Prize>(cnt).apply {
                        // For example, a count of 2 reads two complete Prize records back to back;
                        // each one must consume exactly what its writeToParcel wrote.
                        repeat(cnt) {
                            add(Prize.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GamePrizes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameName)
        out.writeString(gameType)
        out.writeString(logoImage)
        // The size goes ahead of the prizes so the reader knows how many records follow. An empty
        // list writes only 0 and reads back as an empty list.
        out.writeInt(prizes.size)
        prizes.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
