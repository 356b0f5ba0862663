package app.crash;

import com.dynatrace.android.agent.crash.PlatformType;

import support.Logger2;

public final class JavaCrashReport implements CrashReport {

  public final Throwable throwable;

  /**
   * The throwable must not be null, because createReport reads its class without a null check.
   */
  public JavaCrashReport(final Throwable throwable) {
    this.throwable = throwable;
  }

  @Override
  public final CrashData createReport() {

    Throwable throwable = this.throwable;

    // The event type is capped at 250 characters and the reason at 1000.
    String eventType = Logger2.truncate(250, throwable.getClass().getName());
    String reason = Logger2.truncate(1000, throwable.toString());

    StringBuilder stTrace = new StringBuilder();
    int size = 0;
    int lines = 0;
    // Walks the cause chain until it ends or the built text passes 128000 characters, so a very
    // long chain still ends with bounded output.
    for (;
        throwable != null
            && lines < Integer.MAX_VALUE
            && stTrace.length() <= 128000; ) {

      /**
       * Appends the message and the cause. The lines variable tells us when the first exception
       * has been written.
       */
      if (lines > 0) {
        stTrace.append("\nCaused by: ");
      }

      String msg = throwable.toString();
      boolean isNotFirst = lines > 0;
      if (msg == null) {
        msg = "";
      } else {

        /**
         * Limits the message to the space that is left, at most 1000 characters.
         */
        int maxLen = isNotFirst ? 12 : 0;
        int messageLen = 1000;
        int messageSize = Math.min(
            Math.max(
                0, 128000 - size - maxLen), messageLen);
        if (msg.length() > messageSize) {
          msg = msg.substring(0, messageSize);
        }
      }

      /**
       * Adds the message to the stack trace
       */
      String[] allLines = msg.split("\n");
      // The else branch runs only when the line counter would overflow; it then copies just the
      // lines that still fit and stops the walk.
      if (allLines.length <= Integer.MAX_VALUE - lines) {
        stTrace.append(msg);
        size = stTrace.length();
        lines += allLines.length;
      } else {
        for (int i = 0; lines < Integer.MAX_VALUE; i++, lines++) {
          if (i > 0) {
            stTrace.append("\n");
          }
          stTrace.append(allLines[i]);
        }
        break;
      }

      /**
       * Takes the stack trace element list and appends all lines to the current stack trace.
       * The size remembers the length before the last appended element.
       */
      StackTraceElement[] elements = throwable.getStackTrace();
      // Before each frame is appended, size records the current length, so it always holds the
      // last point at which the text was still within the limit.
      if (elements != null) {
        int maxLen =
            Math.min(elements.length, Integer.MAX_VALUE - lines);

        for (int i = 0; i < maxLen; i++) {

          if (stTrace.length() < 128000) {
            size = stTrace.length();
            stTrace.append("\n");
            stTrace.append("\tat ");
            stTrace.append(elements[i]);
            lines++;
          } else {
            break;
          }
        }
      }

      // Moves on to the next cause; a null cause ends the loop.
      throwable = throwable.getCause();
    }

    // When the final append went past 128000 characters, the text is cut back to the last length
    // that was within the limit.
    if (stTrace.length() > 128000) {
      stTrace.setLength(size);
    }

    // trim() strips the leading and trailing whitespace left by the newline separators.
    String stackTrace = stTrace.toString().trim();
    return new CrashData(eventType, reason, stackTrace, PlatformType.JAVA);
  }

}
