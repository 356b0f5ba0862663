/*
 * Wraps an HttpURLConnection, and close disconnects it. readErrorBody returns null when a_2.f of
 * the connection divided by 100 is 2; with integer division, 200 through 299 all qualify.
 * Otherwise it returns text naming the URL and that value, followed by every line of the error
 * stream.
 */
package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ErrorBodyReader implements Closeable {
    public final @NonNull HttpURLConnection connection;

    public ErrorBodyReader(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    @SuppressWarnings("checkstyle:MissingJavadocMethod")
    @Override
    public void close() {
        connection.disconnect();
    }

    @SuppressWarnings("checkstyle:MissingJavadocMethod")
    @Nullable
    public String readErrorBody() throws Exception {
        // A 2xx response has no error to report
        try {
            if (com.dynatrace.android.callback.a_2.f(connection) / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }

        try {
            StringBuilder message = new StringBuilder();
            message.append("Unable to fetch ");
            message.append(connection.getURL());
            message.append(". Failed with ");
            message.append(com.dynatrace.android.callback.a_2.f(connection));
            message.append("\n");

            InputStream errorStream = connection.getErrorStream();
            // With no error stream, the message ends at the newline after the value.
            if (errorStream == null) {
                return message.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder body = new StringBuilder();

            try {
                String line;
                // readLine strips line endings, so each line gets '\n' back; a last line with no
                // terminator still gains one.
                do {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    body.append(line);
                    body.append('\n');
                } while(true);
            } finally {
                // A failure while closing is swallowed so the collected body is still returned.
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }

            message.append(body.toString());
            return message.toString();
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }
}
