/*
 * A TextView that can load its font from a path. The attribute-reading constructor takes
 * papyrusFont from XML or the style, and setFont loads a typeface through TypefaceLoader at any
 * time.
 */
package com.synevo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pk.R;
import com.synevo.util.TypefaceLoader;

/**
 * TextView whose font is an asset path, from its papyrusFont attribute or setFont.
 */
public class PapyrusTextView extends AppCompatTextView {

    public PapyrusTextView(Context context) {
        // Built in code, this view reads no attributes, so the font stays the default until
        // setFont is called.
        super(context);
    }

    public PapyrusTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's usual TextView styling, as the platform
        // constructor does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PapyrusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PapyrusTextView, defStyleAttr, 0);
        try {
            String font = a.getString(R.styleable.PapyrusTextView_papyrusFont);
            if (font != null) setFont(font);
        } finally {
            // Recycled in finally so the TypedArray is released even if setFont throws.
            a.recycle();
        }
    }

    public void setFont(String font) {
        setTypeface(TypefaceLoader.getTypeface(font, getContext()));
    }
}
