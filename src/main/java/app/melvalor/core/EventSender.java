/*
 * Builds the two server endpoints from config values and runs single HTTP requests against them.
 * loadUrls fills configUrl and eventsUrl, preferring explicitly configured URLs and otherwise
 * composing them from account, dataset, domain, port and protocol. A Request is built first: its
 * constructor produces the URL, a gzipped JSON body and matching headers, and records the first
 * construction error instead of throwing. send then opens the connection on the calling thread and
 * runs the network exchange in a background runnable. A 2xx response goes to the ResponseCallback
 * on that background thread, while each failure path goes through deliverError to the request's
 * weakly held FailureCallback on the main thread.
 */
package app.melvalor.core;

import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.a_2;
import com.melvalor.android.internal.util.SafetyUtil;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.util.LogUtil;
import app.util.NetworkUtil;
import app.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds and sends requests to the server.
 *
 * Requests are handled on a background thread; failures are delivered to the listener on the main thread.
 *
 * Note:  whenever failure is caused by non-success HTTP status response, the failure callback will be triggered and response will be populated with an error body if possible.
 */
public final class EventSender {

    /**
     * Read by loadUrls and send without a null check, so it must be assigned before either is
     * called.
     */
    public Config config;
    /**
     * Left null when urlConfig cannot be parsed and no fallback can be built; eventsUrl follows
     * the same rule for urlEvents.
     */
    public Uri configUrl;
    public Uri eventsUrl;
    
    /**
     * Loads the config and events URLs.
     * 
     * A configured URL (urlConfig, urlEvents) is used if it can be parsed; otherwise the URL is built
     * from account, dataset, domain, port, protocol and useCDN.
     */
    public final void loadUrls() {
        
        // Any of these may come back null; account, dataset and domain are checked for emptiness
        // before use, while protocol, port and useCDN are passed on unchecked.
        final String forceAccount = config.getValue("account", String.class, false);
        final String forceDataset = config.getValue("dataset", String.class, false);
        final Integer forcePort = config.getValue("port", Integer.class, false);
        final String forceDomain = config.getValue("domain", String.class, false);
        final String forceProtocol = config.getValue("protocol", String.class, false);
        final Boolean forceUseCdn = config.getValue("useCDN", Boolean.class, false);

        // When no domain is configured, the host is derived from the account, e.g. account "acme"
        // gives "acme.melvalor.com". If the account is also null, this still yields a non-empty
        // string, so the later domain check cannot fail on it.
        final String domain = StringUtil.isNotEmpty(forceDomain) ? forceDomain : forceAccount + ".melvalor.com";

        // Load config URL
        {
            // The fallback below runs only when Uri.parse throws; any string it accepts is kept
            // unchanged as the config URL.
            final String endpoint = config.getValue("urlConfig", String.class, false);
            try {
                configUrl = Uri.parse(endpoint);
            }
            catch (Exception parseEx) {
                // Only a non-empty configured value is logged, so an absent urlConfig falls back
                // silently.
                if (StringUtil.isNotEmpty(endpoint)) {
                    LogUtil.log(2000, "Sender",  parseEx, "Falling back to default URL for config, issue getting Uri from ", endpoint);
                }

                // All three values must be non-empty to build a fallback; otherwise configUrl ends
                // up null.
                if (StringUtil.isNotEmpty(forceAccount) && StringUtil.isNotEmpty(forceDataset) && StringUtil.isNotEmpty(domain)) {

                    final Uri.Builder uriBuilder = new Uri.Builder();
                    uriBuilder.scheme(forceProtocol);

                    //append domain to authority (for host and port)
                    final String host = (forceUseCdn != null && !forceUseCdn) ? domain : "cdn.melvalor.com";
                    // The account domain is used only when useCDN is explicitly false; null or
                    // true picks the CDN host. Example: useCDN null, port 443 and dataset "d1"
                    // give authority "cdn.melvalor.com:443" and path /api/dataset/d1/appConfig,
                    // plus the _ak account parameter.
                    uriBuilder.encodedAuthority(new StringBuilder(host).append(":").append(forcePort).toString());

                    // append path
                    uriBuilder.appendPath("api").appendPath("dataset").appendPath(forceDataset).appendPath("appConfig");

                    //append the account query param
                    uriBuilder.appendQueryParameter("_ak", forceAccount);
                    // If building fails, the URL is cleared so that callers see null rather than a
                    // partial value.
                    try {
                        configUrl = uriBuilder.build();
                    }
                    catch (Exception ex) {
                        LogUtil.log(1000, "Sender", ex, "Could not build URL for retrieving config: issue with ", uriBuilder.toString());
                        configUrl = null;
                    }
                }
                else {
                    // The warning is skipped while config layer 1 is empty, but configUrl is
                    // cleared either way.
                    if (!config.isLayerEmpty(1)) {
                        LogUtil.log(2000, "Sender", parseEx, "Could not build URL for retrieving config: account, dataset or domain invalid");
                    }
                    configUrl = null;
                }
            }
        }

        // Load events URL
        {
            // Uses the same parse-then-fallback scheme as the config URL, with its own log
            // messages.
            final String endpoint = config.getValue("urlEvents", String.class, false);
            try {
                eventsUrl = Uri.parse(endpoint);
            }
            catch (Exception parseEx) {
                if (StringUtil.isNotEmpty(endpoint)) {
                    LogUtil.log(2000, "Sender", parseEx, "Falling back to default URL for events, issue with ", endpoint);
                }
                if (StringUtil.isNotEmpty(forceAccount) && StringUtil.isNotEmpty(forceDataset) && StringUtil.isNotEmpty(domain)) {

                    final Uri.Builder uriBuilder = new Uri.Builder();
                    uriBuilder.scheme(forceProtocol);

                    //append authority
                    // Unlike the config URL, events always go to the account domain and never to
                    // the CDN host.
                    uriBuilder.encodedAuthority(new StringBuilder(domain).append(":").append(forcePort).toString());

                    // append path
                    uriBuilder.appendPath("mr").appendPath("dataset").appendPath(forceDataset);

                    //append the account query param
                    uriBuilder.appendQueryParameter("_ak", forceAccount);
                    try {
                        eventsUrl = uriBuilder.build();
                    }
                    catch (Exception ex) {
                        LogUtil.log(1000, "Sender", ex, "Could not build URL for sending events, issue with ", uriBuilder.toString());
                        eventsUrl = null;
                    }
                }
                else {
                    // As with the config URL, the null result is logged only when config layer 1
                    // holds values.
                    if (!config.isLayerEmpty(1)) {
                        LogUtil.log(2000, "Sender", parseEx, "Could not build URL for sending events: account, dataset or domain invalid");
                    }
                    eventsUrl = null;
                }
            }
        }
    }

    /**
     * Delivers an error to the listener on the main thread, if one exists
     *
     * Always should be considered a terminal state for the request, no further calls will be made on the provided listener.
     */
    public final void deliverError(@NonNull final Request request, @Nullable final Response response, @NonNull final Exception exception) {
        // Posting to the main handler defers the callback even when this is called from the main
        // thread, and the listener reference is read only when the runnable executes.
        SafetyUtil.runAsyncOnHandler(SafetyUtil.mainHandler, new SafetyUtil.SafeRunnable() {
            @Override @MainThread public final void runSafely() {
                SafetyUtil.assertMainThread();
                // The listener is held weakly; if none was given or it has been collected, the
                // error is dropped without any callback.
                final FailureCallback listener = request.listenerRef != null ? request.listenerRef.get() : null;
                if (listener != null) {
                    listener.onFailure(EventSender.this, request.requestId, response, exception);
                }
                if ("events".equals(request.eventType)) {
                }
            }
        });
    }

    /**
     * Prepares and executes the connection.
     * @param callback Receives the response when the request succeeds.
     */
    public final void send(@NonNull final Request request, @NonNull final ResponseCallback callback) {

        // Stays null if opening fails, which routes execution into the error path below.
        HttpURLConnection connection = null;
        // open the connection or record the error
        try {

            // A null URL means the Request constructor could not build one; throwing here sends
            // that case through the same error handling.
            if (request.url == null) {
                throw new Exception("Request URL is null");
            }
            // The connection is opened on the calling thread and wrapped by Firebase Performance
            // instrumentation before the cast; a non-HTTP URL fails the cast and lands in the
            // catch.
            final URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(request.url.openConnection());
            a_2.v(urlConnection);
            connection = (HttpURLConnection) urlConnection;

        } catch (Exception exception) {
            // This overwrites any error recorded while the request was built, so the wrapped cause
            // below is the failure from opening the connection.
            request.error = exception;
        }
        // Nothing is started in the background in this case, and the listener receives exactly one
        // error.
        if (connection == null) {
            final Exception exception = new Exception("Could not create connection", request.error);
            SafetyUtil.logError("Sender exception: " + exception.getMessage() + " " + (request.error == null ? "" : request.error.toString()), exception, false, 1000);
            deliverError(request, null, exception);
            return;
        }

        // Identify timeout values:
        final int connectTimeoutMillis;
        {
            // Config timeouts are given in seconds and may be fractional. Example: connectTimeout
            // 2.5 gives 2500 ms, while null, zero or negative falls back to 15 s, which is 15000
            // ms.
            final Double timeoutDouble = config.getDouble("connectTimeout");
            final double timeout = timeoutDouble != null && timeoutDouble > 0 ? timeoutDouble : 15.0;
            connectTimeoutMillis = (int) (timeout * 1000.0);
        }

        final int readTimeoutMillis; {
            // Uses the same conversion with a 30 s default, which is 30000 ms.
            final Double timeoutDouble = config.getDouble("readTimeout");
            final double timeout = timeoutDouble != null && timeoutDouble > 0 ? timeoutDouble : 30.0;
            readTimeoutMillis = (int) (timeout * 1000.0);
        }
        // The anonymous runnable needs an effectively final reference, because connection is
        // reassigned above.
        final HttpURLConnection finalConnection = connection;

        // Write the body to the connection
        final SafetyUtil.SafeRunnable runnable = new SafetyUtil.SafeRunnable() {
            @Override public final void runSafely() {
                // InputStream and OutputStream are closed quietly in the finally block, meaning exceptions are ignored.

                HttpURLConnection connection = finalConnection;
                OutputStream outputStream = null;
                InputStream inputStream = null;
                Response response = null;
                // Headers and timeouts are applied before connecting or writing, since
                // HttpURLConnection rejects request properties once connected.
                try {
                        // set request headers
                        for (Map.Entry<String, String> entry : request.requestHeaders.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                        connection.setDoInput(true);
                        connection.setConnectTimeout(connectTimeoutMillis);
                        connection.setReadTimeout(readTimeoutMillis);
                        connection.setUseCaches(false);

                    LogUtil.log(4000, "Sender", null, "request : ", request.url == null ? "null" : request.url.toString());

                    // A non-empty body makes this a POST, and fixed-length streaming sends exactly
                    // body.length bytes without buffering them again. A null or empty body gives a
                    // GET.
                    if (request.body != null && request.body.length > 0) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setFixedLengthStreamingMode(request.body.length);
                        outputStream = new BufferedOutputStream(a_2.c(connection));
                        outputStream.write(request.body);
                        outputStream.flush();
                    } else {
                        connection.setRequestMethod("GET");
                        connection.connect();
                    }

                        //validate response code
                        final int statusCode = a_2.f(connection);
                        final String statusMessage = connection.getResponseMessage();
                        // The Response is created before the status check so that error responses
                        // still reach the failure listener with their status and headers.
                        response = new Response(statusCode, statusMessage, connection.getHeaderFields());
                        LogUtil.log(4000, "Sender", null, "response code : ", " ", statusMessage);
                        // Any status outside 200 to 299, for example 404 or 500, is treated as a
                        // failure.
                        if (statusCode < 200 || statusCode >= 300) {

                            String exMessage = "Send failed: " + statusCode + " " + statusMessage;
                            inputStream = connection.getErrorStream();

                            final byte[] bodyBytes = NetworkUtil.readBytes(inputStream, 0);
                            // The error text is attached only for bodies of 1 to 9999 bytes. For
                            // example, a 404 with a 40-byte body yields "Send failed: 404" plus
                            // the status message and that text, while an empty or larger body
                            // leaves errorBody null.
                            if (bodyBytes.length > 0 && bodyBytes.length < 10000) {
                                response.errorBody = new String(bodyBytes, Constants.utf8Charset);
                                exMessage += " " + response.errorBody;
                            }
                            deliverError(request, response, new RuntimeException(exMessage));
                            // Returning here still runs the finally block, so the streams are
                            // closed and the connection is disconnected.
                            return;
                        }

                        // Get the content encoding and input stream
                        final String contentEncoding = connection.getContentEncoding();
                        inputStream = a_2.a(connection);

                        // Check for gzip and wrap the stream if needed
                        if ("gzip".equalsIgnoreCase(contentEncoding)) {
                            // Only a gzip encoding, in any letter case, is unwrapped; other
                            // encodings reach body as raw bytes.
                            inputStream = new GZIPInputStream(inputStream, 8192);
                        }

                    response.body = NetworkUtil.readBytes(inputStream, 0);

                    // The callback runs on this background thread inside the try, so an exception
                    // it throws is reported through deliverError as a failure of the same request.
                    callback.onResponse(response);

                } catch (Exception exception) {
                    // response is still null when the failure happened before the status was read.
                    deliverError(request, response, exception);
                } finally {
                    // Cleanup runs on success, on failure and on the early return alike.
                    SafetyUtil.closeQuietly(inputStream);
                    SafetyUtil.closeQuietly(outputStream);
                    connection.disconnect();
                }
            }
        };
        // If the background executor refuses the runnable, the failure is reported here so the
        // listener still gets one terminal callback.
        if (!SafetyUtil.runInBackground(runnable)) {
            final RejectedExecutionException exception = new RejectedExecutionException("Request runnable rejected");
            SafetyUtil.logError("Sender exception", exception, true, 1000);
            deliverError(request, null, exception);
        }
    }
    
    public interface ObjectCallback {
        void onSuccessObject(@NonNull EventSender sender, @NonNull UUID requestId, @NonNull Response response, @NonNull JSONObject object);
    }

    public interface ArrayCallback {
        void onSuccessArray(@NonNull Object sender, @NonNull UUID requestId, @NonNull Response response, @NonNull JSONArray array);
    }

    /**
     * Triggered anytime a result could not be delivered to event listener.
     * 
     * Always is considered a terminal state for the request.
     */
    public interface FailureCallback {
        void onFailure(@NonNull Object sender, @NonNull UUID requestId, @Nullable Response response, @NonNull Exception exception);
    }
    
    /**
     * Invoked by send on the background thread after a 2xx status, with body already read in full
     * and gunzipped where needed.
     */
    public interface ResponseCallback {
        void onResponse(@NonNull Response response);
    }

    /**
     * Represents a server response.
     * 
     * On a non-success status code, errorBody may hold the body of the error response.
     */
    public static final class Response {

        /**
         * Taken directly from the connection's getHeaderFields.
         */
        public final Map<String, List<String>> headers;
        public final int statusCode;
        public String errorBody; //if exists, has already been converted to a string
        public byte[] body; //if exists, has already been decompressed
        public Response(int code, String status, Map<String, List<String>> headers) {
            this.statusCode = code;
            this.headers = headers;
        }
    }

    /**
     * Holds everything send needs, computed once at construction: a random id to match callbacks,
     * the full URL, the headers and a gzipped body. Construction errors do not throw; they are
     * stored in error and leave url or body null.
     */
    public static final class Request {

        @NonNull public final String eventType;
        @NonNull public final UUID requestId;
        /**
         * Filled only by the constructor, with Content-Type and Content-Encoding when a body is
         * built; send copies every entry onto the connection.
         */
        @NonNull public final HashMap<String, String> requestHeaders;
        @Nullable public final URL url;
        @Nullable public final byte[] body;
        /**
         * Held weakly so that a pending request does not keep its listener alive.
         */
        @Nullable public final WeakReference<FailureCallback> listenerRef;
        /**
         * Holds the first failure from construction; send may later replace it with a connection
         * failure.
         */
        @Nullable public Exception error;
        public Request(@NonNull String eventType, @Nullable Uri base, @Nullable ArrayList<String> paths, @Nullable HashMap<String, String> queries, @Nullable JSONArray jsonArray, @Nullable WeakReference<FailureCallback> listenerRef) {
            this.requestId = UUID.randomUUID();
            this.requestHeaders = new HashMap<>();
            this.eventType = eventType;
            this.listenerRef = listenerRef;

            // Generate url
            URL newUrl;
            {
                // Captured before building so that the log message can still show the base when
                // building throws.
                String rawUri = base == null ? null : base.toString();
                try {

                    if (paths != null && base != null) {
                        final Uri.Builder builder = base.buildUpon();
                        for (final String path : paths) {
                            builder.appendPath(path);
                        }
                        base = builder.build();
                    }

                    if (queries != null) {
                        base = NetworkUtil.appendParams(base, queries);
                    }

                    // A missing base is reported here like any other URL failure, leaving url
                    // null.
                    if (base == null) {
                        throw new NullPointerException("Uri null");
                    }

                    rawUri = base.toString();
                    // new URL throws MalformedURLException for an unknown protocol, and the catch
                    // below handles it.
                    newUrl = new URL(rawUri);

                } catch (Exception exception) {
                    // Only the first failure is kept.
                    if (error == null) {
                        error = exception;
                    }

                    final String message = new StringBuilder("Sender issue with " + eventType + " url: ").append(rawUri).append(" paths: ").append(paths == null ? "null" : paths.toString()).append(" queries: ").append(queries == null ? "null" : queries.toString()).toString();
                    SafetyUtil.logError(message, exception, false, 1000);
                    newUrl = null;
                }
            }
            this.url = newUrl;

            // Generate request body
            byte[] newBody = null;
            // The body is built only when the URL was built; after a URL error body stays null.
            if (error == null) {
                // With no JSON array the body stays null, and send then issues a GET.
                generate: if (jsonArray != null) {
                    {
                        final RuntimeException exception;
                        if (!StringUtil.isNotEmpty(null)) {

                            final String jsonString = jsonArray != null ? jsonArray.toString() : null;
                            if (jsonString != null) {
                                // Gzip the JSON body
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                GZIPOutputStream zippedOutputStream = null;
                                try {
                                    zippedOutputStream = new GZIPOutputStream(outputStream);
                                    if (jsonString != null) {
                                        // Headers are set only on this path, so a request without
                                        // a body carries no Content-Type.
                                        requestHeaders.put("Content-Type", "application/json;charset=utf-8");
                                        zippedOutputStream.write(jsonString.getBytes(Constants.utf8Charset));
                                    } else {
                                        requestHeaders.put("Content-Type", null);
                                        zippedOutputStream.write(null);
                                    }
                                    zippedOutputStream.flush();
                                    // Closing the gzip stream writes its trailer, so it must come
                                    // before toByteArray, or the compressed body would be
                                    // incomplete.
                                    zippedOutputStream.close();

                                    newBody = outputStream.toByteArray();
                                    // Content-Encoding is added only after compression has
                                    // finished.
                                    requestHeaders.put("Content-Encoding", "gzip");
                                } catch (Exception exception2) {
                                    // On failure body stays null and error records the cause.
                                    if (error == null) {
                                        error = exception2;
                                    }
                                    final String message = new StringBuilder("Sender exception, unable to create request").toString();
                                    SafetyUtil.logError(message, exception2, true, 1000);
                                } finally {
                                    SafetyUtil.closeQuietly(zippedOutputStream);
                                }
                                // Leaving the labelled block skips the serialization-failure
                                // handling below once a body has been attempted.
                                break generate;
                            }
                            exception = new RuntimeException("Unable to send request, could not serialize JSON");
                        } else {
                            exception = new RuntimeException("Unable to send request, postData and postDataMimeType must exist as pair.");
                        }
                        if (error == null) {
                            error = exception;
                        }
                        final String message = new StringBuilder("Sender exception").toString();
                        SafetyUtil.logError(message, exception, true, 1000);
                    }
                }
            }
            // Null when there was no array or when building the URL or body failed.
            this.body = newBody;
        }
    }
}
