/*
 * Sends campaigns to handlers on the main thread and groups them by context, where each context
 * has an allowed flag and a map of held campaigns. Dispatch drops a campaign when the handler is
 * null or the expiry has passed. Otherwise it either wraps the handler call through SafetyUtil or
 * runs it on the main looper, posting it there if called from another thread. Turning a context
 * from disallowed to allowed dispatches every held campaign that has a handler. Unregistering a
 * context clears its map and removes it. loadConfig must run before dispatch, and contexts must be
 * assigned before setContextAllowed or unregister are used.
 */
package app.melvalor.core;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.LogUtil;

import com.melvalor.android.internal.util.SafetyUtil;

import app.melvalor.campaign.CampaignHandler;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

/**
 * Dispatches campaigns to their handlers, holding them per context while dispatching is disallowed.
 */
public final class CampaignDispatcher
{
    // ******************** campaign held for one target

    public static final class HeldCampaign
    {
        /**
         * A null campaign means nothing is currently held for this target.
         */
        @Nullable
        public Campaign campaign;
        /**
         * A null handler keeps the campaign held even after its context becomes allowed.
         */
        @Nullable
        public CampaignHandler handler;
    }

    // ******************** campaign contexts

    public static final class ContextEntry
    {
        /**
         * A raw map whose values are read as HeldCampaign when the context is flushed or cleared.
         */
        @NonNull
        public HashMap heldCampaigns;
        /**
         * Held campaigns are flushed only when this flag changes from false to true.
         */
        public boolean allowed;
    }

    // ******************** settings

    public final void loadConfig()
    {
        // dispatch reads config without a null check, so this must be called first.
        config = ServiceLocator.getConfig();
    }

    // ******************** campaign dispatching

    /**
     * Dispatches a campaign to the provided handler, unless there is no handler or the campaign has expired.
     *
     * @param campaign the campaign to dispatch to the handler
     * @param handler the handler to which the campaign should be dispatched
     */
    public final void dispatch(@NonNull final Campaign campaign, @NonNull final CampaignHandler handler)
    {
        // When the handler is null, the campaign is logged and dropped, not held.
        if (handler == null)
        {
            LogUtil.log(
                    1000, TAG, null,
                    "Dispatch fail, no handler, contextId ", campaign.routingId,
                    ", target ", campaign.targetName,
                    ", campaign: [", campaign.campaignName, ":", campaign.campaignId, "]");
            return;
        }

        final Date expiry = campaign.expiry;
        // For example, an expiry at t = 5000 ms checked at t = 7500 ms logs "expired 2500 ms ago"
        // and returns without dispatching.
        if (expiry != null && expiry.before(new Date()))
        {
            LogUtil.log(
                    3000, TAG, null,
                    "Dispatch fail, campaign expired ",
                    String.valueOf(System.currentTimeMillis() - expiry.getTime()),
                    " ms ago, campaign: [", campaign.campaignName, ":", campaign.campaignId, "]");
            return;
        }

        LogUtil.log(
                3000, TAG, null,
                "Dispatching to handler, contextId ", campaign.routingId,
                ", target ", campaign.targetName,
                ", campaign: [", campaign.campaignName, ":", campaign.campaignId, "]");

        // Depending on config, invoke the handler through SafetyUtil or directly on the main thread.
        final Boolean safe = config.getBoolean("callHandlersSafely");
        // A missing or false "callHandlersSafely" value (the builtin default is false) takes the
        // direct path; only an explicit true goes through SafetyUtil.runOnUiThread.
        if (safe != null && safe)
            SafetyUtil.runOnUiThread(new SafeDispatchTask(handler, campaign));
        else
        {
            // A rejected post is only logged and the campaign is not retried.
            final DispatchRunnable runnable = new DispatchRunnable(handler, campaign);
            // Run at once when already on the main looper, otherwise post to it.
            if (Looper.myLooper() == SafetyUtil.mainLooper)
                runnable.run();
            else if (!SafetyUtil.mainHandler.post(runnable))
                SafetyUtil.logError("RunOnMainExternal exception", new IllegalThreadStateException("post rejected"), true, 1000);
        }
    }

    @MainThread
    public final void setContextAllowed(@NonNull final String contextId, boolean allowed)
    {
        // This method reads and changes the shared context map and calls dispatch, and it must do
        // so on the main thread.
        SafetyUtil.assertMainThread();
        final String doing = allowed ? "Allow" : "Disallow";

        if (contextId == null)
        {
            LogUtil.log(1000, TAG, null, doing, " dispatching fail, contextId null");
            return;
        }

        // An unknown context is only logged. No entry is created for it.
        final ContextEntry entry = contexts.get(contextId);
        if (entry == null)
        {
            LogUtil.log(4000, TAG, null, doing, " dispatching fail, did not find contextId ", contextId);
            return;
        }

        if (!allowed)
        {
            // Disallowing a context that is already disallowed does nothing and logs nothing.
            if (entry.allowed)
            {
                LogUtil.log(4000, TAG, null, "Disallow dispatching, contextId ", contextId);
                entry.allowed = false;
            }
        }
        else
        {
            // Allowing a context that is already allowed does not dispatch its held campaigns
            // again.
            if (!entry.allowed)
            {
                LogUtil.log(4000, TAG, null, "Allow dispatching, contextId ", contextId);
                entry.allowed = true;

                // Dispatch the held campaigns of this context that have a handler.
                for (HeldCampaign target : (Collection<HeldCampaign>) entry.heldCampaigns.values())
                {
                    final Campaign campaign = target.campaign;
                    if (campaign == null)
                        continue;

                    final CampaignHandler handler = target.handler;
                    if (handler == null)
                    {
                        LogUtil.log(3000, TAG, null,
                                "Campaign still held for handler, target ", campaign.targetName,
                                ", campaign: [", campaign.campaignName, ":", campaign.campaignId, "]");
                    }
                    else
                    {
                        // The slot is cleared before dispatch, so the campaign leaves the map even
                        // if dispatch then drops it as expired.
                        target.campaign = null;
                        dispatch(campaign, handler);
                    }
                }
            }
        }
    }

    @MainThread
    public final void unregister(@NonNull final String contextId)
    {
        SafetyUtil.assertMainThread();

        if (contextId == null)
        {
            LogUtil.log(1000, TAG, null, "Unregister contextId fail, null");
            return;
        }
        // An unknown context returns silently here, unlike setContextAllowed, which logs.
        if (contexts.get(contextId) == null)
            return;

        LogUtil.log(4000, TAG, null, "Unregister contextId ", contextId);

        final ContextEntry entry = contexts.get(contextId);
        if (entry == null)
        {
            LogUtil.log(2000, TAG, null, "Clear contextId ", contextId, " fail, not found");
        }
        else
        {
            // These counts feed only the log line below.
            int handlers = 0, targets = 0, held = 0;

            targets = entry.heldCampaigns.size();
            for (HeldCampaign target : (Collection<HeldCampaign>) entry.heldCampaigns.values())
            {
                if (target.handler != null) handlers++;
                if (target.campaign != null) held++;
            }

            LogUtil.log(4000, TAG, null,
                    "Clear contextId ", contextId, ", ", String.valueOf(targets), " targets ",
                    String.valueOf(handlers), " handlers ", String.valueOf(held), " campaigns held");

            // The held map is emptied before the entry is removed from contexts.
            entry.heldCampaigns.clear();
        }
        contexts.remove(contextId);
    }

    // ******************** fields

    @NonNull public HashMap<String, ContextEntry> contexts;

    private static final String TAG = "CampaignDispatcher";

    public Config config;

    // ******************** Dispatch Logic

    private static final class DispatchRunnable implements Runnable
    {
        DispatchRunnable(final CampaignHandler handler, final Campaign campaign)
        {
            this.handler = handler;
            this.campaign = campaign;
        }

        /**
         * Both runnable types cast the handler to MessageUiManager, so any other
         * CampaignHandler throws ClassCastException here.
         */
        @Override public final void run()
        {
            // Runs the campaign only while the handler is enabled.
            final MessageUiManager handlerImpl = (MessageUiManager) handler;
            SafetyUtil.assertMainThread();
            // If the handler is not showing, the campaign is dropped without any log.
            if (handlerImpl.showing)
                new ShowCampaignTask(handlerImpl, campaign).run();
        }

        private final CampaignHandler handler;
        private final Campaign campaign;
    }

    /**
     * An inner class, so it can reach the dispatcher's members. SafetyUtil.runOnUiThread runs it
     * through runSafely.
     */
    private final class SafeDispatchTask extends SafetyUtil.SafeRunnable
    {
        SafeDispatchTask(final CampaignHandler handler, final Campaign campaign)
        {
            super();
            this.campaign = campaign;
            this.handler = handler;
        }

        @Override public final void runSafely()
        {
            // The inherited tag is filled with the campaign's target, ids and metadata before the
            // handler code runs.
            tag = "Exception in campaign handler for target [" + campaign.targetName + "] campaignId [" + campaign.campaignId + "]" +
                    " experienceId [" + campaign.experienceId + "] messageId [" + campaign.id + "]" +
                    " data: " + campaign.metadata;
            final MessageUiManager handlerImpl = (MessageUiManager) handler;
            SafetyUtil.assertMainThread();
            if (handlerImpl.showing)
                new ShowCampaignTask(handlerImpl, campaign).run();
        }

        private final Campaign campaign;
        private final CampaignHandler handler;
    }

}
