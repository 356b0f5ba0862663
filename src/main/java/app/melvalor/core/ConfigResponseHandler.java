/*
 * Turns the body of a config response into a JSONObject and posts it on the main handler as an
 * ObjectSuccessTask for the listener in listenerRef. A missing or empty body gives an empty
 * object, not an error. A body that fails to decode or parse goes to dispatcher.deliverError as an
 * InvalidObjectException wrapping the cause, and nothing is posted.
 */
package app.melvalor.core;

import androidx.annotation.NonNull;

import com.melvalor.android.internal.util.SafetyUtil;

import java.io.InvalidObjectException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Parses responses to config requests as a JSON object and reports them on the main thread
 */
public final class ConfigResponseHandler implements EventSender.ResponseCallback {
    public final EventSender dispatcher;
    public final EventSender.Request request;
    /**
     * Weak, so a pending response does not keep the listener reachable.
     */
    public final WeakReference listenerRef;

    public ConfigResponseHandler(EventSender dispatcher,
                                 EventSender.Request request,
                                 WeakReference listenerRef) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.listenerRef = listenerRef;
    }

    @Override
    public final void onResponse(@NonNull EventSender.Response response) {
        JSONObject jsonObject = new JSONObject();
        final byte[] body = response.body;
        if (body != null && body.length > 0) {
            try {
                String bodyStr = new String(body, Constants.utf8Charset);
                jsonObject = new JSONObject(bodyStr);
            } catch (Exception e) {
                InvalidObjectException ioe = new InvalidObjectException("Could not deserialize config response");
                ioe.initCause(e);
                dispatcher.deliverError(request, response, ioe);
                return;
            }
        }

        // Parsing runs on the thread that called onResponse; only delivery moves to the main
        // thread.
        SafetyUtil.runAsyncOnHandler(SafetyUtil.mainHandler, new ObjectSuccessTask(dispatcher, listenerRef, request, response, jsonObject));
    }
}
