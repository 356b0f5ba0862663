/*
 * Gathers device, app and memory details at construction, builds a session record from them and
 * hands it to the scheduler thread, then serves as the hub that queues log work. Calls passed to
 * enqueue wait in pendingCalls until ready is true; after that, any backlog is flushed before new
 * calls reach the TaskDispatcher. Storage writes and log uploads go to a separate single-thread
 * executor, so they run one at a time in submission order. createEntry turns a severity, tag and
 * message into an entry stamped with the calling frame, the time and the current thread.
 * collectDeviceInfo rebuilds the device description on demand.
 */
package app.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;

import app.auth.ApiKey;
import app.buffer.CacheBuffer;
import app.config.RequestConfig;
import app.connectivity.ConnectivityMonitor;
import app.device.DeviceProvider;
import app.flush.FlushTask;
import app.id.IdGenerator;
import app.keyvalue.SetValueTask;
import app.memory.MemoryStats;
import app.runtime.AndroidDeviceProvider;
import app.runtime.TaskDispatcher;
import app.session.AppInfo;
import app.session.DeviceInfo;
import app.session.KeyValuePair;
import app.session.SessionFlags;
import app.session.ViewRecord;
import app.sink.EventSink;
import app.storage.SessionStore;
import app.store.KeyValueStore;
import app.store.PersistentStore;
import app.submit.LogSubmitTask;
import app.tasks.SendEntryTask;
import app.tasks.SendLogTask;
import app.transport.Transport;

import com.bugfender.sdk.internal.log.g;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

public final class Core {
   public CacheBuffer cacheBuffer;
   /**
    * Read by submitSessionTask when it builds its upload task; it is volatile, so a write from any
    * thread is visible to the thread calling submitSessionTask.
    */
   public volatile SessionFlags deviceSnapshot;
   public final DeviceProvider deviceProvider;
   public final EventSink eventSink;
   public final KeyValueStore<String> stringStore;
   public final String appKey = "YOUR_APP_KEY";
   public final Transport transport;
   public final SessionStore sessionStore;
   public final ConnectivityMonitor connectivity;
   public final String packagePrefix;
   public final ExecutorService executor;
   public final ScheduledExecutorService scheduler;
   public final IdGenerator idGenerator;
   /**
    * Holds calls that enqueue receives before ready is true; a copy-on-write list lets
    * flushPending iterate a snapshot while other threads add or remove.
    */
   public final CopyOnWriteArrayList pendingCalls;
   public long maxFileSize = 5242880L;
   public final TaskDispatcher taskDispatcher;
   /**
    * Gates enqueue: false buffers calls and true dispatches them; it is volatile, so a change on
    * one thread is seen by callers on others.
    */
   public volatile boolean ready = false;

   /**
    * The parameter named deviceProvider is the connectivity monitor, and device becomes the
    * deviceProvider field; the casts to AndroidDeviceProvider elsewhere in this class hold because
    * that field is only assigned from this parameter.
    */
   public Core(RequestConfig transport, SessionStore sessionStore, PersistentStore stringStore, EventSink eventSink, AndroidDeviceProvider device, ConnectivityMonitor deviceProvider) {
      this.transport = transport;
      this.stringStore = stringStore;
      this.eventSink = eventSink;
      this.deviceProvider = device;
      this.sessionStore = sessionStore;
      this.connectivity = deviceProvider;
      this.scheduler = Executors.newSingleThreadScheduledExecutor();
      // This pool goes only to the TaskDispatcher, while the executor field gets its own
      // single-thread pool, so dispatched log calls and storage tasks do not share a thread.
      ExecutorService executor = Executors.newFixedThreadPool(1);
      CoreHolder coreHolder = new CoreHolder(this);
      this.taskDispatcher = new TaskDispatcher((ThreadPoolExecutor)executor, coreHolder);
      this.executor = Executors.newFixedThreadPool(1);
      this.idGenerator = new IdGenerator();
      this.pendingCalls = new CopyOnWriteArrayList();
      // Must be set before any createEntry call, which reads packagePrefix to find the caller
      // frame.
      this.packagePrefix = this.getPackagePrefix();
      long currentTime = System.currentTimeMillis();
      AppInfo appInfo = this.buildAppInfo();
      float batteryLevel = this.getBatteryLevel();
      DeviceInfo deviceInfo = this.collectDeviceInfo();
      long availableMemory = device.memoryStats.reading.available;
      String language = Locale.getDefault().getLanguage();
      int orientation = device.context.getResources().getConfiguration().orientation;
      String osVersion = Build.VERSION.RELEASE;
      MemoryStats.Reading memoryReading = device.memoryStats.reading;
      long totalMemory = memoryReading.total;
      // Used memory is total minus available, e.g. 4000 total and 1500 available give 2500.
      long usedMemory = totalMemory - memoryReading.available;
      String timezone = "GMT+00:00";
      try {
         // Style 0 is TimeZone.SHORT and false ignores daylight time; any failure keeps the GMT
         // fallback.
         timezone = TimeZone.getDefault().getDisplayName(false, 0);
      } catch (Throwable ignored) {
         // keeps the GMT fallback
      }
      Date startedAt = new Date();
      // UUID.fromString throws IllegalArgumentException when deviceId() is not in UUID form, which
      // aborts construction.
      String deviceHash = coil.network.b.p(UUID.fromString(((AndroidDeviceProvider)this.deviceProvider).deviceId())).toString();
      ViewRecord session = new ViewRecord();
      session.config = deviceInfo;
      session.listener = appInfo;
      session.sampleRate = batteryLevel;
      session.durationMs = availableMemory;
      session.startedAt = startedAt;
      session.screenName = osVersion;
      session.screenId = language;
      session.title = timezone;
      session.firstSeenMs = totalMemory;
      session.lastSeenMs = usedMemory;
      session.count = orientation;
      session.reason = "Android";
      session.sentBytes = currentTime;
      session.receivedBytes = 0L;
      session.state = deviceHash;
      // The record is only started on the scheduler thread, so the constructor returns without
      // waiting for it.
      this.scheduler.execute(new SessionStartTask(this, session));
   }

   /**
    * Device info is collected on the calling thread; only the FlushTask runs on the executor, and
    * the returned Future reports when it completes.
    */
   public static Future submitDeviceInfo(Core core) {
      DeviceInfo deviceInfo = core.collectDeviceInfo();
      KeyValueStore<String> stringStore = core.stringStore;
      SessionStore sessionStore = core.sessionStore;
      FlushTask flushTask = new FlushTask(stringStore, deviceInfo, sessionStore);
      return core.executor.submit(flushTask);
   }

   public static Future submitSessionTask(Core core) {
      // Reads deviceSnapshot as it is at call time; a later reassignment of that field does not
      // reach this task.
      LogSubmitTask logSubmitTask = new LogSubmitTask(core.transport, core.sessionStore, core.appKey, core.deviceProvider, core.deviceSnapshot);
      SendLogTask sendLogTask = new SendLogTask(core.sessionStore, core.transport, core.appKey, logSubmitTask);
      return core.executor.submit(sendLogTask);
   }

   /**
    * Dispatches at once when ready, first flushing any backlog so earlier calls keep their place
    * ahead of this one; before ready, the call is only buffered.
    */
   public final void enqueue(Callable<?> callable) {
      if (this.ready) {
         if (this.pendingCalls.size() > 0) {
            this.flushPending();
         }
         this.taskDispatcher.dispatch(callable);
      } else {
         this.pendingCalls.add(callable);
         // The cap drops the whole buffer, not just the oldest call: adding the 501st call makes
         // the size 501, clears the list and leaves it empty.
         if (this.pendingCalls.size() > 500) {
            this.pendingCalls.clear();
         }
      }
   }

   /**
    * Stores the pair through a SetValueTask on the executor and also enqueues a log line recording
    * it, e.g. key plan and value pro give Set device data "plan"="pro"; a null value appears as
    * null.
    */
   public final <T> void setDeviceData(KeyValuePair<T> pair) {
      SetValueTask setValueTask = new SetValueTask(this.stringStore, pair);
      this.executor.submit(setValueTask);
      String key = pair.key;
      Object value = pair.value;
      StringBuilder message = new StringBuilder();
      message.append("Set device data \"");
      message.append(key);
      message.append("\"=\"");
      message.append(value);
      message.append("\"");
      Date date = new Date();
      long time = date.getTime();
      int level = g.b.D.a();
      g entry = new g();
      entry.a_5 = 0;
      entry.b = level;
      entry.c = time;
      entry.d = date;
      entry.e = "bf_key_value";
      entry.f = "";
      entry.g_2 = "";
      entry.h = message.toString();
      entry.i = null;
      entry.j = null;
      this.enqueue(new SendEntryTask(this.transport, entry));
   }

   /**
    * Method, file and line start as empty, empty and 0, and are overwritten from a caller frame
    * only if one is found.
    */
   public final g createEntry(g.b severity, String tag, String message) {
      HashMap frameInfo = new HashMap(3);
      Integer methodKey = 0;
      Integer fileKey = 1;
      Integer lineKey = 2;
      frameInfo.put(methodKey, "");
      frameInfo.put(fileKey, "");
      frameInfo.put(lineKey, String.valueOf(0));
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      String prefix = this.packagePrefix;
      // first frame above the logging calls that lies outside this package prefix
      StackTraceElement caller = null;
      // The scan starts at index 4 and takes the first frame whose class name does not begin with
      // packagePrefix, e.g. with prefix app.core it skips app.core.Core and stops at
      // com.example.Main; a null prefix or a stack of four frames or fewer skips the scan.
      if (prefix != null && stackTrace.length > 4) {
         for (int i = 4; i < stackTrace.length; i++) {
            if (!stackTrace[i].getClassName().startsWith(prefix)) {
               caller = stackTrace[i];
               break;
            }
         }
      }

      if (caller != null || stackTrace.length > 6) {
         if (caller == null) {
            caller = stackTrace[6];
         }
         String frameFile = caller.getFileName();
         StringBuilder methodName = new StringBuilder();
         methodName.append(caller.getClassName());
         methodName.append(".");
         methodName.append(caller.getMethodName());
         frameInfo.put(methodKey, methodName.toString());
         frameInfo.put(fileKey, frameFile);
         // getLineNumber can be negative when the line is unknown, and that value is stored as is.
         frameInfo.put(lineKey, String.valueOf(caller.getLineNumber()));
      }

      Date date = new Date(System.currentTimeMillis());
      String threadName = Thread.currentThread().getName();
      String threadId = String.valueOf(Thread.currentThread().getId());
      // The int keys autobox to the same Integer values used in put, so these lookups find the
      // entries.
      String method = (String)frameInfo.get(0);
      long time = date.getTime();
      String fileName = (String)frameInfo.get(1);
      int level = severity.a();
      // Parsing succeeds because the line slot holds either the default 0 or a number from
      // getLineNumber.
      int line = Integer.valueOf((String)frameInfo.get(Integer.valueOf(2)));
      g entry = new g();
      entry.a_5 = line;
      entry.b = level;
      entry.c = time;
      entry.d = date;
      entry.e = tag;
      entry.f = method;
      entry.g_2 = fileName;
      entry.h = message;
      entry.i = threadName;
      entry.j = threadId;
      return entry;
   }

   /**
    * Dispatches buffered calls in insertion order; each call is taken out of the buffer before it
    * is dispatched, so calls added meanwhile stay buffered and no call is dispatched twice.
    */
   public final void flushPending() {
      CopyOnWriteArrayList pendingCalls = this.pendingCalls;
      Iterator iterator = pendingCalls.iterator();

      while(iterator.hasNext()) {
         TaskDispatcher taskDispatcher = this.taskDispatcher;
         Callable callable = (Callable)iterator.next();
         if (pendingCalls.remove(callable)) {
            taskDispatcher.dispatch(callable);
         }
      }
   }

   // first two segments of this class's package name
   private String getPackagePrefix() {
      String prefix;
      if (Core.class.getPackage() != null) {
         String[] parts = Core.class.getPackage().getName().split(Pattern.quote("."));
         // For package app.core the prefix is app.core; a one-segment package yields itself, and a
         // missing package yields null, which turns off the caller scan in createEntry.
         if (parts.length > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(parts[0]);
            builder.append(".");
            builder.append(parts[1]);
            prefix = builder.toString();
         } else {
            prefix = parts[0];
         }
      } else {
         prefix = null;
      }

      return prefix;
   }

   /**
    * Both version lookups fall back to fixed values on any exception, such as the package not
    * being found; the ApiKey is built from the same literal as appKey.
    */
   private AppInfo buildAppInfo() {
      String versionName;
      try {
         AndroidDeviceProvider device = (AndroidDeviceProvider)this.deviceProvider;
         PackageManager packageManager = device.context.getPackageManager();
         versionName = String.valueOf(packageManager.getPackageInfo(device.context.getPackageName(), 0).versionName);
      } catch (Exception e) {
         versionName = "1.1.10";
      }

      String versionCode;
      try {
         AndroidDeviceProvider device = (AndroidDeviceProvider)this.deviceProvider;
         PackageManager packageManager = device.context.getPackageManager();
         versionCode = String.valueOf(packageManager.getPackageInfo(device.context.getPackageName(), 0).versionCode);
      } catch (Exception e) {
         versionCode = String.valueOf(20190919);
      }

      return new AppInfo(new ApiKey("YOUR_APP_KEY"), versionName, versionCode);
   }

   private float getBatteryLevel() {
      IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
      // A null receiver returns the current sticky battery intent without registering anything;
      // the result can be null.
      Intent batteryIntent = ((AndroidDeviceProvider)this.deviceProvider).context.registerReceiver(null, filter);
      float level = 0.0F;
      // The level stays 0 when the intent is null or either extra is missing; otherwise a level
      // extra of 85, for example, gives 0.85.
      if (batteryIntent != null) {
         int rawLevel = batteryIntent.getIntExtra("level", -1);
         int scale = batteryIntent.getIntExtra("scale", -1);
         if (rawLevel != -1 && scale != -1) {
            level = rawLevel / 100f;
         }
      }

      return level;
   }

   public final DeviceInfo collectDeviceInfo() {
      DeviceProvider deviceProvider = this.deviceProvider;
      AndroidDeviceProvider device = (AndroidDeviceProvider)deviceProvider;
      String deviceId = device.deviceId();
      String deviceName = Settings.Global.getString(device.context.getContentResolver(), "device_name");
      // Falls back to the manufacturer when device_name is null or empty.
      String name = TextUtils.isEmpty(deviceName) ? Build.MANUFACTURER : deviceName;
      String model = Build.MODEL;
      String osVersion = Build.VERSION.RELEASE;

      String versionName;
      try {
         PackageManager packageManager = device.context.getPackageManager();
         versionName = String.valueOf(packageManager.getPackageInfo(device.context.getPackageName(), 0).versionName);
      } catch (Exception e) {
         versionName = "1.1.10";
      }

      String versionCode;
      try {
         PackageManager packageManager = device.context.getPackageManager();
         versionCode = String.valueOf(packageManager.getPackageInfo(device.context.getPackageName(), 0).versionCode);
      } catch (Exception e) {
         versionCode = String.valueOf(20190919);
      }

      String language = Locale.getDefault().getLanguage();
      String timezone = "GMT+00:00";
      try {
         timezone = TimeZone.getDefault().getDisplayName(false, 0);
      } catch (Throwable ignored) {
         // keeps the GMT fallback
      }

      File dataDirectory = Environment.getDataDirectory();
      StatFs stat = new StatFs(dataDirectory.getPath());
      long blockSize = stat.getBlockSizeLong();
      // Byte totals are block count times block size, e.g. 1,000,000 blocks of 4096 bytes give
      // 4,096,000,000; the available figure counts only blocks open to apps.
      long totalStorage = stat.getBlockCountLong() * blockSize;
      File availableDirectory = Environment.getDataDirectory();
      StatFs availableStat = new StatFs(availableDirectory.getPath());
      long availableStorage = availableStat.getBlockSizeLong() * availableStat.getAvailableBlocksLong();
      String appKey = this.appKey;
      String sdkVersion = String.valueOf(20190919);
      // True only for the exact string true; a missing setting reads as null and gives false.
      boolean testLab = "true".equals(Settings.System.getString(device.context.getContentResolver(), "firebase.test.lab"));
      return new DeviceInfo(deviceId, name, model, osVersion, versionName, versionCode, language, timezone, "Android", appKey, sdkVersion, totalStorage, availableStorage, testLab);
   }
}
