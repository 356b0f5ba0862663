/*
 * Static helpers that build a parent-relative path, silence or create a notification channel, wrap
 * an Intent as job work and read a color space's range.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.ColorSpace;

import java.nio.file.Paths;

public final class e {

    public static java.nio.file.Path p(String[] parts) {
        // Prefixes the parts with the parent directory, so {"a", "b"} gives ../a/b.
        return Paths.get("..", parts);
    }

    public static void r(NotificationChannel notificationChannel) {
        // A null sound with null attributes leaves the channel silent.
        notificationChannel.setSound(null, null);
    }

    public static NotificationChannel f(String name) {
        // Uses the same fixed channel id that c_2.f looks up.
        return new NotificationChannel("com.salesforce.marketingcloud.DEFAULT_FOREGROUND_CHANNEL", name, 3);
    }

    public static JobWorkItem g(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static float c(ColorSpace colorSpace) {
        // Returns the largest value allowed for the first component of this color space.
        return colorSpace.getMaxValue(0);
    }

    public static void q() {
    }

    public static void u() {
    }
}
