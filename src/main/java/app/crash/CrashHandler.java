package app.crash;

/**
 * This interface defines the key methods of a java {@link Throwable} handler.
 */
public interface CrashHandler {

  /**
   * Receives the thread that failed together with the throwable it threw.
   */
  void onCrash(Thread t, Throwable e);

  void register();

}
