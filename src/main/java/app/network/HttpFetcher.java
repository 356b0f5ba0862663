/*
 * Opens a GET request for a URL and hands the connected connection to an ErrorBodyReader, which
 * the caller closes to disconnect.
 */
package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class HttpFetcher implements HttpClient {
    @Override
    public @NonNull ErrorBodyReader open(@NonNull String url) throws IOException {
        // The instrumented connection must be an HttpURLConnection for the cast below, and a_2.v
        // is applied to it before that cast.
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        com.dynatrace.android.callback.a_2.v(connection);
        HttpURLConnection httpConnection = (HttpURLConnection) connection;
        httpConnection.setRequestMethod("GET");
        httpConnection.connect();
        return new ErrorBodyReader(httpConnection);
    }
}
