/*
 * Static helpers that add fixed media capabilities to a builder, set ContentInfo flags, and attach
 * a render effect to a render node.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.ApplicationMediaCapabilities;
import android.view.ContentInfo;

public final class d {

    public static ApplicationMediaCapabilities.Builder b(ApplicationMediaCapabilities.Builder builder) {
        // Adds Dolby Vision to the supported HDR types and returns the builder so calls can be
        // chained.
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static void f(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void e(RenderNode renderNode, android.graphics.RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
