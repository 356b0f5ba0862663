/*
 * Builds a Runnable that fetches the Firebase push token, or returns null when it cannot. First it
 * confirms the Firebase Instance ID and Messaging classes load by touching a class and a constant.
 * Then it looks up getInstance, getInstanceId, Task.addOnSuccessListener and
 * InstanceIdResult.getToken, and packs them into a FirebaseTokenTask with a proxy success
 * listener. If any of those lookups throws, it falls back to FirebaseInstanceId.getToken, wrapped
 * in a FirebaseTokenTimer inside a CallbackRunnable.
 */
package app.melvalor.core;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import app.util.LogUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Looks up the Firebase token getters by reflection, trying the InstanceIdResult flow first and
 * the older getToken method second.
 */
public final class FirebaseTokenProvider extends ServiceLocator.Holder<Runnable> {
    @Nullable
    public final Runnable fetchToken() {
        Runnable tokenProvider = null;

        // fail without installed Firebase Instance ID SDK
        try {
            Class<?> probe = FirebaseInstanceId.class;
        } catch (Exception e) {
            LogUtil.log(4000, "e0", null,
                    "Class FirebaseInstanceId not found. App not using Firebase, or an unsupported version.");
            return tokenProvider;
        }

        // fail without installed Firebase Messaging SDK
        FirebaseTokenTask tokenTask;
        try {
            String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
            // Starts null so the check below can tell whether the first flow was fully built.
            tokenTask = null;
        } catch (Exception e) {
            LogUtil.log(4000, "e0", null,
                    "Class FirebaseMessaging not found. "
                            + "App not using Firebase Messaging, or an unsupported version.");
            return tokenProvider;
        }

        // InstanceIdResult flow
        try {
            // getDeclaredMethod throws NoSuchMethodException when a method is absent. The catch
            // below then leaves tokenTask null, which selects the fallback.
            final Method instanceIdGetter = FirebaseInstanceId.class
                    .getDeclaredMethod("getInstance");
            final Method tokenTaskGetter = FirebaseInstanceId.class
                    .getDeclaredMethod("getInstanceId");
            final Method tokenResultGetter = InstanceIdResult.class
                    .getDeclaredMethod("getToken");
            // listener reflects on result
            final Object tokenResultListener = Proxy.newProxyInstance(
                    OnSuccessListener.class.getClassLoader(),
                    new Class[]{OnSuccessListener.class}, new TokenInvocationHandler(tokenResultGetter));
            final Method taskListenerSetter = Task.class
                    .getDeclaredMethod("addOnSuccessListener", OnSuccessListener.class);

            tokenTask = new FirebaseTokenTask(
                    instanceIdGetter, tokenTaskGetter, taskListenerSetter, tokenResultListener);
        } catch (Exception ignored) {
        }
        if (tokenTask != null) {
            tokenProvider = tokenTask;
        } else {
            // older getToken method
            CallbackRunnable tokenRunner = null;
            try {
                final Method tokenGetter = FirebaseInstanceId.class
                        .getDeclaredMethod("getToken");
                final Method instanceIdGetter = FirebaseInstanceId.class
                        .getDeclaredMethod("getInstance");

                FirebaseTokenTimer tokenTimer = new FirebaseTokenTimer(instanceIdGetter, tokenGetter);
                tokenRunner = new CallbackRunnable(tokenTimer);
            } catch (Exception ignored) {
            }
            if (tokenRunner != null) {
                tokenProvider = tokenRunner;
            } else {
                // neither version was found, log
                LogUtil.log(2000, "e0", null, "Unable to fetch Firebase token");
            }
        }

        // Null here means neither flow could be built; the only other null returns are the early
        // ones above.
        return tokenProvider;
    }
}
