/*
 * Builds a ticket row by inflating a layout into this LinearLayout and filling its text and image
 * from XML attributes or from setters. Each constructor calls init, which must inflate before any
 * lazy child property is read, since those look up their views on first access. When attributes
 * are given, init reads a text and a drawable from them and then recycles the array. setImageUrl
 * picks one of two remote images by ticket count and loads it with Glide, using a bundled drawable
 * if loading fails.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.pk.R

class TicketView : LinearLayout {
    lateinit var mInflater: LayoutInflater
    /**
     * Resolved by findViewById on first access, so it finds a view only after init has inflated
     * the layout.
     */
    val text: PKITextView by lazy { findViewById(R.id.text) }
    val image: ImageView by lazy { findViewById(R.id.image) }
    val icon: ImageView by lazy { findViewById(R.id.icon) }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        mInflater = LayoutInflater.from(context)
        // Passing this with attachToRoot true puts the layout's children directly inside this
        // view.
        mInflater.inflate(R.layout.view_ticket, this, true)

        // Views created in code pass null attrs, so they keep whatever text and image the layout
        // itself defines.
        if (attrs != null) {
            val a = this.context.obtainStyledAttributes(
                attrs, R.styleable.TicketView, defStyle, 0
            )

            // attribute indices within R.styleable.TicketView
            a.getString(1)?.let {
                setText(Spannable.Factory().newSpannable(it))
            }

            // An unset drawable attribute yields null, which clears the image.
            setImage(a.getDrawable(0))

            // The array is recycled only after every read; it must not be used again.
            a.recycle()
        }
    }

    fun setImage(drawable: Drawable?) {
        image?.setImageDrawable(drawable)
    }

    fun setText(spannable: Spannable) {
        text.setText(spannable)
    }

    fun setImageUrl(ticketCount: Int, singleUrl: String, multipleUrl: String) {
        // For example, a count of 2 loads multipleUrl, while 1, 0 or a negative count loads
        // singleUrl.
        if (ticketCount > 1) {
            Glide.with(context)
                .load(multipleUrl)
                .error(R.drawable.multiple_tickets)
                .fallback(R.drawable.multiple_tickets)
                .into(image)
        } else {
            Glide.with(context)
                .load(singleUrl)
                .error(R.drawable.single_ticket)
                .fallback(R.drawable.single_ticket)
                .into(image)
        }
    }
}
