/*
 * Builds crash data from the stored message through XamarinCrashAdapater; if that throws, the
 * exception is logged when q_2.a is true and the result comes from a JavaCrashReport of the stored
 * throwable instead.
 */
package app.crash;

import com.dynatrace.android.agent.q_2;

import support.Logger2;

public final class XamarinCrashReport implements CrashReport {

  public static final String TAG = "dtxSafeXamarinCrashProcessor";

  public final Throwable throwable;
  public final String message;

  public XamarinCrashReport(final String message, final Throwable throwable) {
    this.throwable = throwable;
    this.message = message;
  }

  @Override
  public final CrashData createReport() {
    try {
      XamarinCrashAdapater adapter = new XamarinCrashAdapater(message);
      return adapter.createReport();
    } catch (Exception e) {
      if (q_2.a) {
        Logger2.log(TAG, "invalid Xamarin crash", e);
      }
    }

    // Only the fallback reads throwable, and JavaCrashReport calls getClass on it, so it must be
    // non-null whenever the adapter can fail.
    return new JavaCrashReport(throwable).createReport();
  }

}
