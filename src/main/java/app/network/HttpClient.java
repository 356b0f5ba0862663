/*
 * One-method contract: open turns a URL string into an ErrorBodyReader, or throws IOException.
 */
package app.network;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Opens a connection to a URL; HttpFetcher is the implementation. */
public interface HttpClient {
    @NonNull ErrorBodyReader open(@NonNull String url) throws IOException;
}
