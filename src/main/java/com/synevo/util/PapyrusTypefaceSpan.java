/*
 * A text span that applies a font loaded by TypefaceLoader, using the context from
 * PapyrusApp.get() since a span has no view of its own.
 */
package com.synevo.util;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.synevo.PapyrusApp;

/**
 * Sets the text's typeface to the font at an asset path.
 */
public class PapyrusTypefaceSpan extends MetricAffectingSpan {
    private final String fontPath;

    public PapyrusTypefaceSpan(String fontPath) {
        this.fontPath = fontPath;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(TypefaceLoader.getTypeface(fontPath, PapyrusApp.get()));
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Drawing uses the same typeface as measuring, so text is drawn with the widths it was
        // laid out with.
        updateMeasureState(paint);
    }
}
