/*
 * Shows a menu option with a title, a description, an icon and a "new" badge. init inflates the
 * layout, copies any XML attributes into the title, description and icon through the public
 * setters, and always hides the badge at the end. Callers can later swap the icon for a remote
 * image loaded by Glide, or show the badge again. The child views are found lazily, so they only
 * resolve after init has inflated the layout.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.extension.pick

class ViewMoreOption : LinearLayout {
    lateinit var mInflater: LayoutInflater
    private val newBadge: TextView by lazy { findViewById(R.id.newBadge) }
    val title: PapyrusTextView by lazy { findViewById(R.id.title) }
    val description: PapyrusTextView by lazy { findViewById(R.id.description) }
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
        mInflater.inflate(R.layout.view_more_option, this, true)

        if (attrs != null) {
            val a = this.context.obtainStyledAttributes(
                attrs, R.styleable.ViewMoreOption, defStyle, 0
            )

            // attribute indices within R.styleable.ViewMoreOption
            setDescription(a.getString(1))
            setTitle(a.getString(2))
            // A missing drawable attribute gives null and clears the icon.
            setImage(a.getDrawable(0))

            a.recycle()
        }

        // This runs on every constructor path, whether or not attrs were given, so each option
        // starts without the badge until setNewBadgeVisible or showNewBadge is called.
        newBadge.visibility = View.GONE
    }

    fun setDescription(text: String?) {
        description.text = text
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setImage(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
    }

    fun setImageUrl(url : String?) {

        // The red circle shows while the image loads; the loaded image replaces any drawable set
        // earlier through setImage.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.circle_red)
            .into(icon)

    }

    fun setNewBadgeVisible(show : Boolean) {
        newBadge.visibility = pick(show, View.VISIBLE, View.GONE)
    }

    fun showNewBadge() {
        // Unlike setNewBadgeVisible, this can only show the badge and never hides it.
        newBadge.visibility = View.VISIBLE
    }
}
