/*
 * Calls getInstance with a null receiver, calls getToken on the result, then calls
 * addOnCompleteListener on the returned object with the stored listener. An exception from any of
 * these three calls is logged at level 2000 and swallowed.
 */
package app.melvalor.core;

import java.lang.reflect.Method;

import app.util.LogUtil;

public final class FirebaseTokenTask implements Runnable {
  public final Method getInstance;
  public final Method getToken;
  public final Method addOnCompleteListener;
  public final Object listener;

  public FirebaseTokenTask(Method getInstance, Method getToken, Method addOnCompleteListener, Object listener) {
    this.getInstance = getInstance;
    this.getToken = getToken;
    this.addOnCompleteListener = addOnCompleteListener;
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      Object instance = this.getInstance.invoke((Object)null);
      Object task = this.getToken.invoke(instance);
      this.addOnCompleteListener.invoke(task, this.listener);
    } catch (Exception e) {
      LogUtil.log(2000, "e0", null, "Unable to fetch Firebase token");
    }

  }
}
