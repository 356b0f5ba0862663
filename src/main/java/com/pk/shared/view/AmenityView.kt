/*
 * Inflates its layout into itself and binds amenityTitle with ButterKnife in init; setTitle then
 * puts the text, or nothing for null, into that view.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.pk.R

/**
 * One amenity of a store, by name.
 */
class AmenityView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var amenityTitle: TextView

    init {
        inflate(context, R.layout.view_amenity, this)
        ButterKnife.bind(this)
    }

    fun setTitle(title: String?) {
        amenityTitle.text = title
    }
}
