/*
 * Extends y3.g with a rectangle that the nested subclass applies while drawing. setClipBounds
 * stores the rectangle and invalidates, and ApiClipShapeDrawable.g saves the canvas, clips by the
 * rectangle, draws through the parent and restores the canvas.
 */
package app.ui.widgets;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import androidx.annotation.NonNull;

public class RoundRectClipDrawable extends y3.g {
    public static final int CLIP_NONE;

    @NonNull
    public final RectF clipBounds = new RectF();

    static {
        CLIP_NONE = 0;
    }

    @TargetApi(18)
    public static final class ApiClipShapeDrawable extends RoundRectClipDrawable {
        public ApiClipShapeDrawable(y3.k_2 shapeAppearanceModel) {
            super(shapeAppearanceModel);
        }

        @Override
        public void g(@NonNull Canvas canvas) {
            // A new RectF is all zeros and therefore empty, so drawing stays unclipped until
            // setClipBounds gives it a positive width and height.
            if (clipBounds.isEmpty()) {
                super.g(canvas);
            } else {
                canvas.save();
                if (Build.VERSION.SDK_INT >= 26) {
                    androidx.browser.trusted.d.u(canvas, this.clipBounds);
                } else {
                    // DIFFERENCE removes the rectangle from the clip. For example, bounds (10, 10,
                    // 50, 30) leave a 40 by 20 hole where nothing is drawn.
                    canvas.clipRect(this.clipBounds, Region.Op.DIFFERENCE);
                }
                super.g(canvas);
                canvas.restore();
            }
        }
    }

    public RoundRectClipDrawable(y3.k_2 shapeAppearanceModel) {
        // A null model is replaced with a new y3.k_2.
        super(shapeAppearanceModel == null ? new y3.k_2() : shapeAppearanceModel);
    }

    public final void setClipBounds(float left, float top, float right, float bottom) {
        if (left != clipBounds.left || top != clipBounds.top || right != clipBounds.right || bottom != clipBounds.bottom) {
            clipBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
