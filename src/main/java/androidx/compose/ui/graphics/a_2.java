/*
 * One-line static wrappers around platform constructors and setters for render nodes, window
 * insets, shortcuts, accessibility touch delegates and blend color filters. Each one passes its
 * arguments straight through, and only g supplies fixed values of its own.
 */
package androidx.compose.ui.graphics;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class a_2 {

    /**
     * The color is an ARGB int, and the blend mode decides how that color combines with what is
     * drawn.
     */
    public static android.graphics.BlendModeColorFilter d(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    /**
     * The map pairs touch regions with the views that receive their touches and is handed to the
     * platform constructor as given.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo e(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static void g(RenderNode renderNode) {
        // Passing false means the node is not forced onto its own compositing layer, and the null
        // Paint means no layer paint is applied.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void h(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void i(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    /**
     * Sets which display cutout the built insets will report.
     */
    public static void j(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void p(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void q(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void f(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }
}
