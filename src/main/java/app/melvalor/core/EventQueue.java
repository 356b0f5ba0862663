/*
 * Buffers JSON events in memory and sends them in bounded batches, one request at a time, with
 * backoff and retry on network failures. addEvent throttles each event and appends it.
 * enqueueEvents enforces count and byte caps by dropping the oldest entries. sendIfIdle starts
 * sendBatch only when no batch is in flight, no retry timer is pending and sending is enabled.
 * sendBatch moves up to 50 events or 100 KiB into sendingEvents and keeps the request's UUID in
 * sendingUuid; sendCallback and errorCallback ignore any response whose sender or UUID no longer
 * matches, then either advance or re-enqueue and schedule a retry.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.Persistence;
import app.util.StringUtil;

/**
 * Queue for event batching and sending.
 */
public final class EventQueue {

  // Size limits
  private static final int MAX_QUEUED_BYTES = 1024 * 1024;
  /**
   * Any single event larger than this is dropped on enqueue, since it could never fit in one
   * request.
   */
  private static final int MAX_REQUEST_BYTES = 100 * 1024;
  private static final int MAX_REQUEST_EVENTS = 50;

  private static final String PERSISTENCE_KEY = "Melvalor-events";
  private static final String EVENTS_TAG = "Events";

  public final ArrayList<JSONObject> queue = new ArrayList<JSONObject>();
  public int queuedBytes;
  public long lastEventTime = 0;
  public int eventCount;

  public Config config;
  public boolean sendEnabled;
  /**
   * Timer for deferred sends and retries.
   */
  public final SafetyUtil.DelayedRunnable timer =
    new SafetyUtil.DelayedRunnable(SafetyUtil.mainHandler, new SafetyUtil.SafeRunnable() {
      @Override
      public final void runSafely() {
        // If true, timer was cancelled
        if (timer.scheduled == null) {
          return;
        }
        timer.cancel();
        sendBatch();
      }
    });
  public long retryDelay;
  public long minRetryDelay;
  public long maxRetryDelay;
  public long resumeDelay;
  public long throttleInterval;
  public int throttleLimit;
  public int maxQueued;
  public JSONArray sendingEvents;
  public UUID sendingUuid;
  public EventSender sender;
  public volatile WeakReference<EventSender.ArrayCallback> successListener;
  public volatile WeakReference<EventSender.FailureCallback> failureListener;

  // Constructor

  public EventQueue() {

    // Persisted events are read before reset(), because reset deletes the persisted key; they are
    // then put back at the front of the queue.
    String json = Persistence.read(PERSISTENCE_KEY);
    JSONArray events = json != null ? JsonUtil.parseJsonArray(json) : null;
    reset();
    if (events != null) {
      enqueueEvents(events, 0);
    }
  }

  // Events

  /**
   * Add an event to the send queue.
   */
  @MainThread
  public void addEvent(@NonNull JSONObject eventJson) {
    SafetyUtil.assertMainThread();

    Long timestamp = null;
    try {
      // getLong throws when the key is missing or not numeric, leaving timestamp null so the
      // current time is used.
      timestamp = eventJson.getLong("timestamp");
    } catch (Exception e) {
      // Will fallback on current time
    }
    if (timestamp == null) {
      LogUtil.log(4000, EVENTS_TAG, null, "Timestamp missing from event");
      timestamp = System.currentTimeMillis();
    }
    // Fixed-window throttle: a window opens at its first event and lasts throttleInterval ms. With
    // the defaults 10000 ms and 50, the 51st event stamped within 10 s of the window start is
    // dropped, and the next event more than 10 s after that start opens a new window.
    if (lastEventTime == 0 || timestamp - lastEventTime > throttleInterval) {
      lastEventTime = timestamp;
      eventCount = 1;
    } else {
      eventCount++;
      if (eventCount > throttleLimit) {
        LogUtil.log(
          1000,
          EVENTS_TAG,
          null,
          "Dropping event, exceeded ",
          Integer.toString(throttleLimit),
          " events / ",
          Long.toString(throttleInterval),
          " ms");
        return;
      }
    }

    JSONArray events = new JSONArray();
    events.put(eventJson);
    // New events go to the tail; retried and restored events use index 0 so they stay ahead of
    // newer ones.
    enqueueEvents(events, queue.size());
    sendIfIdle();
  }

  public void enqueueEvents(@NonNull JSONArray events, int index) {
    ArrayList<JSONObject> converted = new ArrayList<JSONObject>();
    int bytes = 0;
    for (int ii = 0; ii < events.length(); ii++) {
      JSONObject json = JsonUtil.getJsonObjectAt(events, ii);
      if (json == null) {
        Object object = null;
        try {
          object = events.get(ii);
        } catch (Exception e) {
          // Logged as null below
        }
        LogUtil.log(
          1000,
          EVENTS_TAG,
          null,
          "Dropping non-JSONObject event: ",
          object != null ? object.toString() : null);
        continue;
      }

      // Sizes are the UTF-8 byte length of the event's JSON text; queuedBytes is kept as the sum
      // of these over the queue.
      int eventBytes = json.toString().getBytes(Constants.utf8Charset).length;
      if (eventBytes > MAX_REQUEST_BYTES) {
        LogUtil.log(
          1000,
          EVENTS_TAG,
          null,
          "Dropping an event that is too large to fit in a single request");
        continue;
      }
      bytes += eventBytes;
      converted.add(json);
    }
    queuedBytes += bytes;

    if (converted.size() <= 0) {
      return;
    }

    LogUtil.log(3000, EVENTS_TAG, null, "Enqueuing ", Integer.toString(converted.size()), " events.");
    queue.addAll(index, converted);

    boolean dropped = false;
    // The count cap drops the oldest entries at the head, subtracting their bytes first; with
    // maxQueued 1000 and 1003 queued, the first three are removed.
    if (queue.size() > maxQueued) {
      dropped = true;
      LogUtil.log(
        1000,
        EVENTS_TAG,
        null,
        "The number of queued events ",
        Integer.toString(queue.size()),
        " exceeded the limit ",
        Integer.toString(maxQueued),
        ", dropping the excess.");
      for (JSONObject event : queue.subList(0, queue.size() - maxQueued)) {
        queuedBytes -= event.toString().getBytes(Constants.utf8Charset).length;
      }
      queue.subList(0, queue.size() - maxQueued).clear();
    }

    // The byte cap then walks from the head, counting events until the total is within 1 MiB, and
    // clears that many; after a count-cap drop the loop may stop at once.
    if (dropped || queuedBytes > MAX_QUEUED_BYTES) {
      int droppedAtStart = 0;
      for (JSONObject event : queue) {
        if (queuedBytes <= MAX_QUEUED_BYTES) {
          break;
        }
        queuedBytes -= event.toString().getBytes(Constants.utf8Charset).length;
        droppedAtStart++;
      }
      if (droppedAtStart > 0) {
        LogUtil.log(
          1000,
          EVENTS_TAG,
          null,
          "The number of estimated bytes in the queue exceeded the limit of ",
          Integer.toString(MAX_QUEUED_BYTES),
          ", dropping ",
          Integer.toString(droppedAtStart),
          " events.");
        queue.subList(0, droppedAtStart).clear();
      }
    }
  }

  @MainThread
  public void notifyFailure(
    @NonNull UUID uuid,
    @Nullable EventSender.Response response,
    @NonNull Exception ex) {
    SafetyUtil.assertMainThread();

    if (failureListener == null) {
      return;
    }
    EventSender.FailureCallback listener = failureListener.get();
    if (listener == null) {
      return;
    }
    listener.onFailure(this, uuid, response, ex);
  }

  // Event sending

  public final EventSender.ArrayCallback sendCallback = new EventSender.ArrayCallback() {
    @Override
    @MainThread
    public void onSuccessArray(@NonNull Object sender, @NonNull UUID uuid, @NonNull EventSender.Response response, @NonNull JSONArray array) {
      SafetyUtil.assertMainThread();
      // A response from another sender, or for a UUID no longer in flight (for example after reset
      // cleared sendingUuid), is ignored.
      if (sender != EventQueue.this.sender || !uuid.equals(sendingUuid)) {
        return;
      }
      LogUtil.log(
        3000,
        EVENTS_TAG,
        null,
        "Successfully sent ",
        Integer.toString(sendingEvents.length()),
        " events.");

      notifySending(uuid, response, array);
      // Success clears the backoff and the in-flight batch so sendIfIdle can start the next batch
      // straight away.
      timer.cancel();
      retryDelay = 0;
      sendingEvents = null;
      sendingUuid = null;
      sendIfIdle();
    }
  };

  @MainThread
  private void notifySending(@NonNull UUID uuid, @NonNull EventSender.Response response, @NonNull JSONArray array) {
    SafetyUtil.assertMainThread();

    if (successListener == null) {
      return;
    }
    EventSender.ArrayCallback listener = successListener.get();
    if (listener == null) {
      return;
    }
    listener.onSuccessArray(this, uuid, response, array);
  }

  public final EventSender.FailureCallback errorCallback = new EventSender.FailureCallback() {
    @Override
    @MainThread
    public void onFailure(@NonNull Object sender, @NonNull UUID uuid, @Nullable EventSender.Response response, @NonNull Exception ex) {
      SafetyUtil.assertMainThread();
      if (sender != EventQueue.this.sender || !uuid.equals(sendingUuid)) {
        return;
      }
      notifyFailure(uuid, response, ex);

      // 0: drop the events, 1: general network problem, 2: service unreachable
      int failureKind;
      // Timeouts and unknown hosts, thrown directly or as the cause, count as service unreachable;
      // other socket errors count as a general network problem; anything else drops the batch.
      if (ex instanceof SocketTimeoutException || ex.getCause() instanceof SocketTimeoutException
          || ex instanceof UnknownHostException || ex.getCause() instanceof UnknownHostException) {
        LogUtil.log(
          2000,
          "NetworkingUtil",
          null,
          "Could not send request. Could not contact Melvalor: ",
          ex.toString());
        failureKind = 2;
      } else if (ex instanceof SocketException || ex.getCause() instanceof SocketException) {
        LogUtil.log(
          2000,
          "NetworkingUtil",
          null,
          "Could not send request. General network connectivity problem: ",
          ex.toString());
        failureKind = 1;
      } else {
        failureKind = 0;
      }

      if (failureKind != 0) {
        LogUtil.log(
          3000,
          EVENTS_TAG,
          null,
          "Re-enqueuing ",
          Integer.toString(sendingEvents.length()),
          " events to send later: ",
          ex.toString());
        // Retried events go back to the head so their order is kept. Backoff starts at
        // minRetryDelay and doubles up to maxRetryDelay: with the defaults it runs 1 s, 2 s, 4 s
        // and so on, capped at 600 s from the eleventh failure.
        enqueueEvents(sendingEvents, 0);
        if (retryDelay < minRetryDelay) {
          retryDelay = minRetryDelay;
        } else {
          retryDelay = Math.min(retryDelay * 2, maxRetryDelay);
        }
      } else {
        LogUtil.log(
          1000,
          EVENTS_TAG,
          null,
          "Dropping ",
          Integer.toString(sendingEvents.length()),
          " events that failed to send: ",
          ex.toString());
        retryDelay = 0;
      }

      sendingEvents = null;
      sendingUuid = null;
      timer.cancel();
      // A dropped batch lets the next one go at once; a retried one waits for the timer, which is
      // armed only while sending is enabled.
      if (failureKind == 0) {
        sendIfIdle();
      } else if (sendingEvents == null && sendEnabled) {
        timer.postDelayed(retryDelay);
      }
    }
  };

  @MainThread
  public void sendBatch() {
    SafetyUtil.assertMainThread();
    // Only one batch is in flight at a time.
    if (sendingEvents != null) {
      return;
    }
    // When there is nothing to send or no endpoint, the backoff is cleared.
    if (queue.size() == 0) {
      retryDelay = 0;
      return;
    }
    if (sender.eventsUrl == null) {
      retryDelay = 0;
      return;
    }

    int requestBytes = 0;
    JSONArray events = new JSONArray();
    int ii = 0;
    for (; ii < queue.size(); ii++) {
      JSONObject event = queue.get(ii);

      int eventBytes = event.toString().getBytes(Constants.utf8Charset).length;
      requestBytes += eventBytes;
      // The event that crosses a limit stays queued and keeps its bytes in queuedBytes. With 40 KB
      // events, the third brings the total to 120 KB, so two are sent; at most 50 events go, since
      // the check stops at index 50. An event admitted by enqueueEvents fits on its own, so a
      // non-empty queue yields a non-empty batch.
      if (requestBytes > MAX_REQUEST_BYTES || ii >= MAX_REQUEST_EVENTS) {
        break;
      }
      events.put(event);
      queuedBytes -= eventBytes;
    }
    // Exactly the ii events copied into the batch are removed from the head.
    queue.subList(0, ii).clear();

    if (events.length() > 0) {
      LogUtil.log(
        4000,
        EVENTS_TAG,
        null,
        "Attempting to send ",
        Integer.toString(events.length()),
        " events");
      sendingEvents = events;
      EventSender sender = this.sender;
      TimeZone timeZone = TimeZone.getDefault();
      String timeZoneId = timeZone != null ? timeZone.getID() : null;
      // The callbacks are passed weakly; the final fields of this queue keep them reachable while
      // the queue lives.
      WeakReference<EventSender.ArrayCallback> successRef =
          new WeakReference<EventSender.ArrayCallback>(sendCallback);
      WeakReference<EventSender.FailureCallback> failureRef =
          new WeakReference<EventSender.FailureCallback>(errorCallback);
      HashMap<String, String> params = new HashMap<String, String>();
      params.put("clientSendTimestamp", String.valueOf(System.currentTimeMillis()));
      if (StringUtil.isNotEmpty(timeZoneId)) {
        params.put("clientTimeZone", timeZoneId);
      }
      // A request that failed to build is reported through deliverError instead of being sent.
      EventSender.Request request =
          new EventSender.Request("events", sender.eventsUrl, null, params, events, failureRef);
      Exception error = request.error;
      if (error != null) {
        sender.deliverError(request, null, error);
      } else {
        sender.send(request, new EventResponseHandler(sender, request, successRef));
      }
      // The request's id becomes sendingUuid, which both callbacks compare against to reject stale
      // responses.
      sendingUuid = request.requestId;
    }
  }

  public void sendIfIdle() {

    // Called after each add, each success and each dropped failure; sendEnabled is false after
    // reset, so events only accumulate until it is set.
    if (sendingEvents == null && timer.scheduled == null && sendEnabled) {
      sendBatch();
    }
  }

  // Lifecycle

  /**
   * Reset all state.
   */
  public void reset() {

    // Initialize
    retryDelay = 0;
    // Defaults, in ms and counts; loadConfig may override them.
    resumeDelay = 0;
    throttleInterval = 10 * 1000;
    throttleLimit = 50;
    maxQueued = 1000;
    minRetryDelay = 1 * 1000;
    maxRetryDelay = 10 * 60 * 1000;
    sendEnabled = false;

    // Reset
    timer.cancel();
    sendingUuid = null;
    sendingEvents = null;
    queue.clear();
    queuedBytes = 0;
    lastEventTime = 0;
    eventCount = 0;
    // Also clears persisted events, which is why the constructor reads them first.
    Persistence.delete(PERSISTENCE_KEY);
    successListener = null;
    failureListener = null;

    // Services
    config = ServiceLocator.getConfig();
    sender = ServiceLocator.getSender();

    // Set state
    loadConfig();
  }

  public void loadConfig() {
    if (config == null) {
      return;
    }

    Number configResumeDelay = config.getValue("delayOnResume",
        Number.class, false);
    if (configResumeDelay != null) {
      // Config times are in seconds and are converted to ms, so 2.5 becomes 2500.
      resumeDelay = (long) (configResumeDelay.doubleValue() * 1000);
    }
    Number configThrottleLimit = config.getValue(
        "eventThrottleLimit", Number.class, false);
    if (configThrottleLimit != null) {
      // Fractional counts are truncated by intValue.
      throttleLimit = configThrottleLimit.intValue();
    }
    Number configEventThrottleInterval = config.getValue(
        "eventThrottleInterval", Number.class, false);
    if (configEventThrottleInterval != null) {
      throttleInterval = (long) (configEventThrottleInterval.doubleValue() * 1000);
    }
    Number configMaxEventsInQueue = config.getValue("maxEventsInQueue",
        Number.class, false);
    if (configMaxEventsInQueue != null) {
      maxQueued = configMaxEventsInQueue.intValue();
    }
  }
}
