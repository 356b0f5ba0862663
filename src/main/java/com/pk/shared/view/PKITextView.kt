/*
 * A PapyrusTextView that, when inflated from XML, applies a font from its PKITextView attributes
 * and keeps two optional drawables from indexes 1 and 2. The one-argument constructor skips this
 * step, so the drawables stay null and the superclass font remains.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.TypefaceLoader
import com.pk.R

class PKITextView : PapyrusTextView {

    private var actionClicked: Drawable? = null
    private var actionUp: Drawable? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedValue = context.theme.obtainStyledAttributes(attrs, R.styleable.PKITextView, 0, 0)
        try {
            val font = typedValue.getString(0)
            if (!TextUtils.isEmpty(font)) {
                // The isEmpty check above makes the non-null assertion hold here.
                setFont(font!!)
            }

            actionClicked = typedValue.getDrawable(1)
            actionUp = typedValue.getDrawable(2)
        } finally {
            typedValue.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * Because this is an override, a call through a PapyrusTextView reference to a PKITextView
     * runs this version and loads the font with this view's context.
     */
    override fun setFont(font: String) {
        typeface = TypefaceLoader.getTypeface(font, context)
    }
}
