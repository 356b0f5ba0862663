/*
 * Holds a list of games whose fields map to JSON keys through Gson annotations, and lets each game
 * be passed through an Android Parcel. Game's writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, or every field after a mismatch is read wrongly.
 */
package com.pk.shared.repository.games

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import com.pk.shared.extension.parse
import com.google.gson.annotations.SerializedName

/**
 * GameList adds no members of its own beyond being an ArrayList of Game.
 */
class GameList : ArrayList<GameList.Game>() {
    data class Game(
        @SerializedName("gameType") var gameType: GameType = GameType.SCRATCH_OFF,
        @SerializedName("id") val id: Int = 0,
        @SerializedName("accentColor") val accentColor: String = "#C81023",
        @SerializedName("bannerImage") val bannerImage: String = "",
        @SerializedName("moreImage") val moreImage: String? = "",
        @SerializedName("logoImage") val logoImage: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("hasEnded") var hasEnded: Boolean = false,
        @SerializedName("showBanner") var showBanner: Boolean = true,
        @SerializedName("hasAcceptedTerms") var hasAcceptedTerms: Boolean = true,
        @SerializedName("points") var points: Int = 0
    ) : Parcelable {

        /**
         * Parsed from accentColor through the Color.parse extension on every read; the result is
         * not cached.
         */
        val color: Color
            get() = Color.parse(accentColor)

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fields in constructor order, with gameType as its enum name and each Boolean as 1
         * or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeString(gameType.name)
                writeInt(id)
                writeString(accentColor)
                writeString(bannerImage)
                // moreImage is the only nullable field, so a null may be written here;
                // createFromParcel reads it back without a non-null assertion.
                writeString(moreImage)
                writeString(logoImage)
                writeString(name)
                writeString(description)
                writeInt(if (hasEnded) 1 else 0)
                writeInt(if (showBanner) 1 else 0)
                writeInt(if (hasAcceptedTerms) 1 else 0)
                writeInt(points)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Game> = object : Parcelable.Creator<Game> {
                override fun createFromParcel(parcel: Parcel): Game {
                    return Game(
                        GameType.valueOf(parcel.readString()!!),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Game?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
