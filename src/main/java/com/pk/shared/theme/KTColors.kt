/*
 * Defines the named colour palette as companion values, each parsed once from a hex string through
 * the Color.parse extension when the companion is first used. Red_Gradient is built from three of
 * them, and a second block returns many of the same values again under lower-camel getters.
 */
package com.pk.shared.theme

import androidx.compose.ui.graphics.Color
import com.pk.shared.extension.parse

/**
 * Holds no instance state; every colour lives on the companion, so Kotlin callers write
 * KTColors.Red without creating an instance.
 */
class KTColors {
    companion object {
        val Nero = Color.parse("#191919")
        val White = Color.parse("#FFFFFF")
        val Red  = Color.parse("#C81023")
        val LightCharcoal = Color.parse("#75787B")
        val DarkCharcoal = Color.parse("#4A4A4A")
        val DCDCDC = Color.parse("#DCDCDC")
        val Black = Color.parse("#000000")
        val Neptune = Color.parse("#6C9CA1")
        val Smoke = Color.parse("#E8E8E8")
        val LightSmoke = Color.parse("#F4F4F4")
        val Venetian_Red = Color.parse("#BD0D28")
        val Red_Gradient_Start = Color.parse("#940004")
        val Red_Gradient_Mid = Color.parse("#C91D38")
        val Red_Gradient_End = Color.parse("#DF4E64")
        /**
         * Must stay below its three stops, because companion values initialise top to bottom; the
         * list keeps the order start, mid, end.
         */
        val Red_Gradient = listOf(Red_Gradient_Start,Red_Gradient_Mid,Red_Gradient_End)

        /**
         * MutedTealColor, Neutral50, ShadeOfBlack and DCDCDC get no lower-camel alias below, so
         * callers reach them only by these names.
         */
        val MutedTealColor = Color.parse("#203731")
        val NavyBlue = Color.parse("#13294B")
        val Gray = Color.parse("#D9D9D9")
        val Neutral50 = Color.parse("#808080")
        val ShadeOfBlack = Color.parse("#1A1919")
        val Background2 = Color.parse("#F9F7F4")

        // The same colours under the lower-camel names most callers use (own JVM names, as the
        // getters of Red and red would both be getRed)
        @get:JvmName("nero") val nero get() = Nero
        @get:JvmName("white") val white get() = White
        @get:JvmName("red") val red get() = Red
        @get:JvmName("lightCharcoal") val lightCharcoal get() = LightCharcoal
        @get:JvmName("darkCharcoal") val darkCharcoal get() = DarkCharcoal
        @get:JvmName("black") val black get() = Black
        @get:JvmName("neptune") val neptune get() = Neptune
        @get:JvmName("smoke") val smoke get() = Smoke
        @get:JvmName("lightSmoke") val lightSmoke get() = LightSmoke
        @get:JvmName("venetian_Red") val venetian_Red get() = Venetian_Red
        /**
         * Returns the same list object as Red_Gradient on each call, not a new list.
         */
        @get:JvmName("red_Gradient") val red_Gradient get() = Red_Gradient
        @get:JvmName("navyBlue") val navyBlue get() = NavyBlue
        @get:JvmName("gray") val gray get() = Gray
        @get:JvmName("background2") val background2 get() = Background2
    }


}
