/*
 * Fetches a token through reflection by calling getInstance with a null receiver and getToken on
 * the result, then posts a SetPushTokenAction for a non-empty token through
 * SafetyUtil.runOnUiThread. Any exception, including a result that is not a String, is logged and
 * the token is dropped.
 */
package app.melvalor.core;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.reflect.Method;

import app.util.LogUtil;
import app.util.StringUtil;

public final class FirebaseTokenTimer extends SafetyUtil.SafeRunnable {
  public final Method getInstance;
  public final Method getToken;

  public FirebaseTokenTimer(Method getInstance, Method getToken) {
    this.getInstance = getInstance;
    this.getToken = getToken;
  }

  @Override
  public final void runSafely() {
    try {
      Object instance = this.getInstance.invoke((Object)null);
      String pushToken = (String)this.getToken.invoke(instance);
      PushTokenUpdater pushTokenUpdater = ServiceLocator.getSession().pushTokenUpdater;
      if (StringUtil.isNotEmpty(pushToken)) {
        SafetyUtil.runOnUiThread(new SetPushTokenAction(pushTokenUpdater, pushToken));
      }
    } catch (Exception e) {
      LogUtil.log(2000, "e0", null, "Unable to fetch Firebase token");
    }

  }
}
