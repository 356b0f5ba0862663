/*
 * Static helpers for bitmap decode options, RGB transfer parameters, color components,
 * notification channels, media seeking and a file-deletion exception. Several of them fix a value:
 * a channel id, a seek mode or an exception message. f looks up the same channel id that e.f
 * creates.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;

import java.nio.file.FileSystemException;

public final class c_2 {

    public static void t(BitmapFactory.Options options) {
        // A reused Options object can still hold a color space from an earlier decode, and this
        // sets the field back to null.
        options.outColorSpace = null;
    }

    public static ColorSpace.Rgb.TransferParameters i(double a, double b, double c, double d, double e, double f, double g) {
        // Passes the seven transfer-function coefficients through in the order the platform
        // constructor expects them.
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    public static float c(android.graphics.Color color) {
        // Index 0 is the first component of the color's space, for example red in an RGB space.
        return color.getComponent(0);
    }

    public static NotificationChannel f(NotificationManager notificationManager) {
        // Returns the channel registered under this fixed id, or null if it has not been created
        // yet.
        return notificationManager.getNotificationChannel("com.salesforce.marketingcloud.DEFAULT_FOREGROUND_CHANNEL");
    }

    public static void s(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static NotificationChannel g(String name) {
        // The channel id is fixed, and the caller supplies only the name users see.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static void u(MediaPlayer mediaPlayer, long positionMs) {
        // Seeks to positionMs milliseconds using a fixed seek mode.
        mediaPlayer.seekTo(positionMs, 3);
    }

    public static FileSystemException p() {
        // Only builds the exception. Adding the suppressed causes its message refers to, and
        // throwing it, is left to the caller.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }
}
