/*
 * Static helpers that cast an Object to ViewTranslationCallback and copy a Bundle into a
 * ContentInfo builder's extras.
 */
package androidx.compose.ui.graphics;

import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.ViewTranslationCallback;

public final class k_2 {

    public static ViewTranslationCallback e(Object value) {
        // A value of any other type throws ClassCastException, while null passes through
        // unchanged.
        return (ViewTranslationCallback) value;
    }

    public static void i(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
