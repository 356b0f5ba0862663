/*
 * Queues a push token update event holding the current and previous Firebase tokens. It does so
 * only when "usePushNotifications" is true, pending is set, and at least one token is known. After
 * queuing, only previous is cleared. token and pending keep their values, so a repeat call sends
 * the current token again. resetToken clears pending, and with release it also drops both tokens.
 * All three methods assert the main thread.
 */
package app.melvalor.core;

import app.util.JsonUtil;
import app.util.LogUtil;

import com.melvalor.android.internal.util.SafetyUtil;

import org.json.JSONObject;

/**
 * Sends push token update events.
 */
public final class PushTokenUpdater
{
    // ******************** Firebase token

    public final void sendPushTokenUpdate()
    {
        SafetyUtil.assertMainThread();

        if (isPushEnabled() && pending && (this.token != null || this.previous != null))
        {
            // A null base event aborts the send and keeps previous, so a later call can retry.
            final JSONObject next = ServiceLocator.getSession().buildBaseEvent();
            if (next == null)
                return;

            final JSONObject firebase = new JSONObject();
            final JSONObject firebaseData = new JSONObject();
            if (this.token != null)
                JsonUtil.putValue(firebaseData, "token", this.token);
            if (this.previous != null)
                JsonUtil.putValue(firebaseData, "previous", this.previous);
            JsonUtil.putValue(firebase, "GCM", firebaseData);
            // The nested object is stored as a string. For example, token "a" with no previous
            // gives {"GCM":{"token":"a"}}.
            JsonUtil.putValue(next, "_ptu", firebase.toString());
            JsonUtil.putValue(next, ".se", "ptu");
            LogUtil.log(3000, TAG, null, "Firebase push token update event");
            this.tracker.addEvent(next);

            // Clear the previous token.
            this.previous = null;
        }
    }

    public final void resetToken(boolean release)
    {
        SafetyUtil.assertMainThread();
        this.pending = false;
        if (release)
        {
            // Releasing clears both tokens, so later sends are skipped until a token is set again.
            this.previous = this.token = null;
        }
    }

    public final boolean isPushEnabled()
    {
        SafetyUtil.assertMainThread();
        final Boolean enable = this.config.getBoolean("usePushNotifications");
        return enable != null && enable;
    }

    // ******************** fields

    public boolean pending;
    public String previous;
    public String token;

    /**
     * Both dependencies are fetched from ServiceLocator when the object is built.
     */
    public Config config = ServiceLocator.getConfig();
    public EventQueue tracker = ServiceLocator.getEvents();

    public static final FirebaseTokenProvider setupTask;

    /**
     * Runs once at class load, setting the provider's value to ServiceLocator.lock.
     */
    static
    {
        final FirebaseTokenProvider holder = new FirebaseTokenProvider();
        holder.value = ServiceLocator.lock;
        setupTask = holder;
    }

    private static final String TAG = "e0";
}
