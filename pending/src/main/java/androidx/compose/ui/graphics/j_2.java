/*
 * Static helper that forwards a checksum request for one named package to
 * PackageManager.requestChecksums.
 */
package androidx.compose.ui.graphics;

import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzaoc;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class j_2 {

    public static void e(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzaoc listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The false argument excludes split APKs, so only the base package is covered. An unknown
        // package name raises NameNotFoundException.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static void d() {
    }
}
