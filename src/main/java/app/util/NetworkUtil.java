/*
 * Network-related helpers: a shared GMT formatter for HTTP-style dates, opening a URL in an
 * external app, appending sorted query parameters to a Uri, and reading an InputStream into a byte
 * array. openUrl normalizes the string, checks that some activity can handle it, and only then
 * starts it through startActivity. readBytes is also used by Persistence for local file reads, so
 * its length handling matters beyond networking.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TimeZone;

import app.melvalor.core.Constants;

public final class NetworkUtil {
    /**
     * Fixed to the US locale and GMT so day names, month names and the zone text do not vary with
     * device settings.
     */
    public static final SimpleDateFormat httpDateFormat =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Constants.usLocale);
    static {
        httpDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public static void openUrl(@NonNull Context context, @NonNull String urlString) {
        if (!StringUtil.isNotEmpty(urlString)) {
            return;
        }
        try {
            Uri url = Uri.parse(urlString);
            // Add default scheme to assist with any lacking protocol data
            if (!StringUtil.isNotEmpty(url.getScheme())) {
                url = Uri.parse("http://" + urlString);
            }
            // Open the URL in an external activity as a new task
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            // NEW_TASK is needed because the context may not be an Activity, and starting an
            // activity from a non-Activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // A null from resolveActivity means nothing can handle the URI, so the start is
            // skipped and a warning is logged rather than letting ActivityNotFoundException occur.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivity(context, intent);
                LogUtil.log(3000, "NetworkingUtil", null, "Started Activity for url: ", urlString);
            } else {
                LogUtil.log(2000,
                        "NetworkingUtil",
                        null,
                        "Could not resolve Activity for url: ",
                        urlString);
            }
        } catch (Exception urlException) {
            LogUtil.log(2000,
                    "NetworkingUtil",
                    urlException,
                    "Could not start Activity for url: ",
                    urlString);
        }
    }

    @Nullable
    public static Uri appendParams(@NonNull Uri url, @NonNull HashMap<String, String> params) {
        // Returns the input unchanged when there are no params, and returns null only if building
        // the result throws.
        if (params == null || params.isEmpty() || url == null) {
            // Nothing to do, just return URL
            return url;
        }
        // Keys are appended in ascending order
        ArrayList<String> sortedParamKeys = new ArrayList<>(params.keySet());
        Uri.Builder uriBuilder = url.buildUpon();
        // Build a list of what keys are valid to keep and sort
        for (String key : params.keySet()) {
            if (!StringUtil.isNotEmpty(key)) {
                LogUtil.log(2000,
                        "NetworkingUtil",
                        null,
                        "Ignoring URL param key, is empty or null");
                sortedParamKeys.remove(key);
            }
        }
        // Null or empty keys were removed above, so only real keys are sorted; with params {b=2,
        // a=1, c=""} the result gains ?a=1&b=2, and c is dropped for its empty value.
        Collections.sort(sortedParamKeys, new StringComparator());
        // Append what parameters value are valid to keep
        for (String key : sortedParamKeys) {
            String value = params.get(key);
            if (StringUtil.isNotEmpty(value)) {
                uriBuilder.appendQueryParameter(key, value);
            } else {
                LogUtil.log(2000,
                        "NetworkingUtil",
                        null,
                        "Ignoring URL param value, is empty or null: ",
                        value);
            }
        }
        // Return with valid parameters appended
        try {
            return uriBuilder.build();
        } catch (Exception urlException) {
            LogUtil.log(2000,
                    "NetworkingUtil",
                    urlException,
                    "Error building URL: ",
                    uriBuilder.toString());
        }
        return null;
    }

    @NonNull
    public static byte[] readBytes(@Nullable InputStream stream, int contentLength) throws IOException {
        // No input stream to read bytes from, return 0 length array
        if (stream == null) {
            return new byte[0];
        }
        // No content length given, read the stream until its end
        if (contentLength <= 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8 * 1024];
            int bytesRead;
            // Reads 8 KiB at a time until read returns -1, so a stream that never ends keeps this
            // loop blocking.
            while ((bytesRead = stream.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        }
        // Read exactly contentLength bytes
        byte[] bytes = new byte[contentLength];
        int totalBytesRead = 0;
        int bytesRead;
        // read may return fewer bytes than asked, so the offset advances by each count. With
        // contentLength 10, reads of 6 then 4 fill the array, while 6 then -1 throws EOFException.
        // A read of 0 just loops again.
        while (totalBytesRead < contentLength) {
            bytesRead = stream.read(bytes,
                    totalBytesRead,
                    contentLength - totalBytesRead);
            if (bytesRead >= 0) {
                totalBytesRead += bytesRead;
            } else {
                //  Stream ended before contentLength bytes were read
                throw new EOFException("less bytes than reported contentLength");
            }
        }
        // All content bytes should have been read at this point
        return bytes;
    }

    /**
     * Writes a fixed debug line through Logger.d, then starts the intent only when it is non-null;
     * the context must be non-null.
     */
    public static void startActivity(Context intentContext, Intent intentData) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intentData == null) {return;}
        intentContext.startActivity(intentData);
    }
}
