/*
 * Static helpers that add HEVC video to media capabilities, cast an Object to OutcomeReceiver, set
 * a ContentInfo source and attach a text translation value to a request.
 */
package androidx.compose.ui.graphics;

import android.media.ApplicationMediaCapabilities;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class l_2 {

    public static ApplicationMediaCapabilities.Builder c(ApplicationMediaCapabilities.Builder builder) {
        // Adds "video/hevc" to the supported video MIME types and returns the builder so calls can
        // be chained.
        return builder.addSupportedVideoMimeType("video/hevc");
    }

    public static OutcomeReceiver e(Object value) {
        // The cast is unchecked for the receiver's type parameters, so a mismatch shows up only
        // when results are delivered.
        return (OutcomeReceiver) value;
    }

    public static void g(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void i(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // The value is stored under the fixed "android:text" key, so this helper can set only the
        // request's text entry.
        builder.setValue("android:text", translationRequestValue);
    }
}
