package com.pk.shared.extension

import android.os.Parcel

/**
 * writes a boolean value or lower apis by simulating the same functionality of
 * the method from: [Parcel.writeBoolean] - added after API 29
 */
fun Parcel.writeBooleanUnderAPI29(boolean: Boolean) = writeByte(if (boolean) 1 else 0)

/**
 * reads a boolean value or lower apis by simulating the same functionality of
 * the method from: [Parcel.readBoolean] - added after API 29
 */
fun Parcel.readBooleanUnderAPI29() = readByte() > 0
