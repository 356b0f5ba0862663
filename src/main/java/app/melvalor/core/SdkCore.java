/*
 * Coordinates an Android session that tracks app actions, sends events, fetches remote config and
 * delivers campaigns. It takes shared components from ServiceLocator, registers weakly held
 * listeners on them, and turns app state changes, connectivity changes, config responses and event
 * responses into calls to resume(), pause(), applyConfig() and the campaign dispatcher. Static
 * initialize() must run first: a constructor that sees sInitialized false builds null listeners,
 * and wireListeners() marks that instance disabled. Config is kept in numbered layers. Server
 * config replaces layer 3, runtime values such as the affinity id and last version code are merged
 * into layer 2, and timestamps in layer 3 decide when fetchConfigIfStale() sends again.
 */
package app.melvalor.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import app.melvalor.ui.MelvalorActivity;

import app.util.HostAppUtil;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.NetworkUtil;
import app.util.Persistence;
import app.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Session core that wires the shared components from ServiceLocator and reacts to app state,
 * connectivity, config and event responses. All work runs on the main thread; most methods call
 * SafetyUtil.assertMainThread() before touching shared state.
 */
public final class SdkCore {
    /**
     * Guards initialize() so that only its first call gets past compareAndSet. The constructor
     * also reads it, to log a distinct error when initialize() was never called at all.
     */
    public static final AtomicBoolean initCalled = new AtomicBoolean(false);
    public JSONObject contextData = new JSONObject();
    /**
     * Set by initialize() once an Application is available, and volatile so every thread reads the
     * latest value. The constructor branches on it once, and most methods below return early while
     * it is false.
     */
    public static volatile boolean sInitialized;
    /**
     * True when config's "disable" value says so, and always for an instance built before
     * initialize(). applyConfig() pauses on a change from false to true and resumes on a change
     * from true to false. While it is set, pause() clears queued events, stored events and
     * campaign registrations.
     */
    public volatile boolean disabled;
    /**
     * Read by isActive(), resume(), pause() and the event response listener. While it is false,
     * event responses are ignored, resume() stops after connectivity setup, and pause() does not
     * persist the event queue.
     */
    public volatile boolean started;
    /**
     * Limits handleLaunch() to running its launch work at most once per instance.
     */
    public boolean launched = false;
    /**
     * Id of the config request in flight, or null. A non-null value stops fetchConfigIfStale()
     * from sending another request. The config listeners apply only a callback that carries this
     * exact id, and they clear it when they do.
     */
    public UUID pendingConfigRequestId;
    public String companyId;
    public String userId;
    /**
     * Null when no test campaigns are included, the string "true" to include all of them, or a
     * five-character alphanumeric experience id. It is set only by applyTestCampaign().
     */
    public String testExperienceId;
    /**
     * Runs StopTestCampaignsAction after the configured test timeout. It is cancelled and replaced
     * each time applyTestCampaign() applies a change.
     */
    public SafetyUtil.DelayedRunnable testTimer;
    /**
     * Shared components that wireListeners() assigns from ServiceLocator. For an instance built
     * before initialize(), every field here except config stays null.
     */
    public Config config;
    public AppLifecycleManager appState;
    public ContextTracker analytics;
    public EventSender requestManager;
    public ConnectivityMonitor networkMonitor;
    public CampaignDispatcher campaignDispatcher;
    public EventQueue eventQueue;
    public PushTokenUpdater pushTokenUpdater;
    public MessageUiManager messageUiManager;
    /**
     * Components receive these callbacks only through WeakReference in wireListeners(). These
     * final fields keep the callbacks strongly reachable for as long as this instance is.
     */
    public final AppLifecycleManager.StateListener appStateListener;
    public final EventSender.ObjectCallback configResponseListener;
    public final EventSender.FailureCallback noopListener;
    public final EventSender.FailureCallback configErrorListener;
    public final ConnectivityMonitor.ConnectivityListener connectivityListener;
    public final EventSender.ArrayCallback eventResponseListener;

    /**
     * If initialize() has not set sInitialized, every listener stays null and wireListeners()
     * marks this instance disabled, so an instance built too early never becomes active.
     */
    public SdkCore() {
        // The branch is taken once per instance. Because the listener fields are final, an
        // instance built before initialize() can never gain listeners later, even after
        // initialize() succeeds.
        if (!sInitialized) {
            if (initCalled.get() == false) {
                SafetyUtil.logError("Melvalor initialize() must called in Application onCreate() before getInstance()", null, false, Integer.MAX_VALUE);
            }
            appStateListener = null;
            configResponseListener = null;
            configErrorListener = null;
            eventResponseListener = null;
            noopListener = null;
            connectivityListener = null;
        } else {
            // Runs on each app state change. Leaving "background" first handles the launch or a
            // config refresh, plus foreground tracking. The new state then chooses resume() or
            // pause(). "inactive" pauses only a session that is currently active, so a session
            // that was never started is not paused again.
            appStateListener = (newState, previousState) -> {
                SafetyUtil.assertMainThread();
                if (!sInitialized) {
                    return;
                }

                // additional handling to run prior to standard app state handling
                if ("background".equals(previousState)) {

                    // handle the launch if it has not happened yet
                    if (!handleLaunch()) {
                        // try to refresh config each time we enter foreground
                        config.resetServerTimestamp();
                        fetchConfigIfStale();
                    }

                    // check/do foreground action
                    if (!disabled) {
                        LogUtil.log(4000, "a", null, "Application entered foreground");
                        // The action is tracked only when "trackForeground" is exactly true. A
                        // missing or false value skips it, and the same rule applies to the
                        // background and launch flags.
                        Boolean isForegroundEnabled = config.getBoolean("trackForeground");
                        if (isForegroundEnabled != null && isForegroundEnabled) {
                            analytics.trackAction("App Foreground");
                        }
                    }
                }

                switch (newState) {
                    case "active":
                        resume();
                        break;
                    case "background":
                        if (!disabled) {
                            // The background action is tracked before pause(), while analytics has
                            // not yet been paused.
                            Boolean isBackgroundEnabled = config.getBoolean("trackBackground");
                            if (isBackgroundEnabled != null && isBackgroundEnabled) {
                                analytics.trackAction("App Background");
                            }
                        }
                        pause();
                        break;
                    case "inactive":
                        if (isActive()) {
                            pause();
                        }
                        break;
                }
            };

            // Ignores a response from a sender that is no longer this instance's requestManager,
            // and any response whose id does not match the pending request. A stale or duplicate
            // response therefore cannot overwrite newer config.
            configResponseListener = (requestManager, requestId, response, parsed) -> {
                SafetyUtil.assertMainThread();
                if (requestManager != this.requestManager) {
                    return;
                }

                if (requestId.equals(pendingConfigRequestId)) {
                    // The id is cleared before handling. A refresh started while the result is
                    // applied is then not blocked by this finished request.
                    pendingConfigRequestId = null;

                    handleConfigResult(this, response, parsed, null);
                }
            };

            // Filters the same way as the success listener. The error path passes a null parsed
            // body, so handleConfigResult() decides by status code and error alone.
            configErrorListener = (requestManager, requestId, response, error) -> {
                SafetyUtil.assertMainThread();
                if (requestManager != this.requestManager) {
                    return;
                }

                if (requestId.equals(pendingConfigRequestId)) {
                    pendingConfigRequestId = null;

                    handleConfigResult(this, response, null, error);
                }
            };

            // Handles the parsed array returned after an event batch is sent. Each element may
            // correct the anonymous affinity id, may report an error code, and may carry campaign
            // responses that are built into campaigns and then dispatched or held. The queue
            // identity check runs before the main-thread assertion.
            eventResponseListener = (eventQueue, sentUuid, response, parsed) -> {
                if (eventQueue != this.eventQueue) {
                    return;
                }
                SafetyUtil.assertMainThread();
                // No response is processed while the session is uninitialized or disabled, and the
                // check below also drops responses while it is not started.
                if (isInactive()) {
                    return;
                }

                if (!started) {
                    LogUtil.log(4000, "Events", null, "Ignoring response, Melvalor not started or in design mode");
                    return;
                }
                // process response
                final int numErrorResponses = parsed.length();
                for (int i = 0; i < numErrorResponses; i++) {
                    final JSONObject errorResponse = JsonUtil.getJsonObjectAt(parsed, i);
                    if (errorResponse == null) {
                        Object temp = null;
                        try {
                            temp = parsed.get(i);
                        } catch (Exception e) {
                            // ignore/proceed
                        }
                        LogUtil.log(1000, "Events", null, "Unexpected event class: ", temp == null ? null : temp.getClass().getCanonicalName(), " in events: ", parsed.toString());
                        continue;
                    }

                    // check for affinity correction/assignment
                    String newAnonAffinityId = JsonUtil.getString(errorResponse, "anonAffinityId");
                    // A non-empty anonAffinityId is merged into config layer 2 as
                    // "__visitorAffinityId". buildBaseEvent() sends that value as ".aaId" on later
                    // events.
                    if (StringUtil.isNotEmpty(newAnonAffinityId)) {
                        JSONObject anonAffinityIdData = new JSONObject();
                        JsonUtil.putValue(anonAffinityIdData, "__visitorAffinityId", newAnonAffinityId);
                        config.mergeLayer(anonAffinityIdData, 2);
                    }

                    // check for core error response
                    final Integer errorCode = JsonUtil.getInt(errorResponse, "errorCode");
                    JSONArray validationErrors = null;
                    try {
                        validationErrors = errorResponse.getJSONArray("validationErrors");
                    } catch (Exception ex) {
                        // ignore/proceed
                    }

                    // report errors
                    if (errorCode != null && errorCode != 0) {
                        final String errorCodeMessage;
                        switch (errorCode) {
                            case 1:
                                errorCodeMessage = "missing encrypted user id parameter";
                                break;
                            case 2:
                                errorCodeMessage = "invalid encrypted user id parameter";
                                break;
                            case 3:
                                errorCodeMessage = "busy";
                                break;
                            case 5:
                                errorCodeMessage = "invalid event";
                                break;
                            // This continue belongs to the outer loop, so for code 4 the element's
                            // campaignResponses are never read.
                            case 4:
                                // anonymous id correction: logged differently, and the rest of this response is skipped
                                LogUtil.log(3000, "Events", null, "Response contained an anonymous id correction");
                                continue;
                            default:
                                // Unknown codes are logged by their number; for example, code 7 is
                                // logged as "7".
                                errorCodeMessage = errorCode.toString();
                                break;
                        }
                        if (validationErrors != null) {
                            LogUtil.log(1000, "Events", null, "Response contained the error code [", errorCodeMessage, "] with the validation errors: ", validationErrors.toString());
                        } else {
                            LogUtil.log(1000, "Events", null, "Response contained the error code [", errorCodeMessage, "]");
                        }
                    }

                    // update campaign cache / report problems
                    JSONArray campaignResponses = null;
                    try {
                        campaignResponses = errorResponse.getJSONArray("campaignResponses");
                    } catch (Exception ex) {
                        // ignore/proceed
                    }

                    // Each campaign response yields at most one campaign. A parse or build failure
                    // leaves cachedCampaign null, and that entry is dropped without affecting the
                    // others.
                    if (campaignResponses != null) {
                        final int numCampaignResponses = campaignResponses.length();
                        for (int j = 0; j < numCampaignResponses; j++) {
                            final JSONObject campaignJson = JsonUtil.getJsonObjectAt(campaignResponses, j);
                            if (campaignJson == null) {
                                Object temp = null;
                                try {
                                    temp = campaignResponses.get(j);
                                } catch (Exception ex) {
                                    // ignore/proceed
                                }
                                LogUtil.log(2000, "Campaign", null, "Ignoring, found unexpected class: ", temp != null ? temp.getClass().getCanonicalName() : null);
                                continue;
                            }

                            final Campaign cachedCampaign;
                            // An empty campaign object is logged as an error and produces no
                            // campaign.
                            if (campaignJson.length() < 1) {
                                LogUtil.log(1000, "Campaign", null, "JSON null/empty");
                                cachedCampaign = null;
                            } else {
                                LogUtil.log(4000, "Campaign", null, "JSON: ", campaignJson.toString());

                                // try/build data message type campaign
                                {
                                    JSONArray appEvents = null;
                                    try {
                                        appEvents = campaignJson.getJSONArray("mobileDataMessages");
                                    } catch (Exception ex) {
                                        // ignore/proceed
                                    }
                                    // Data messages take precedence. Once mobileDataMessages is
                                    // non-empty, mobileUiMessages is not read, even if the data
                                    // message turns out to be invalid.
                                    if (appEvents != null && appEvents.length() > 0) {
                                        Campaign freshCampaign = null;

                                        // Exactly one data message is accepted. For example, an
                                        // array of two logs "2 Data Messages instead of 1" and
                                        // yields no campaign.
                                        if (appEvents.length() != 1) {
                                            LogUtil.log(1000, "Campaign", null, String.valueOf(appEvents.length()), " Data Messages instead of 1");
                                        } else {
                                            JSONObject appEvent = JsonUtil.getJsonObjectAt(appEvents, 0);
                                            if (appEvent == null) {
                                                LogUtil.log(1000, "Campaign", null, "Data Message invalid, null or not a JSONObject");
                                            } else {

                                                String appEventType = JsonUtil.getString(appEvent, "type");
                                                // check campaign type first
                                                if (!"evg_md".equals(appEventType)) {
                                                    LogUtil.log(1000, "Campaign", null, "Data Message unexpected type: ", appEventType);
                                                } else {
                                                    // validate/get data map portion
                                                    JSONObject dataMap = JsonUtil.getJsonObject(appEvent, "dataMap");
                                                    if (dataMap == null) {
                                                        // fall back to an empty data map
                                                        dataMap = new JSONObject();
                                                    }

                                                    try {
                                                        freshCampaign = new Campaign.ExternalCampaign(campaignJson, appEvent, dataMap);
                                                    } catch (SafetyUtil.ConstructionException e) {
                                                        // campaign is skipped
                                                    }
                                                }
                                            }
                                        }
                                        // freshCampaign is still null here after a wrong count, a
                                        // non-object entry, a wrong type or a failed construction,
                                        // so none of those cases reaches dispatch.
                                        cachedCampaign = freshCampaign;
                                    } else {
                                        // try/build in-app message type campaign
                                        {
                                            JSONArray uiMessages = null;
                                            try {
                                                uiMessages = campaignJson.getJSONArray("mobileUiMessages");
                                            } catch (Exception ex) {
                                                // ignore/proceed
                                            }
                                            // Follows the same rules as data messages: exactly one
                                            // object entry of type "evg_mn", or no campaign.
                                            if (uiMessages != null && uiMessages.length() > 0) {
                                                Campaign freshCampaign = null;

                                                if (uiMessages.length() != 1) {
                                                    LogUtil.log(1000, "Campaign", null, String.valueOf(uiMessages.length()), " In-App Messages instead of 1");
                                                } else {
                                                    JSONObject uiMessage = JsonUtil.getJsonObjectAt(uiMessages, 0);
                                                    if (uiMessage == null) {
                                                        LogUtil.log(1000, "Campaign", null, "In-App Message invalid, null or not a JSONObject");
                                                    } else {
                                                        String uiEventType = JsonUtil.getString(uiMessage, "type");
                                                        // check campaign type first
                                                        if (!"evg_mn".equals(uiEventType)) {
                                                            LogUtil.log(1000, "Campaign", null, "In-App Message unexpected type: ", uiEventType);
                                                        } else {
                                                            try {
                                                                freshCampaign = new Campaign.InternalCampaign(campaignJson, uiMessage);
                                                            } catch (SafetyUtil.ConstructionException e) {
                                                                // campaign is skipped
                                                            }
                                                        }
                                                    }
                                                }
                                                cachedCampaign = freshCampaign;
                                            } else {
                                                // Not a campaign type we support
                                                LogUtil.log(2000, "Campaign", null, "Ignoring, no supported messages found");
                                                cachedCampaign = null;
                                            }
                                        }
                                    }
                                }

                            }

                            // Delivery needs both a routing id and a target name. The routing id
                            // selects a registered context, and within it each target name has one
                            // HeldCampaign slot, created on first use. If the slot has a handler
                            // and the context is allowed, the campaign is dispatched at once.
                            // Otherwise it is stored in the slot, replacing any campaign already
                            // there, so at most one campaign waits per target.
                            if (cachedCampaign != null) {
                                // deliver to the registered handler, or hold the campaign until it can be delivered
                                CampaignDispatcher dispatcher = campaignDispatcher;
                                SafetyUtil.assertMainThread();
                                String contextId = cachedCampaign.routingId;
                                String target = cachedCampaign.targetName;
                                if (StringUtil.isNotEmpty(contextId) && StringUtil.isNotEmpty(target)) {
                                    CampaignDispatcher.ContextEntry registration = dispatcher.contexts.get(contextId);
                                    // Without a registered context the campaign is dropped, and
                                    // this continue moves on to the next campaign response.
                                    if (registration == null) {
                                        LogUtil.log(2000, "CampaignDispatcher", null, "Dispatch fail, contextId ", contextId, " not found (may be late response), campaign: [", cachedCampaign.campaignName, ":", cachedCampaign.experienceName, "]");
                                        continue;
                                    }
                                    HashMap<String, CampaignDispatcher.HeldCampaign> targets = registration.heldCampaigns;
                                    CampaignDispatcher.HeldCampaign targetRegistration = targets.get(target);
                                    if (targetRegistration == null) {
                                        targetRegistration = new CampaignDispatcher.HeldCampaign();
                                        targets.put(target, targetRegistration);
                                    }
                                    // Any campaign still held in the slot is discarded rather than
                                    // dispatched, so only the newly received campaign reaches the
                                    // handler.
                                    if (targetRegistration.handler != null && registration.allowed) {
                                        Campaign heldCampaign = targetRegistration.campaign;
                                        if (heldCampaign != null) {
                                            LogUtil.log(2000, "CampaignDispatcher", null, "Unexpectedly found & discarding existing held campaign: [", heldCampaign.campaignName, ":", heldCampaign.experienceName, "]");
                                            targetRegistration.campaign = null;
                                        }
                                        dispatcher.dispatch(cachedCampaign, targetRegistration.handler);
                                        continue;
                                    }
                                    if (targetRegistration.campaign != null) {
                                        LogUtil.log(3000, "CampaignDispatcher", null, "Replacing existing held campaign: [", cachedCampaign.campaignName, ":", cachedCampaign.experienceName, "]");
                                    }
                                    // For example, a context that has a handler but is not yet
                                    // allowed logs "Hold for delivery, not yet allowed," and the
                                    // campaign waits in the slot.
                                    LogUtil.log(3000, "CampaignDispatcher", null, "Hold for delivery,", targetRegistration.handler == null ? " no handler," : "", !registration.allowed ? " not yet allowed," : "", " contextId: ", contextId, ", target: ", target, ", campaign: [", cachedCampaign.campaignName, ":", cachedCampaign.experienceName, "]");
                                    targetRegistration.campaign = cachedCampaign;
                                } else {
                                    LogUtil.log(1000, "CampaignDispatcher", null, "Dispatch fail, incomplete, contextId ", contextId, ", target ", target, ", campaign:[", cachedCampaign.campaignName, ":", cachedCampaign.experienceName, "]");
                                }
                            }
                        }
                    }
                }
            };

            // Registered in wireListeners() as the event queue's failure listener.
            noopListener = new NoopFailureListener();

            // Only a change to connected does anything: it resumes the session and checks whether
            // config is due. A change to disconnected is ignored here.
            connectivityListener = connected -> {
                SafetyUtil.assertMainThread();
                if (connected) {
                    resume();
                    fetchConfigIfStale();
                }
            };
        }

        // Runs in both branches. For an uninitialized instance it only loads config and sets
        // disabled.
        wireListeners();
    }

    @MainThread
    public static void initialize() {
        // compareAndSet lets exactly one caller move the flag from false to true. Every later call
        // logs an error and returns without doing anything.
        if (!initCalled.compareAndSet(false, true)) {
            SafetyUtil.logError("Melvalor.initialize() can only be called once, and should be called in Application onCreate()", null, false, Integer.MAX_VALUE);
            return;
        } else if (Looper.myLooper() != SafetyUtil.mainLooper) {
            SafetyUtil.logError("Melvalor.initialize() called from non-main thread.  Should be called in Application onCreate()", null, false, Integer.MAX_VALUE);
            return;
        }

        // read the app from ServiceLocator
        Application application;
        // ServiceLocator.application is read under the ServiceLocator class lock. wireListeners()
        // uses the same lock for the components it creates lazily.
        synchronized (ServiceLocator.class) {
            application = ServiceLocator.application;
        }
        if (application == null) {
            SafetyUtil.logError("Melvalor cannot initialize, no Application provided", null, false, Integer.MAX_VALUE);
            return;
        }


        LogUtil.log(3000, "a", null, "Initializing, v", "1.3.0");
        // Set only after every check has passed, so a constructor that ran before this point still
        // built an inactive instance.
        sInitialized = true;
        // create the app state store now that initialization is allowed
        ServiceLocator.getStore();
    }

    /**************************************************************************
     * Event methods
     *************************************************************************/
    @MainThread
    @Nullable
    public final JSONObject buildBaseEvent() {
        // Builds the fields shared by outgoing events. Every field other than the SDK and OS names
        // depends on a non-empty anonymous id in config. Without that id the method returns null,
        // so callers must handle null.
        SafetyUtil.assertMainThread();

        JSONObject event = new JSONObject();
        JsonUtil.putValue(event, ".mbv", "1.3.0");
        JsonUtil.putValue(event, ".on", "Android");

        // affinity
        String anonAffinity = config.anonId;
        if (StringUtil.isNotEmpty(anonAffinity)) {
            JsonUtil.putValue(event, ".anonId", anonAffinity);

            // The affinity id is read from config, where the event response listener merges the
            // server's anonAffinityId.
            String affinityId = config.getValue("__visitorAffinityId", String.class, true);
            if (StringUtil.isNotEmpty(affinityId)) {
                JsonUtil.putValue(event, ".aaId", affinityId);
            }

            // user id
            String userId = this.userId;
            // An event carries either "userId" or "_anon" set to "true", never both.
            if (StringUtil.isNotEmpty(userId)) {
                JsonUtil.putValue(event, "userId", userId);
            } else {
                JsonUtil.putValue(event, "_anon", "true");
            }
            String companyId = this.companyId;
            if (StringUtil.isNotEmpty(companyId)) {
                JsonUtil.putValue(event, "company", companyId);
            }

            // timestamp
            long timestamp = System.currentTimeMillis();
            // The timestamp is in epoch milliseconds. The positive check skips it only when the
            // clock reports 0 or earlier.
            if (timestamp > 0)
                JsonUtil.putValue(event,"timestamp", timestamp);

            // device info
            String device = Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("vbox") ? "Android emulator" : Build.MANUFACTURER + " " + Build.MODEL;
            // A build fingerprint containing "generic" or "vbox" is reported as an emulator.
            // Otherwise, for example, manufacturer "M" and model "X1" give "M X1".
            if (StringUtil.isNotEmpty(device)) {
                JsonUtil.putValue(event, ".d", device);
            }
            // os version
            String osVersion = Build.VERSION.RELEASE;
            if (StringUtil.isNotEmpty(osVersion)) {
                JsonUtil.putValue(event, ".ov", osVersion);
            }
            // app info
            String bundle = HostAppUtil.getAppPackageName();
            String bundleVersion = HostAppUtil.getAppVersionName();
            // The app version is sent only together with a non-empty package name.
            if (StringUtil.isNotEmpty(bundle)) {
                JsonUtil.putValue(event, ".an", bundle);
                if (StringUtil.isNotEmpty(bundleVersion)) {
                    JsonUtil.putValue(event, ".av", bundleVersion);
                }
            }

            return event;
        }

        LogUtil.log(1000, "a", null, "Cannot build event, no anonId");
        return null;
    }

    /**************************************************************************
     * Instance methods
     *************************************************************************/
    public final boolean isInactive() {
        // Not the negation of isActive(). An initialized, enabled session that has not started is
        // neither active nor inactive.
        return !sInitialized || disabled;
    }

    public final boolean isActive() {
        // Does not check sInitialized. An uninitialized instance is marked disabled by
        // wireListeners(), so this still returns false for it.
        return started && !disabled;
    }

    @MainThread
    public final void applyConfig() {
        // Pushes the merged config into each part of the session and ends with resume(). It is
        // called after each config replacement and once after wiring, so every call also restarts
        // whatever the new config allows.
        SafetyUtil.assertMainThread();

        // do simpler updates first
        {
            // get/set minimum log level
            Integer configLogLevel = config.getInteger("logLevel");
            // A missing logLevel leaves the current minimum level unchanged.
            if (configLogLevel != null) {
                LogUtil.minLogLevel = configLogLevel;
            }

            // Check/set/apply the session disabled state.
            Boolean disableConfig = config.getBoolean("disable");
            // Only a change of state acts. "disable" true on an enabled session pauses it, false
            // on a disabled session resumes it, and a missing value leaves disabled as it is.
            if (disableConfig != null) {
                if (disableConfig) {
                    SafetyUtil.assertMainThread();
                    if (!disabled) {
                        disabled = true;
                        LogUtil.log(2000, "a", null, "Melvalor is disabled.");
                        pause();
                    }
                } else {
                    SafetyUtil.assertMainThread();
                    if (disabled) {
                        disabled = false;
                        LogUtil.log(2000, "a", null, "Melvalor has been re-enabled. May need to re-navigate",
                                " to screens or relaunch app for full Melvalor functionality after being disabled.");
                        resume();
                    }
                }
            }

            // set various component configs
            if (appState != null) {
                appState.loadConfig();
            }
            if (requestManager != null) {
                requestManager.loadUrls();
            }
            if (eventQueue != null) {
                eventQueue.loadConfig();
            }
        }

        // handle screen configuration
        {
            // update screen config
            JSONArray ignorableClasses = config.getValue("ignorableClasses", JSONArray.class, true);

            // set new config of ignored activities
            SafetyUtil.assertMainThread();
            // The set is rebuilt from scratch and swapped in whole, so class names removed from
            // config stop being ignored. A missing list yields an empty set, and entries that
            // cannot be read as strings are skipped.
            HashSet<String> ignoredClasses = new HashSet<>();
            if (ignorableClasses != null && ignorableClasses.length() > 0) {
                for (int i = 0; i < ignorableClasses.length(); i++) {
                    String className = null;
                    try {
                        className = ignorableClasses.getString(i);
                    } catch (Exception e) {
                        // skip entries that cannot be read
                    }
                    if (className != null) {
                        ignoredClasses.add(className);
                    }
                }
            }
            Screen.ignoredClasses = ignoredClasses;
        }

        // stop push handling if it is no longer enabled
        {
            PushTokenUpdater pushTokenUpdater = this.pushTokenUpdater;
            if (pushTokenUpdater != null) {
                SafetyUtil.assertMainThread();
                // Push handling that has already started is reset when config no longer enables
                // push.
                if (pushTokenUpdater.pending && !pushTokenUpdater.isPushEnabled()) {
                    pushTokenUpdater.resetToken(true);
                }
            }
        }

        // handle manifest components
        {
            // enabled when configured, or when the app is debuggable
            Boolean enableComponents = config.getBoolean("enableManifestComponents");
            // A debuggable app always enables the activity, whatever config says.
            boolean enableManifestComponents = (enableComponents != null && enableComponents) || HostAppUtil.isAppDebuggable();

            // update manifest component
            Context context = ServiceLocator.getContext();
            if (context == null) {
                LogUtil.log(4000, "HostAppUtil", null, "App Context null, unable to update manifest components");
            } else {
                try {
                    PackageManager mgr = context.getPackageManager();
                    // COMPONENT_ENABLED_STATE_DEFAULT returns the activity to the state declared
                    // in the manifest instead of forcing it off. DONT_KILL_APP keeps the running
                    // process alive through the change.
                    mgr.setComponentEnabledSetting(new ComponentName(context, MelvalorActivity.class), (enableManifestComponents ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT), PackageManager.DONT_KILL_APP);
                }
                catch(IllegalArgumentException iae) {
                    // PackageManager reports a component that is missing from the manifest with
                    // IllegalArgumentException. It is logged only at a verbose level, and the rest
                    // of applyConfig() still runs.
                    LogUtil.log(4000, "HostAppUtil", null, "Manifest components not found");
                }
                catch(Exception e) {
                    LogUtil.log(2000, "HostAppUtil", e, "Unable to update manifest components");
                }
            }
        }

        // kick off immediate resume
        resume();
    }

    @MainThread
    public final boolean handleLaunch() {
        // Returns true only when it performs the launch work: once per instance, after
        // initialization, and not while the app state is "background". A false return tells the
        // app state listener to refresh config itself.
        SafetyUtil.assertMainThread();
        if (!sInitialized || launched)
            return false;

        String appState = this.appState.appState;
        if ("background".equals(appState)) {
            return false;
        }

        launched = true;
        // The server timestamp is reset before fetchConfigIfStale(), which reads "__updated" from
        // layer 3 to decide whether to send.
        config.resetServerTimestamp();
        fetchConfigIfStale();

        Boolean trackOnLaunch = config.getBoolean("trackLaunch");
        if (trackOnLaunch != null && trackOnLaunch) {
            analytics.trackAction("App Launch");
        }

        return true;
    }

    @MainThread
    public final void fetchConfigIfStale() {
        // Sends one config request when config is due and none is pending. Nothing is sent while
        // layer 1 is empty. The response reaches handleConfigResult() through the weakly held
        // config listeners.
        SafetyUtil.assertMainThread();
        if (!sInitialized)
            return;

        if (config.isLayerEmpty(1))
            return;

        final Long lastModified;
        {
            Config config = this.config;

            // compute the max config age
            final long configMaxAge;
            {
                Integer maxAge = config.getInteger("configMaxAge");
                // A missing, zero or negative configMaxAge falls back to 120 seconds.
                if (maxAge == null || maxAge <= 0) {
                    maxAge = 120;
                }
                configMaxAge = maxAge;
            }

            // ck timing heuristics if we can attempt update
            {
                final long checkAfter;
                final long serverTimestamp;
                final String serverTimestampField = "__updated";

                long now = System.currentTimeMillis();
                SafetyUtil.assertMainThread();
                final JSONObject[] layers = config.layers;
                // The timestamp is read directly from layer 3, not from the merged view. A layers
                // array of three or fewer entries counts as timestamp 0.
                Long val = 3 >= layers.length ? null : (Long) JsonUtil.getTypedValue(Long.class, serverTimestampField, layers[3]);
                serverTimestamp = val == null ? 0L : val;

                // ck if refresh is needed
                checkAfter = serverTimestamp + configMaxAge * 1000L;

                // if enough time has elapsed, go ahead
                if (now < checkAfter || pendingConfigRequestId != null) {
                    return;
                }
            }

            LogUtil.log(3000, "a", null, "Config: update attempt");

            // This is the Last-Modified value that handleConfigResult() saved. It is sent back as
            // If-Modified-Since, so the server can answer 304.
            lastModified = (Long) this.config.getLayerValue(Long.class, "__lastModified", 3, true);

            // construct url
            final ArrayList<String> configUrlSegments = new ArrayList<>();
            // Segments are appended in this order: OS name, package name, version name, SDK
            // version. A missing package or version name is left out of the path and only logged,
            // so the request is still attempted with fewer segments.
            final ArrayList<String> missingUrlSegments = new ArrayList<>();
            final String osType = "Android";
            if (StringUtil.isNotEmpty(osType)) {
                configUrlSegments.add(osType);
            } else {
                missingUrlSegments.add("os name");
            }
            final String bundleName = HostAppUtil.getAppPackageName();
            if (StringUtil.isNotEmpty(bundleName)) {
                configUrlSegments.add(bundleName);
            } else {
                missingUrlSegments.add("bundle id");
            }
            final String bundleVersion = HostAppUtil.getAppVersionName();
            if (StringUtil.isNotEmpty(bundleVersion)) {
                configUrlSegments.add(bundleVersion);
            } else {
                missingUrlSegments.add("bundle version");
            }
            configUrlSegments.add("1.3.0");
            if (!missingUrlSegments.isEmpty()) {
                LogUtil.log(1000, "a", null, "Missing params for config request: ", missingUrlSegments.toString());
            }

            EventSender requestManager = this.requestManager;
            // Listeners are passed weakly, matching how wireListeners() registers the other
            // callbacks.
            WeakReference<EventSender.ObjectCallback> successListenerRef = new WeakReference<>(configResponseListener);
            WeakReference<EventSender.FailureCallback> failureListenerRef = new WeakReference<>(configErrorListener);
            EventSender.Request request = new EventSender.Request("config", requestManager.configUrl, configUrlSegments, null, null, failureListenerRef);
            Exception reqError = request.error;
            UUID requestId = request.requestId;
            if (reqError != null) {
                // request could not be built, report the error directly
                requestManager.deliverError(request, null, reqError);
            } else {
                // add headers if necessary (based on latest timestamp in config)
                if(lastModified != null) {
                    // httpDateFormat turns the stored epoch milliseconds into an HTTP date string
                    // for the header.
                    String lastModifiedDate = NetworkUtil.httpDateFormat.format(new Date(lastModified));
                    request.requestHeaders.put("If-Modified-Since",lastModifiedDate);
                }

                requestManager.send(request, new ConfigResponseHandler(requestManager, request, successListenerRef));
            }
            // Recording the id blocks further sends until a config listener receives a callback
            // with the same id and clears it.
            this.pendingConfigRequestId = requestId;
        }
    }

    @MainThread
    public final void resume() {
        // Restarts the session's parts in this order: connectivity monitoring, install and upgrade
        // tracking, analytics, screens, push, message UI, then either a config fetch or event
        // sending. Connectivity monitoring starts even for a disabled or unstarted session.
        // Everything after the early return needs an enabled, started session.
        SafetyUtil.assertMainThread();
        if (!sInitialized)
            return;

        // Start network monitoring while the app state is active.
        if ("active".equals(appState.appState)) {
            ConnectivityMonitor monitor = this.networkMonitor;
            SafetyUtil.assertMainThread();
            // A non-null receiver means monitoring is already registered, so registration happens
            // once. updateConnected() then reads the current state, so the monitor does not have
            // to wait for the first broadcast.
            if (monitor.context != null && monitor.receiver == null) {
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver refers to the monitor only through a WeakReference.
                ConnectivityMonitor.ConnectivityReceiver receiver = monitor.receiver = new ConnectivityMonitor.ConnectivityReceiver(new WeakReference<>(monitor));
                monitor.context.registerReceiver(receiver, filter);
                monitor.updateConnected(monitor.connectivityManager);
            }
        }

        if (disabled || !started)
            return;

        SafetyUtil.assertMainThread();
        if (isActive()) {

            // Cache the latest app version code. If the cached version code differs from the current version code, then this is an upgrade.
            {
                Integer versionCode;
                {
                    Context context = ServiceLocator.getContext();
                    if (context == null) {
                        LogUtil.log(4000, "HostAppUtil", null, "App Context null, unable to get app version code");
                        versionCode = null;
                    } else {
                        try {
                            PackageManager mgr = context.getPackageManager();
                            PackageInfo packageInfo = mgr.getPackageInfo(context.getPackageName(), 0);
                            versionCode = packageInfo.versionCode;
                        } catch (PackageManager.NameNotFoundException nnfe) {
                            LogUtil.log(4000, "HostAppUtil", nnfe, "Unable to get app version code");
                            versionCode = null;
                        }
                    }
                }
                if (versionCode == null) {
                    LogUtil.log(2000, "a", null, "Could not determine app version");
                } else {
                    Integer oldVersionCode = config.getInteger("__lastAppVersionCode");
                    // A changed version code, or a first-seen one where the old value is null,
                    // counts as an install or upgrade. Equal codes skip this whole block.
                    if (!versionCode.equals(oldVersionCode)) {

                        // update flags
                        Long lastUpgraded;
                        {
                            Context context = ServiceLocator.getContext();
                            if (context == null) {
                                LogUtil.log(4000, "HostAppUtil", null, "App Context null, unable to get app upgraded date");
                                lastUpgraded = null;
                            } else {
                                PackageManager mgr = context.getPackageManager();
                                try {
                                    PackageInfo pkgInfo = mgr.getPackageInfo(HostAppUtil.getAppPackageName(), 0);
                                    lastUpgraded = pkgInfo.lastUpdateTime;
                                } catch (PackageManager.NameNotFoundException nnfe) {
                                    // we are looking up ourselves, so this shouldn't actually happen
                                    LogUtil.log(1000, "HostAppUtil", null, "Unable to get app upgraded date, package not found : ", HostAppUtil.getAppPackageName());
                                    lastUpgraded = null;
                                }
                            }
                        }
                        if (lastUpgraded != null) {

                            Long lastInstalled;
                            {
                                Context context = ServiceLocator.getContext();
                                if (context == null) {
                                    LogUtil.log(4000, "HostAppUtil", null, "App Context null, unable to get app install date");
                                    lastInstalled = null;
                                } else {
                                    PackageManager mgr = context.getPackageManager();
                                    try {
                                        PackageInfo pkgInfo = mgr.getPackageInfo(HostAppUtil.getAppPackageName(), 0);
                                        lastInstalled = pkgInfo.firstInstallTime;
                                    } catch (PackageManager.NameNotFoundException nnfe) {
                                        // we are looking up ourselves, so this shouldn't actually happen
                                        LogUtil.log(1000, "HostAppUtil", null, "Unable to get app install date, package not found : ", HostAppUtil.getAppPackageName());
                                        lastInstalled = null;
                                    }
                                }
                            }
                            // The new version code is saved only when both dates are known. If
                            // either lookup fails, the comparison repeats on the next resume().
                            if (lastInstalled != null) {
                                JSONObject tempProfile = new JSONObject();
                                JsonUtil.putValue(tempProfile, "__lastAppVersionCode", versionCode);
                                config.mergeLayer(tempProfile, 2);

                                // For example, firstInstallTime 10,000 ms and lastUpdateTime
                                // 10,500 ms track App Install. A lastUpdateTime of 50,000 ms
                                // tracks App Upgrade, because only a gap above 1,000 ms counts.
                                Boolean trackInstallUpgrade = config.getBoolean("trackInstallUpgrade");
                                if (trackInstallUpgrade != null && trackInstallUpgrade) {
                                    // track action
                                    if (lastUpgraded > lastInstalled + 1000L) {
                                        // updated more than a second after the first install: an upgrade
                                        analytics.trackAction("App Upgrade");
                                    } else {
                                        analytics.trackAction("App Install");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // resume internal components
        analytics.resume();
        {
            SafetyUtil.assertMainThread();
            // Screen.allScreens is shared static state. pause() empties it when the session is
            // inactive, so only the screens still listed are resumed here.
            for (Screen screen : Screen.allScreens) {
                screen.resume();
            }
        }

        // start push handling, or stop it when it is not enabled
        {
            PushTokenUpdater pushTokenUpdater = this.pushTokenUpdater;
            SafetyUtil.assertMainThread();
            // Push starts only when not pending. If push is disabled, resetToken(true) runs instead. The
            // shared setup task is computed once under a lock, with a double check against UNSET.
            if (!pushTokenUpdater.pending) {
                if (!pushTokenUpdater.isPushEnabled()) {
                    pushTokenUpdater.resetToken(true);
                } else {
                    // pending is set before setup runs, so later resume() calls skip this block
                    // until a reset changes it.
                    pushTokenUpdater.pending = true;
                    // lazily create the one-time setup task, then run it
                    FirebaseTokenProvider setupTask = PushTokenUpdater.setupTask;
                    Object unset = ServiceLocator.lock;
                    // ServiceLocator.lock marks the task as not yet computed. After the first
                    // fetchToken() result is stored, even a null result, no later call computes it
                    // again, and the second check under the lock keeps two threads from both
                    // computing it.
                    if (setupTask.value == unset) {
                        synchronized (setupTask) {
                            if (setupTask.value == unset) {
                                setupTask.value = setupTask.fetchToken();
                            }
                        }
                    }
                    // The stored value is used as a Runnable and run on each push start. A null
                    // value means there is no setup step.
                    Runnable setup = (Runnable) setupTask.value;
                    if (setup != null) {
                        setup.run();
                    }
                    pushTokenUpdater.sendPushTokenUpdate();
                }
            }
        }

        // subscribe the message UI once the session is active
        {
            MessageUiManager uiManager = this.messageUiManager;
            SafetyUtil.assertMainThread();
            // The showing flag prevents subscribing twice. The active check uses the session
            // returned by stateProvider.
            if (!uiManager.showing && ((SdkCore) uiManager.stateProvider.get()).isActive()) {
                uiManager.showing = true;
                uiManager.contextTracker.setMessageHandler(uiManager);
            }
        }

        // Start retrieving the config if needed, else push events for send
        if ("active".equals(this.appState.appState)) {

            // attempt to fetch config for update
            if (config.isLayerEmpty(3)) {
                // retrieve config
                fetchConfigIfStale();
            } else {
                // push events for send if post-config
                EventQueue queue = this.eventQueue;
                // retryDelay is reset to minRetryDelay each time sending is switched back on.
                SafetyUtil.assertMainThread();
                if (!queue.sendEnabled) {
                    LogUtil.log(4000, "Events", null, "Allowing sending/attempting");
                    queue.retryDelay = queue.minRetryDelay;
                    queue.sendEnabled = true;
                }
                // The send timer is posted only while sendingEvents is null.
                if (queue.sendingEvents == null && queue.sendEnabled) {
                    queue.timer.postDelayed(queue.retryDelay);
                }
            }
        }
    }

    @MainThread
    public final void pause() {
        // Mirrors resume(). Monitoring stops only in the background. Event sending stops whenever
        // the session is unstarted, disabled or in the background. Message UI is torn down when
        // the session is unstarted or disabled. A disabled session also loses its queued events,
        // stored events and campaign registrations.
        SafetyUtil.assertMainThread();
        if (!sInitialized)
            return;

        // Stop network monitoring once the app state is background.
        if ("background".equals(appState.appState)) {
            ConnectivityMonitor monitor = this.networkMonitor;
            Context context = monitor.context;
            if (context != null) {
                ConnectivityMonitor.ConnectivityReceiver receiver = monitor.receiver;
                // Only a non-null receiver is unregistered, and it is nulled afterward. resume()
                // can then register a fresh one, and a second pause() does not unregister it
                // twice.
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                    monitor.receiver = null;
                    monitor.updateConnected(null);
                }
            }
        }

        // Persist events for later send or pause event processing per app state
        if (!started || disabled || "background".equals(appState.appState)) {
            EventQueue queue = this.eventQueue;
            SafetyUtil.assertMainThread();
            queue.timer.cancel();
            if (queue.sendEnabled) {
                LogUtil.log(4000, "Events", null, "Disallowing sending/attempting");
            }
            queue.sendEnabled = false;

            // Only a started session persists its queue. For a disabled session this write is
            // followed by Persistence.delete below, so no events stay stored.
            if (started) {
                SafetyUtil.assertMainThread();
                // Events are saved as their JSON string under "Melvalor-events", which is the key
                // removed when disabled.
                Persistence.write("Melvalor-events", queue.queue.toString());
            }
        }

        // check for cleanup
        if (!started || disabled) {
            MessageUiManager uiManager = this.messageUiManager;
            SafetyUtil.assertMainThread();
            uiManager.dismissAlert();
            SafetyUtil.assertMainThread();
            InAppMessageController inAppMessage = uiManager.inAppMessage;
            if (inAppMessage != null) {
                SafetyUtil.assertMainThread();
                InAppMessageController.MessageView view = inAppMessage.view;
                if (view != null) {
                    InAppMessageController.MessageView.dismiss(view, true);
                    inAppMessage.view = null;
                }
                uiManager.inAppMessage = null;
            }
        }
        if (disabled) {
            EventQueue queue = this.eventQueue;
            // The in-flight batch, queue contents and all counters are reset together, so the
            // queue starts from an empty, consistent state.
            queue.sendingUuid = null;
            queue.sendingEvents = null;
            queue.queue.clear();
            queue.eventCount = 0;
            queue.lastEventTime = 0L;
            queue.queuedBytes = 0;
            Persistence.delete("Melvalor-events");

            CampaignDispatcher dispatcher = this.campaignDispatcher;
            SafetyUtil.assertMainThread();
            HashMap<String, CampaignDispatcher.ContextEntry> contexts = dispatcher.contexts;
            if (contexts.size() > 0) {
                LogUtil.log(4000, "CampaignDispatcher", null, "Unregister all");
            }
            // Clearing contexts drops every held campaign, because held campaigns live inside the
            // context entries.
            contexts.clear();
        }

        // Wrap up the state of the session.
        messageUiManager.hideIfInactive();

        PushTokenUpdater pushTokenUpdater = this.pushTokenUpdater;
        SafetyUtil.assertMainThread();
        // Push decisions read the session from ServiceLocator, not this instance. A disabled
        // session resets the token with true, an unstarted one resets it with false, and an active
        // one keeps its token.
        SdkCore session = ServiceLocator.getSession();
        if (session.disabled) {
            pushTokenUpdater.resetToken(true);
        } else if (!session.started) {
            pushTokenUpdater.resetToken(false);
        }

        SafetyUtil.assertMainThread();
        for (Screen screen : Screen.allScreens) {
            screen.pause();
        }
        // Screens are always paused first, but the list is emptied only for an inactive session. A
        // session that is enabled but in the background keeps its screens for the next resume().
        if (ServiceLocator.getSession().isInactive()) {
            Screen.allScreens.clear();
        }

        // Analytics is paused after the screens, the reverse of resume(), where it starts before
        // them.
        analytics.pause();
    }

    /**************************************************************************
     * Init methods
     *************************************************************************/
    public final void wireListeners() {
        // Config is loaded even for an uninitialized instance. Such an instance is then marked
        // disabled and gets no other components or listeners.
        config = ServiceLocator.getConfig();
        if (!sInitialized) {
            disabled = true;
            return;
        }

        // The initial disable flag and log level are read before the deferred applyConfig() runs,
        // so a session disabled by stored config starts out disabled.
        final Object disabledConfig = config.getValue("disable", Boolean.class,false);
        if (disabledConfig != null) {
            disabled = (Boolean) disabledConfig;
        }
        final Object minLogLevel = config.getValue("logLevel", Number.class, false);
        if (minLogLevel != null) {
            LogUtil.minLogLevel = ((Number) minLogLevel).intValue();
        }

        // replace references
        appState = ServiceLocator.getStore();
        analytics = ServiceLocator.getGlobalLog();
        requestManager = ServiceLocator.getSender();
        ConnectivityMonitor monitor;
        synchronized (ServiceLocator.class) {
            // networkMonitor and pushTokenUpdater are created lazily under the ServiceLocator
            // class lock, so concurrent callers end up sharing one instance of each.
            if (ServiceLocator.networkMonitor == null) {
                ServiceLocator.networkMonitor = new ConnectivityMonitor();
            }
            monitor = ServiceLocator.networkMonitor;
        }
        networkMonitor = monitor;
        campaignDispatcher = ServiceLocator.getCampaigns();
        eventQueue = ServiceLocator.getEvents();
        PushTokenUpdater updater;
        synchronized (ServiceLocator.class) {
            if (ServiceLocator.pushTokenUpdater == null) {
                ServiceLocator.pushTokenUpdater = new PushTokenUpdater();
            }
            updater = ServiceLocator.pushTokenUpdater;
        }
        pushTokenUpdater = updater;
        messageUiManager = ServiceLocator.getMessageUiManager();

        // wire up to return events
        appState.listener = new WeakReference<>(appStateListener);
        // Each wiring overwrites the listener references held by these components. The identity
        // checks in the listeners then ignore callbacks that come from components this instance no
        // longer uses.
        networkMonitor.listener = new WeakReference<>(connectivityListener);
        eventQueue.successListener = new WeakReference<>(eventResponseListener);
        eventQueue.failureListener = new WeakReference<>(noopListener);

        // hand the initial config/launch handling to SafetyUtil
        SafetyUtil.runOnUiThread(new SafetyUtil.SafeRunnable() {
            @Override
            public final void runSafely() {
                // applyConfig() runs before handleLaunch(), so launch tracking reads config that
                // has already been applied, including the disabled flag.
                applyConfig();
                handleLaunch();
            }
        });
    }

    /**
     * Decides what a config response does. A 304 keeps layer 3 through an empty merge, and a 400
     * or 404 replaces it with {"disable": true}. An error or a missing response keeps the existing
     * config and returns. Any other response replaces layer 3 with the parsed body plus
     * "__lastModified". Each replacement is followed by applyConfig(), so a 404 disables and
     * pauses the session.
     */
    public static void handleConfigResult(SdkCore core, final EventSender.Response response, @Nullable JSONObject parsed, @Nullable Exception error) {
        // check for error response
        final Integer statusCode;
        {
            if (response == null) {
                // A missing response maps to status 0, which falls through to the error checks
                // below.
                statusCode = 0;
            } else {
                statusCode = response.statusCode;
            }
        }

        if (statusCode == 304) {
            LogUtil.log(4000, "a", null, "Config: not modified, setting updated timestamp only");
            core.config.mergeLayer(new JSONObject(), 3);
        } else {

            // 400 and 404 are checked before error, so they disable the session even when an error
            // is also present.
            if (statusCode == 404 || statusCode == 400) {
                LogUtil.log(1000, "a", error, "Config: not found, disabling");
                parsed = new JSONObject();
                JsonUtil.putValue(parsed, "disable", Boolean.TRUE);
            } else {
                if (error != null) {
                    LogUtil.log(1000, "a", error, "Config: update error, keeping existing config");
                    return;
                } else if (response != null) {
                    LogUtil.log(3000, "a", null, "Config: update success");
                } else {
                    LogUtil.log(1000, "a", error, "Config: update error, keeping existing config");
                    return;
                }

                // A successful response without a parsed body replaces layer 3 with an empty
                // object.
                if (parsed == null) {
                    parsed = new JSONObject();
                }

                // process client side modified date
                final List<String> headers = (response.headers == null) ? null : response.headers.get("Last-Modified");
                final Long clientLastModified;
                if (headers != null && !headers.isEmpty()) {
                    String strClientLastModified = headers.get(0);
                    Long parsedDate = null;
                    if (StringUtil.isNotEmpty(strClientLastModified)) {
                        try {
                            // The first Last-Modified header is parsed to epoch milliseconds. An
                            // unparsable value is logged and simply not stored.
                            parsedDate = NetworkUtil.httpDateFormat.parse(strClientLastModified).getTime();
                        } catch (Exception e) {
                            LogUtil.log(2000, "NetworkingUtil", e, "Error parsing httpDateString");
                        }
                    }
                    clientLastModified = parsedDate;
                } else {
                    clientLastModified = null;
                }

                if (clientLastModified != null) {
                    JsonUtil.putValue(parsed, "__lastModified", clientLastModified);
                }
            }

            // replace config and apply
            core.config.replaceLayer(parsed, 3);
            core.applyConfig();
        }
    }

    /**
     * Turns a test id into one of three modes and announces the result with a test message. "none"
     * or a blank id clears test campaigns, "all" includes every test campaign, and a
     * five-character alphanumeric id selects one experience. An invalid id, or a disabled session,
     * leaves the stored test id and timer untouched.
     */
    public static void applyTestCampaign(SdkCore core, final String experienceId, final boolean onlyIfChanged) {
        SafetyUtil.assertMainThread();
        if (!sInitialized)
            return;

        final boolean applyNewConfig;
        final String newTestExperienceId;
        final String description;

        final String trimmed = StringUtil.trimValue("testId", experienceId);
        // Matching uses the US locale in lower case, so "NONE" and "All" are accepted as well.
        if (trimmed == null || "none".equals(trimmed.toLowerCase(Constants.usLocale))) {
            applyNewConfig = true;
            newTestExperienceId = null;
            description = "Not including any test campaigns";
        } else if ("all".equals(trimmed.toLowerCase(Constants.usLocale))) {
            applyNewConfig = true;
            newTestExperienceId = "true";
            description = "Including all test campaigns";
        } else {
            // check experience id validity
            String trimmedExpId = StringUtil.trimValue("textExperienceId", trimmed);
            // For example, "AB12C" passes. "AB-12" contains a non-alphanumeric character and "ABC"
            // has the wrong length, so both are rejected.
            if (trimmedExpId == null || trimmedExpId.length() != 5 || (StringUtil.isNotEmpty(trimmedExpId) && StringUtil.NON_ALPHANUMERIC.matcher(trimmedExpId).find())) {
                LogUtil.log(2000, "Testing", null, "Invalid experience id: ", trimmedExpId);
                trimmedExpId = null;
            }
            if (trimmedExpId == null) {
                applyNewConfig = false;
                newTestExperienceId = null;
                description = "Ignoring invalid campaign experience: "+trimmed;
            } else {
                applyNewConfig = true;
                newTestExperienceId = trimmedExpId;
                description = "Including specific campaign experience: "+trimmedExpId;
            }
        }

        boolean updateConfig = false;
        String updateTestId = newTestExperienceId;
        String updateDesc = description;
        // While disabled, the computed description is replaced by a notice and nothing is applied.
        if (core.disabled) {
            // while disabled, test campaigns are not applied
            updateDesc = "Ignoring test campaigns, Melvalor is currently disabled.";
        } else {
            updateConfig = applyNewConfig;
        }

        // check if config is changing
        boolean allowUpdate = true;
        // With onlyIfChanged, the message is suppressed when the id stays the same or when
        // clearing while nothing is set. Stored "AB12C" with new "AB12C" shows nothing, and stored
        // null with new null shows nothing. Stored "AB12C" with new null still shows the message.
        if(onlyIfChanged && (updateTestId == null || updateTestId.equals(core.testExperienceId))) {
            if (core.testExperienceId == null || core.testExperienceId.equals(updateTestId)) {
                // nothing changed, so there is nothing to announce
                allowUpdate = false;
            }
        }
        if (allowUpdate) {
            core.messageUiManager.showTestMessage(updateDesc);
        }

        if (updateConfig) {
            // apply or clear test experience id
            {
                core.testExperienceId = updateTestId;
            }

            final Long timeout;
            // Any earlier timeout is cancelled whenever a change is applied, including when test
            // campaigns are cleared.
            if (core.testTimer != null) {
                core.testTimer.cancel();
            }
            core.testTimer = null;

            // configure a cooldown if set to something
            if (updateTestId != null) {
                // testExperienceTimeout is in seconds. For example, 300 posts
                // StopTestCampaignsAction after 300,000 ms, while zero or a negative value leaves
                // no timer.
                Number n = core.config.getValue("testExperienceTimeout", Number.class, true);
                timeout = n == null ? null : n.longValue();
                if (timeout != null) {
                    long delay = timeout*1000L;
                    if (delay > 0L) {
                        core.testTimer = new SafetyUtil.DelayedRunnable(SafetyUtil.mainHandler, new StopTestCampaignsAction(core));
                        core.testTimer.postDelayed(delay);
                    }
                }
            }
        }
    }
}
