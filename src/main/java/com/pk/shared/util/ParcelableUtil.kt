/*
 * Builds a Parcelable.Creator from one lambda that reads an instance; arrays are null-filled.
 */
package com.pk.shared.util

import android.os.Parcel
import android.os.Parcelable

inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T) = object : Parcelable.Creator<T> {
  override fun createFromParcel(source: Parcel) = create(source)
  override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
