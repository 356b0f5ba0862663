/*
 * Mutable record of one viewed screen with no behaviour: identifiers, sample rate, state, start
 * time, duration, byte counts, first and last seen times and a count.
 */
package app.session;

import java.util.Date;

public final class ViewRecord {

  public String title;

  public String screenId;

  public String screenName;

  public float sampleRate;

  public String reason;

  public DeviceInfo config;

  public AppInfo listener;

  public String state;

  public Date startedAt;

  public long durationMs;

  public long receivedBytes;

  public long sentBytes;

  public long firstSeenMs;

  public long lastSeenMs;

  public int count;
}
