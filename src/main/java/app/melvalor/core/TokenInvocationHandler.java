package app.melvalor.core;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.util.LogUtil;
import app.util.StringUtil;

/**
 * A dynamic proxy handler that reads the push token from the first argument
 * and passes a non-empty token on to the push token updater.
 */
public final class TokenInvocationHandler implements InvocationHandler {

    public final Method tokenMethod;

    /**
     * @param m the method that is invoked on the first argument to load the token.
     */
    public TokenInvocationHandler(Method m){
        tokenMethod = m;
    }

    /**
     * Always returns null, so the proxied method must return void or a reference type. A missing
     * argument, a non-String token or a failed invocation is caught and logged.
     */
    @Override
    public final Object invoke(Object aiaClient, Method method, Object[] args){
        try {
            String pushToken = (String)tokenMethod.invoke(args[0]);
            PushTokenUpdater pushTokenUpdater = ServiceLocator.getSession().pushTokenUpdater;
            // Null or empty tokens are dropped, and the update is not run on this thread but
            // handed to SafetyUtil.runOnUiThread.
            if (StringUtil.isNotEmpty(pushToken)) {
                SafetyUtil.runOnUiThread(new SetPushTokenAction(pushTokenUpdater, pushToken));
            }
        } catch(Exception ex) {
            LogUtil.log(2000, "e0", null, "Unable to fetch Firebase token");
        }
        return null;
    }
}
