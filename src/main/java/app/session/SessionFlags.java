/*
 * Three session settings in final fields; DEFAULT is a shared instance with both flags false and a
 * retry count of zero.
 */
package app.session;

public final class SessionFlags {

  public static final SessionFlags DEFAULT = new SessionFlags(false, false, 0);

  public final boolean enabled;
  public final boolean persistent;
  public final int retryCount;

  public SessionFlags(
      final boolean enabled,
      final boolean persistent,
      final int retryCount) {
    this.enabled = enabled;
    this.persistent = persistent;
    this.retryCount = retryCount;
  }
}
