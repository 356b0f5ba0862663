/*
 * Turns the body of an event response into a JSONArray and posts it on the main handler as an
 * ArraySuccessTask for the listener in listenerRef. A body that fails to decode or parse goes to
 * dispatcher.deliverError as an InvalidObjectException wrapping the cause, and nothing is posted.
 */
package app.melvalor.core;

import androidx.annotation.NonNull;

import com.melvalor.android.internal.util.SafetyUtil;

import java.io.InvalidObjectException;
import java.lang.ref.WeakReference;

import org.json.JSONArray;

/**
 * Parses responses to sent events as a JSON array and reports them on the main thread
 */
public final class EventResponseHandler implements EventSender.ResponseCallback {
    public final EventSender dispatcher;
    public final EventSender.Request request;
    /**
     * Weak, so a pending response does not keep the listener reachable.
     */
    public final WeakReference listenerRef;

    public EventResponseHandler(EventSender dispatcher,
                                EventSender.Request request,
                                WeakReference listenerRef) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.listenerRef = listenerRef;
    }

    @Override
    public final void onResponse(@NonNull EventSender.Response response) {
        // Stays null for a missing or empty body, so ArraySuccessTask gets null rather than an
        // empty array; the config handler uses an empty object instead.
        JSONArray jsonArray = null;

        final byte[] body = response.body;
        if (body != null && body.length > 0) {
            try {
                String bodyStr = new String(body, Constants.utf8Charset);
                jsonArray = new JSONArray(bodyStr);
            } catch (Exception e) {
                InvalidObjectException ioe = new InvalidObjectException("Could not deserialize event response");
                ioe.initCause(e);
                dispatcher.deliverError(request, response, ioe);
                return;
            }
        }

        // Results are delivered on the main-thread handler SafetyUtil.mainHandler.
        SafetyUtil.runAsyncOnHandler(SafetyUtil.mainHandler, new ArraySuccessTask(dispatcher, listenerRef, request, response, jsonArray));
    }
}
