/*
 * Wires PickerAdapter.ViewHolder's image and text views and a row click for it, and undoes that
 * wiring in unbind. The constructor fills the holder's fields immediately. unbind clears the
 * holder's references and the click listener, and a second call throws because target is already
 * null.
 */
package com.pk.feature.pickerDialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.pk.R

class `PickerAdapter$ViewHolder_ViewBinding` @UiThread constructor(target: PickerAdapter.ViewHolder, source: View) : Unbinder {
    private var target: PickerAdapter.ViewHolder? = null
    private var layoutView: View? = null

    init {
        this.target = target
        target.image = Utils.castView(source.findViewById(R.id.image),
            R.id.image,
            "field 'image'",
            ImageView::class.java)
        target.text =
            Utils.castView(source.findViewById(R.id.text), R.id.text, "field 'text'", TextView::class.java)
        // findRequiredView throws when R.id.layout is missing, because the click handler has
        // nothing else to attach to.
        var view = Utils.findRequiredView(source, R.id.layout, "method 'onCheckedChanged'")
        layoutView = view
        // Rapid repeat taps are dropped, and each accepted tap calls the holder's
        // onCheckedChanged.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onCheckedChanged()
            }
        })
    }


    override fun unbind() {
        var target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.image = null
        target.text = null
        layoutView!!.setOnClickListener(null)
        layoutView = null
    }
}
