/*
 * Hands a parsed JSON object response back to whoever asked for it, on the main thread. It mirrors
 * ArraySuccessTask with the opposite payload: here a JSONObject counts as a mismatch only for
 * "events" requests, while ArraySuccessTask flags every other eventType.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Delivers a parsed object response to the listener, if it is still reachable.
 */
public final class ObjectSuccessTask extends SafetyUtil.SafeRunnable {
    public final EventSender dispatcher;
    public final WeakReference listenerRef;
    public final EventSender.Request request;
    public final EventSender.Response response;
    public final JSONObject body;

    public ObjectSuccessTask(EventSender dispatcher,
                             WeakReference listenerRef,
                             EventSender.Request request,
                             EventSender.Response response,
                             JSONObject body) {
        this.dispatcher = dispatcher;
        this.listenerRef = listenerRef;
        this.request = request;
        this.response = response;
        this.body = body;
    }

    @MainThread
    @Override
    public final void runSafely() {
        SafetyUtil.assertMainThread();
        // The listener is weakly held, so a collected listener silently gets no callback.
        final EventSender.ObjectCallback callback = listenerRef != null ? (EventSender.ObjectCallback) listenerRef.get() : null;
        // Only a still-live listener is called. listenerRef must hold an
        // EventSender.ObjectCallback, since any other referent fails the cast above with a
        // ClassCastException.
        if (callback != null) {
            // The listener gets the request's id rather than the request itself, plus the raw
            // response and the parsed body.
            callback.onSuccessObject(dispatcher, request.requestId, response, body);
        }
        // The callback runs first. The mismatch is then only reported for "events" requests, which
        // expect an array.
        if ("events".equals(request.eventType)) {
            SafetyUtil.logError("Event success expects JSONArray but received JSONObject", null, false, 1000);
        }
    }
}
