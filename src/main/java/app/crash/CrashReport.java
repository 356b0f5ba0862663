package app.crash;

/**
 * This interface defines the behaviour of an object that creates some crash data.
 */
public interface CrashReport {

  /**
   * Creates a crash data object.
   *
   * @return a crash data object
   */
  CrashData createReport();

}
