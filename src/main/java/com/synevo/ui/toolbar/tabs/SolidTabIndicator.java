/*
 * Draws the selected-tab marker for TabStrip. It is a rectangle 3dp tall in one colour, whose left
 * and right edges come from the tab and whose bottom is the strip's bottom.
 */
package com.synevo.ui.toolbar.tabs;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorRes;

import com.synevo.util.Res;

/**
 * A solid bar of one colour along the bottom of the selected tab.
 */
public class SolidTabIndicator {
    private final Paint paint = new Paint();
    /**
     * Converted to pixels once; e.g. it is 6 pixels at density 2, so a bar drawn with bottom 48
     * spans 42 to 48.
     */
    private final float height = Res.dp(3);

    public SolidTabIndicator(@ColorRes int color) {
        paint.setColor(Res.color(color));
    }

    void draw(Canvas canvas, float left, float right, float bottom) {
        canvas.drawRect(left, bottom - height, right, bottom, paint);
    }
}
