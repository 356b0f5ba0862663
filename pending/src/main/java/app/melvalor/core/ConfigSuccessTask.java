package app.melvalor.core;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

/**
 * Delivers a parsed array response to the listener, if it is still reachable.
 */
public final class ConfigSuccessTask extends SafetyUtil.b {
    public final EventSender dispatcher;
    public final WeakReference listenerRef;
    public final EventSender.Request2 request;
    public final EventSender.Response2 response;
    public final JSONArray jsonArray;

    public ConfigSuccessTask(EventSender dispatcher,
                             WeakReference listenerRef,
                             EventSender.Request2 request, EventSender.Response2 response, JSONArray jsonArray) {
        this.dispatcher = dispatcher;
        this.listenerRef = listenerRef;
        this.request = request;
        this.response = response;
        this.jsonArray = jsonArray;
    }

    @MainThread
    @Override
    public final void b() {
        SafetyUtil.b();
        // The listener is weakly held, so a collected listener silently gets no callback.
        final EventSender.ArrayCallback listener = listenerRef != null ? (EventSender.ArrayCallback) listenerRef.get() : null;
        if (listener != null) {
            listener.onSuccessArray(dispatcher, request.requestId, response, jsonArray);
        }
        // The listener still receives the array before the type mismatch is reported for
        // non-"events" requests.
        if (!"events".equals(request.eventType)) {
            SafetyUtil.a("Config success expects JSONObject but received JSONArray", null, false, 1000);
        }
    }
}
