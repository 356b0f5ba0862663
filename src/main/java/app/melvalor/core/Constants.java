package app.melvalor.core;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Shared constants.
 */
public final class Constants {

  /**
   * UTF-8 charset.
   */
  public static final Charset utf8Charset = Charset.forName("UTF-8");

  /**
   * US English POSIX locale.
   */
  public static final Locale usLocale = new Locale("en", "US", "POSIX");
}
