/*
 * Hands a parsed JSON array response back to whoever asked for it. The constructor captures the
 * sender, a weak listener reference, the request, the response and the array. Later, runSafely
 * passes them to the listener's onSuccessArray and then reports the payload-type mismatch.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

/**
 * Delivers a parsed array response to the listener, if it is still reachable.
 */
public final class ArraySuccessTask extends SafetyUtil.SafeRunnable {
    /**
     * All five values are fixed at construction, so the task delivers exactly what it was built
     * with, however late it runs.
     */
    public final EventSender dispatcher;
    public final WeakReference listenerRef;
    public final EventSender.Request request;
    public final EventSender.Response response;
    public final JSONArray jsonArray;

    public ArraySuccessTask(EventSender dispatcher,
                            WeakReference listenerRef,
                            EventSender.Request request, EventSender.Response response, JSONArray jsonArray) {
        this.dispatcher = dispatcher;
        this.listenerRef = listenerRef;
        this.request = request;
        this.response = response;
        this.jsonArray = jsonArray;
    }

    @MainThread
    @Override
    public final void runSafely() {
        SafetyUtil.assertMainThread();
        // The listener is weakly held, so a collected listener silently gets no callback.
        final EventSender.ArrayCallback listener = listenerRef != null ? (EventSender.ArrayCallback) listenerRef.get() : null;
        // Only a still-live listener is called. listenerRef must hold an
        // EventSender.ArrayCallback, since any other referent fails the cast above with a
        // ClassCastException.
        if (listener != null) {
            // The listener gets the request's id rather than the request itself, along with the
            // raw response and the parsed array.
            listener.onSuccessArray(dispatcher, request.requestId, response, jsonArray);
        }
        // The listener still receives the array before the type mismatch is reported for
        // non-"events" requests.
        if (!"events".equals(request.eventType)) {
            SafetyUtil.logError("Config success expects JSONObject but received JSONArray", null, false, 1000);
        }
    }
}
