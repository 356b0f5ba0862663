/*
 * A row view that inflates its own layout and exposes its icon, title and button children. setIcon
 * reveals the icon before setting its image. One click listener is shared by the row and its inner
 * button.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.extension.hide
import com.pk.shared.extension.show

class OrderAmenityView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Each lazy lookup runs findViewById once, on first access, which works because init has
     * already inflated the children.
     */
    val icon by lazy { findViewById<ImageView>(R.id.icon) }
    val text by lazy { findViewById<PapyrusTextView>(R.id.text) }
    val button by lazy { findViewById<LinearLayout>(R.id.button) }

    private var mInflater: LayoutInflater = LayoutInflater.from(context)

    init {
        init()
    }

    fun init() {
        mInflater.inflate(R.layout.view_order_amenity, this, true)
    }

    fun hideIcon() {
        icon.hide()
    }

    fun showIcon() {
        icon.show()
    }

    fun setIcon(@DrawableRes res: Int) {
        showIcon()
        icon.setImageResource(res)
    }

    /**
     * Setting the listener on both the row and the button means a tap on either area calls it.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        button.setOnClickListener(listener)
    }

    fun setTitle(text: String?) {
        this.text.text = text
    }
}
