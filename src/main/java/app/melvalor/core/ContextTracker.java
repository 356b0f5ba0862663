/*
 * Tracks one UI context's active state, its time-on-page pings and its permission to dispatch
 * campaigns, and builds the events queued on the session. resume and pause drive setActive through
 * shouldBeActive, the app state in appState and the contextChecksAppState config flag. Activation
 * registers the context with CampaignDispatcher and allows dispatch; deactivation disallows it and
 * flushes any pending ping. schedulePing and pingTimer form a loop on the main handler: each
 * firing sends the elapsed time, then schedules again. Most entry points return early while the
 * session reports inactive.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContextTracker {
    /**
     * Key of this context in CampaignDispatcher.contexts; actions also carry it as .ri.
     */
    public final String contextId;
    public ContextStateProvider stateProvider;
    @Nullable
    public AppLifecycleManager appState;
    public CampaignDispatcher campaignDispatcher;

    /**
     * Change it only through setActive, so that the dispatcher and ping side effects run on each
     * transition.
     */
    public volatile boolean active;

    /**
     * Item reported by pings. While it is null, schedulePing cancels instead of scheduling, and
     * pause clears it when the session is disabled.
     */
    @Nullable
    public String pingItem;
    /**
     * Timeout of the current ping in ms; sendPing caps the elapsed time at this value.
     */
    public long pingMaxMs;
    /**
     * Wall-clock start of the pending ping, or 0 when none is pending; resume checks for 0 before
     * starting a new loop.
     */
    public long pingStartTime;
    /**
     * Sends and then reschedules, so while schedulePing's conditions hold, a ping goes out once
     * per timeout. removeCallbacks must be given this same instance to cancel it.
     */
    public final SafetyUtil.WeakSafeRunnable pingTimer = new SafetyUtil.WeakSafeRunnable(new SafetyUtil.SafeRunnable() {
        @MainThread
        @Override
        public final void runSafely() {
            SafetyUtil.assertMainThread();
            ContextTracker.this.sendPing();
            ContextTracker.this.schedulePing();
        }
    });

    public Config config;

    public ContextTracker(@NonNull String callerId) {
        contextId = callerId;
        // On construction active is still false, so setActive(false) inside reset returns at once,
        // before the collaborators it would use are assigned.
        reset();
    }

    /**
     * With checkResume true it answers "should this become active": the session must be active
     * and, when the app-state check is on, appState must be "active". With false it answers
     * "should this pause": yes when the session is not active, or when the check is on and
     * appState is null or "background". Example: session active and check off gives false, so
     * pause never deactivates on app state alone.
     */
    public boolean shouldBeActive(boolean checkResume) {
        if (checkResume) {
            if (((SdkCore) stateProvider.get()).isActive()) {
                if (isAppStateCheckEnabled()) {
                    return appState != null && "active".equals(appState.appState);
                }
                return true;
            }
            return false;

        } else {
            //might need to pause due to one of these
            if (((SdkCore) stateProvider.get()).isActive()) {
                if (!isAppStateCheckEnabled()) {
                    return false;
                }
                return appState == null || "background".equals(appState.appState);
            }
            return true;
        }
    }

    /**
     * An absent config value counts as false.
     */
    public final boolean isAppStateCheckEnabled() {
        Boolean pref = config.getBoolean("contextChecksAppState");
        return pref != null && pref;
    }

    /**
     * Registers this context with the campaign dispatcher, unless the session is inactive.
     */
    @MainThread
    public void registerContext() {
        // The first call creates an entry with allowed false and no held campaigns. Later calls
        // keep the existing entry, so its allowed flag and held campaigns survive repeated
        // registration.
        SafetyUtil.assertMainThread();

        if (((SdkCore) stateProvider.get()).isInactive()) {
            return;
        }

        CampaignDispatcher dispatcher = campaignDispatcher;
        SafetyUtil.assertMainThread();
        String id = contextId;
        if (id == null) {
            LogUtil.log(1000, "CampaignDispatcher", null, "Register contextId fail, null");
        } else {
            HashMap<String, CampaignDispatcher.ContextEntry> contexts = dispatcher.contexts;
            if (contexts.get(id) == null) {
                LogUtil.log(4000, "CampaignDispatcher", null, "Register contextId ", id);
                CampaignDispatcher.ContextEntry entry = new CampaignDispatcher.ContextEntry();
                entry.allowed = false;
                entry.heldCampaigns = new HashMap<>();
                contexts.put(id, entry);
            }
        }
    }

    /**
     * Cancels the ping and deactivates before reloading collaborators. If this context is active,
     * setActive(false) therefore still uses the previous dispatcher and session.
     */
    public void reset() {
        pingStartTime = 0;
        SafetyUtil.mainHandler.removeCallbacks(pingTimer);
        setActive(false);
        config = ServiceLocator.getConfig();
        stateProvider = new ContextStateProvider();
        appState = ServiceLocator.getStore();
        campaignDispatcher = ServiceLocator.getCampaigns();
    }

    /**
     * Schedule a ping to be sent after the configured timeout, or cancel the pending one
     * if this context is not active, has no ping item or the app is not active.
     */
    @MainThread
    public final void schedulePing() {
        // The config value is in seconds and is converted to ms; for example 2.5 becomes 2500.
        Double timeout = config.getDouble("timeOnPageTimeout");
        if (timeout != null) {
            timeout *= 1000; //ms
        }

        // A ping is scheduled only when the context is active, has an item, the app state is
        // "active" and the timeout is positive. Any other case cancels the loop.
        if (active && pingItem != null && appState != null && "active".equals(appState.appState)
                && timeout != null && !(timeout <= 0)) {
            pingMaxMs = timeout.longValue();
            pingStartTime = System.currentTimeMillis();
            SafetyUtil.runAfterDelay(pingMaxMs, SafetyUtil.mainHandler, pingTimer);
        } else {
            //end current or do not set a new one
            pingStartTime = 0;
            SafetyUtil.mainHandler.removeCallbacks(pingTimer);
        }
    }

    @MainThread
    public final void sendPing() {
        SafetyUtil.assertMainThread();

        // Elapsed time is capped at the timeout. Example: started 7000 ms ago with a 5000 ms max
        // sends 5000. An event is queued only if the session is started and not inactive, the item
        // is non-empty and ms > 0.
        if (pingStartTime != 0 && pingItem != null) {
            long ms = System.currentTimeMillis() - pingStartTime;
            if (ms > pingMaxMs) ms = pingMaxMs;
            SdkCore core = (SdkCore) stateProvider.get();
            String item = pingItem;
            SafetyUtil.assertMainThread();
            if (!core.isInactive()) {
                if (StringUtil.isNotEmpty(item) && ms > 0) {
                    if (!core.started) {
                        LogUtil.log(2000, "a", null, "Ping: Ignoring, Melvalor not started or in design mode",
                                Long.toString(ms), "ms ", item);
                    } else {
                        JSONObject event = core.buildBaseEvent();
                        if (event != null) {
                            JsonUtil.putValue(event, ".item", item);
                            JsonUtil.putValue(event, ".top", ms);
                            JsonUtil.putValue(event, ".se", "p");
                            LogUtil.log(3000, "a", null, "Ping: sending ", Long.toString(ms), "ms ", item);
                            core.eventQueue.addEvent(event);
                        }
                    }
                } else {
                    LogUtil.log(2000, "a", null, "Ping: Ignoring, invalid", Long.toString(ms), "ms ", item);
                }
            }
        }
        // Every path ends here, clearing the pending ping whether or not an event was sent.
        pingStartTime = 0;
        SafetyUtil.mainHandler.removeCallbacks(pingTimer);
    }

    public final void setActive(boolean active) {
        // Repeated calls with the same value have no side effects.
        if (active == this.active) return;
        if (active) {
            this.active = true;
            LogUtil.log(3000, "Context", null, "[", contextId, "] ACTIVE");
            // Registration must come before setContextAllowed so the dispatcher has an entry for
            // this id.
            registerContext();
            campaignDispatcher.setContextAllowed(contextId, true);
        } else {
            this.active = false;
            LogUtil.log(3000, "Context", null, "[", contextId, "] Not active");
            campaignDispatcher.setContextAllowed(contextId, false);
            // Deactivation reports the time spent so far instead of letting the timer fire later.
            sendPing();
        }
    }

    @MainThread
    public final void setMessageHandler(@Nullable MessageUiManager handler) {
        SafetyUtil.assertMainThread();

        if (((SdkCore) stateProvider.get()).isInactive()) {
            return;
        }

        registerContext();
        CampaignDispatcher dispatcher = campaignDispatcher;
        String id = contextId;
        SafetyUtil.assertMainThread();
        if (StringUtil.isNotEmpty(id) && StringUtil.isNotEmpty("evg_mn")) {
            CampaignDispatcher.ContextEntry entry = dispatcher.contexts.get(id);
            if (entry == null) {
                LogUtil.log(1000, "CampaignDispatcher", null, "Set handler fail, target ", "evg_mn", ", contextId ", id,
                        " not found");
            } else {
                HashMap<String, CampaignDispatcher.HeldCampaign> targets = entry.heldCampaigns;
                CampaignDispatcher.HeldCampaign target = targets.get("evg_mn");
                if (target == null) {
                    target = new CampaignDispatcher.HeldCampaign();
                    targets.put("evg_mn", target);
                }
                boolean replaced = target.handler != null;
                target.handler = handler;
                if (handler == null) {
                    if (replaced) {
                        LogUtil.log(3000, "CampaignDispatcher", null, "Cleared handler for target ", "evg_mn",
                                ", contextId ", id);
                    }
                } else {
                    LogUtil.log(3000, "CampaignDispatcher", null, replaced ? "Replaced" : "Set", " handler for target ",
                            "evg_mn", ", contextId ", id);
                    Campaign held = target.campaign;
                    if (held != null) {
                        if (!entry.allowed) {
                            LogUtil.log(3000, "CampaignDispatcher", null,
                                    "Ignoring campaign held for handler, dispatching not yet allowed for contextId ",
                                    id, ", campaign: [", held.campaignName, ":", held.campaignId, "]");
                        } else {
                            LogUtil.log(3000, "CampaignDispatcher", null, "Dispatch campaign held for handler");
                            target.campaign = null;
                            dispatcher.dispatch(held, handler);
                        }
                    }
                }
            }
        } else {
            LogUtil.log(1000, "CampaignDispatcher", null, "Set handler fail, incomplete: target ", "evg_mn",
                    " contextId ", id);
        }
    }

    @MainThread
    public final void resume() {
        SafetyUtil.assertMainThread();

        // Activates when shouldBeActive(true) agrees, then re-allows dispatch, because a pause may
        // have disallowed it while active stayed true.
        if (!active && shouldBeActive(true)) {
            setActive(true);
        }

        if (!active) return;

        if (!isAppStateCheckEnabled() || (appState != null && "active".equals(appState.appState))) {
            registerContext();
            campaignDispatcher.setContextAllowed(contextId, true);
        }

        // Starts the ping loop only when none is pending, so repeated resumes do not restart the
        // timer.
        if (pingStartTime == 0) {
            schedulePing();
        }
    }

    @MainThread
    public void pause() {
        SafetyUtil.assertMainThread();

        if (active && shouldBeActive(false)) {
            setActive(false);
        }

        // When the session is disabled, the pending ping is flushed and the item dropped, so
        // schedulePing will not restart until a new item is set.
        if (((SdkCore) stateProvider.get()).disabled) {
            SafetyUtil.assertMainThread();
            if (pingItem != null) {
                sendPing();
            }
            pingItem = null;
        }

        if (!active) return;

        // Dispatch is disallowed only under the app-state check, but the ping is flushed whenever
        // the app is not active.
        if (isAppStateCheckEnabled() && (appState == null || !"active".equals(appState.appState))) {
            campaignDispatcher.setContextAllowed(contextId, false);
        }
        if (appState == null || !"active".equals(appState.appState)) {
            sendPing();
        }
    }

    /**
     * Posts the work to the UI thread. It builds a base event with the action, the context id as
     * .ri and the session's testExperienceId when set. Pending contextData is merged in and then
     * replaced by an empty object, so each batch is attached to one action only.
     */
    public final void trackAction(@NonNull final String action) {
        // Posted via SafetyUtil.runOnUiThread so that the event is built inside the callback marked
        // @MainThread.
        SafetyUtil.runOnUiThread(new SafetyUtil.SafeRunnable() {
            @MainThread
            @Override
            public final void runSafely() {
                SafetyUtil.assertMainThread();
                if (((SdkCore) stateProvider.get()).isInactive()) {
                    return;
                }

                registerContext();
                SdkCore core = (SdkCore) stateProvider.get();
                SafetyUtil.assertMainThread();
                if (!core.isInactive()) {
                    boolean validAction = StringUtil.isNotEmpty(action);
                    String id = contextId;
                    JSONObject event = null;
                    if (validAction && StringUtil.isNotEmpty(id)) {
                        LogUtil.log(3000, "Action", null, "[", action, "] contextId [", id, "]");
                        SafetyUtil.assertMainThread();
                        JSONObject base = core.buildBaseEvent();
                        if (base != null) {
                            String testMessages = core.testExperienceId;
                            if (StringUtil.isNotEmpty(testMessages)) {
                                JsonUtil.putValue(base, ".testMessages", testMessages);
                            }
                            event = base;
                        }
                        if (event != null) {
                            JsonUtil.putValue(event, "action", action);
                            JsonUtil.putValue(event, ".ri", id);
                            if (core.contextData.length() > 0) {
                                JsonUtil.putAll(event, core.contextData);
                                core.contextData = new JSONObject();
                            }
                            core.eventQueue.addEvent(event);
                        }
                    } else {
                        LogUtil.log(1000, "a", null, "Action: Ignoring since incomplete: action ", action,
                                " contextId ", id);
                    }
                }
            }
        });
    }

    /**
     * Queues one event whose .cStat holds the stat array as a string, with .se "m" and .test
     * "true" for test zones. It asserts the main thread, so callers must already be on it.
     */
    public final void trackStats(@NonNull JSONArray statData, boolean testZone) {
        String serialized = statData.toString();
        LogUtil.log(3000, "Context", null, "[", contextId, "] Tracking ", testZone ? "test" : "", " stats: ", serialized);
        registerContext();
        SdkCore core = (SdkCore) stateProvider.get();
        SafetyUtil.assertMainThread();
        if (!core.isInactive() && StringUtil.isNotEmpty(serialized)) {
            JSONObject event = core.buildBaseEvent();
            if (event != null) {
                JsonUtil.putValue(event, ".cStat", serialized);
                JsonUtil.putValue(event, ".se", "m");
                if (testZone) {
                    JsonUtil.putValue(event, ".test", "true");
                }
                core.eventQueue.addEvent(event);
            }
        }
    }

}
