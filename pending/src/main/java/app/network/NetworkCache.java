/*
 * Keeps files fetched from URLs in a lottie_network_cache directory under the cache directory of
 * the Context taken from owner's field e. buildFileName turns a URL and extension into a file
 * name. writeToCache streams data into a file named with the temporary extension, while
 * findCachedFile looks only for names with the final extension, trying JSON, then ZIP, then GZIP.
 */
package app.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class NetworkCache {
    public final @NonNull androidx.camera.camera2.interop.c_2 owner;

    public NetworkCache(@NonNull androidx.camera.camera2.interop.c_2 owner) {
        this.owner = owner;
    }

    public static String buildFileName(String url, FileExtension extension, boolean tmp) {
        String suffix;
        if (tmp) {
            suffix = extension.tempExtension();
        } else {
            suffix = extension.extension;
        }

        String name = url.replaceAll("\\W+", "");
        // Example: a suffix of 5 characters leaves at most 237 characters for the cleaned URL, and
        // anything longer takes the hash path below.
        int maxLength = 242 - suffix.length();
        // Names that are too long are replaced by their MD5 hash
        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                // When MD5 is unavailable, the name is cut to maxLength instead of being hashed.
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                name = name.substring(0, maxLength);
                return androidx.browser.browseractions.a_2.f("lottie_cache_", name, suffix);
            }

            // Each of the 16 digest bytes becomes two lowercase hex digits, negative bytes
            // included, giving a 32-character name whatever the URL length.
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder hex = new StringBuilder();

            for(int i = 0; i < hash.length; ++i) {
                hex.append(String.format("%02x", hash[i]));
            }

            name = hex.toString();
        }

        return androidx.browser.browseractions.a_2.f("lottie_cache_", name, suffix);
    }

    @Nullable
    public File findCachedFile(String url) throws FileNotFoundException {
        // The first of the three files that exists is returned, and null means none of them does.
        File jsonFile = new File(getCacheDir(), buildFileName(url, FileExtension.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        } else {
            File zipFile = new File(getCacheDir(), buildFileName(url, FileExtension.ZIP, false));
            if (zipFile.exists()) {
                return zipFile;
            } else {
                File gzipFile = new File(getCacheDir(), buildFileName(url, FileExtension.GZIP, false));
                return gzipFile.exists() ? gzipFile : null;
            }
        }
    }

    public File getCacheDir() {
        // The directory is checked on every call: a plain file at that path is deleted first, and
        // mkdirs runs whenever nothing exists there.
        Context context = (Context) this.owner.e;
        AsyncUpdates asyncUpdates = com.airbnb.lottie.c_2.a;
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public File writeToCache(String url, InputStream stream, FileExtension extension) throws IOException {
        String fileName = buildFileName(url, extension, true);
        File file = new File(getCacheDir(), fileName);

        OutputStream outputStream;
        // The output stream is closed before the input stream, and the input stream is closed even
        // if the file cannot be opened; on success the returned file still has its
        // temporary-extension name.
        try {
            outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];

                int read;
                while ((read = stream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            stream.close();
        }

        return file;
    }
}
