/*
 * Static pass-through helpers for opening typed asset files, building shortcuts and window insets,
 * and configuring render nodes. Two of them fix an argument: c always asks for image content, and
 * s always turns overlapping rendering off.
 */
package androidx.compose.ui.graphics;

import android.content.ContentResolver;
import android.content.pm.ShortcutInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowInsets;

import java.io.FileNotFoundException;

public final class b {

    public static AssetFileDescriptor c(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void i(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void o(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void m(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void l(RenderNode renderNode, android.graphics.Outline outline) {
        renderNode.setOutline(outline);
    }

    /**
     * Moves both the top and bottom edges by offset pixels; a positive value shifts the node down.
     */
    public static void k(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    public static void h() {
    }

    public static void s(RenderNode renderNode) {
        // Always sets overlapping rendering to false, and this class offers no helper that sets it
        // back to true.
        renderNode.setHasOverlappingRendering(false);
    }
}
