/*
 * Turns a campaign JSON object and a control object into read-only fields, then builds interaction
 * events from them. The constructor reads each required string, stores an empty string when it is
 * absent, and records its name. It throws a single ConstructionException naming every missing
 * field only after all fields are set. The expiry comes from the control "ttl", or from the config
 * "campaignTTL" when there is none. The two subclasses run the shared parsing first and then
 * reject a campaign by target name, and for the internal one also by routing id.
 */
package app.melvalor.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtil;

import com.melvalor.android.internal.util.SafetyUtil;

import app.melvalor.campaign.Campaignable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single campaign for delivery to a single target.
 */
public abstract class Campaign implements Campaignable
{
    // ******************** helper methods for subclasses

    /**
     * Constructor for subclasses, which must provide values for certain fields.
     *
     * @param json
     *      JSONObject with campaign JSON
     * @throws SafetyUtil.ConstructionException
     *      if required elements are missing from the JSON
     */
    public Campaign(@NonNull final JSONObject json, @NonNull final JSONObject control, @NonNull final JSONObject metadata) throws SafetyUtil.ConstructionException
    {
        // The raw JSON is kept whole because equals compares campaigns by it alone.
        this.json = json;
        final ArrayList<String> missing = new ArrayList<>();

        String temp = JsonUtil.getString(json, "campaignName");
        this.campaignName = temp == null ? "" : temp;
        // An empty string counts as missing, the same as an absent key, and each missing name is
        // added to the list in the order it is checked.
        if (!StringUtil.isNotEmpty(campaignName)) missing.add("campaignName");

        temp = JsonUtil.getString(json, "campaignId");
        this.campaignId = temp == null ? "" : temp;
        if (!StringUtil.isNotEmpty(campaignId)) missing.add("campaignId");

        // The log runs before the remaining checks, so a campaign that is later rejected still
        // appears as received.
        LogUtil.log(3000, TAG, null, "Received [", campaignName, ":", campaignId, "]");

        temp = JsonUtil.getString(json, "routingId");
        this.routingId = temp == null ? "" : temp;
        if (!StringUtil.isNotEmpty(routingId)) missing.add("routingId");

        temp = JsonUtil.getString(json, "experienceId");
        this.experienceId = temp == null ? "" : temp;
        if (!StringUtil.isNotEmpty(experienceId)) missing.add("experienceId");

        temp = JsonUtil.getString(json, "experienceName");
        this.experienceName = temp == null ? "" : temp;
        if (!StringUtil.isNotEmpty(experienceName)) missing.add("experienceName");

        final String group = JsonUtil.getString(json, "userGroup");
        // The match is exact and case-sensitive. Any other value, null included, is logged and
        // treated as the default group.
        if ("Control".equals(group))
        {
            controlGroup = true;
        }
        else
        {
            if (!"Default".equals(group))
                LogUtil.log(2000, TAG, null, "Ignoring invalid userGroup: ", group);
            controlGroup = false;
        }

        // Only the presence of the key matters, so "test": false still sets the flag.
        this.test = json.has("test");

        // The id, contentHash and targetName come from the control object, not from the campaign
        // JSON.
        temp = JsonUtil.getString(control, "id");
        this.id = temp == null ? "" : temp;
        if (!StringUtil.isNotEmpty(id)) missing.add("id");
        // contentHash is optional and may stay null without counting as missing.
        this.contentHash = JsonUtil.getString(control, "contentHash");

        temp = JsonUtil.getString(control, "targetName");
        this.targetName = temp == null ? "" : temp;
        if (!StringUtil.isNotEmpty(targetName)) missing.add("targetName");

        // Calculate the expiry time. First we look for the ttl.
        Long ttl = null;
        // If "ttl" is absent or not numeric, getLong throws and ttl stays null, which triggers the
        // config fallback.
        try { ttl = control.getLong("ttl"); } catch (final Exception x) {}

        // If ttl not specified, fallback to local config value.
        if (ttl == null)
        {
            // Config's builtin campaignTTL is 300. With no higher layer overriding it, expiry
            // comes out 300 000 ms after construction.
            final Number value = ServiceLocator.getConfig().getValue("campaignTTL", Number.class, true);
            ttl = value == null ? null : value.longValue();
        }

        // Construct the expiry date; the ttl is in seconds.
        final Date expiry;
        // A ttl of zero or less means no expiry, so dispatch never drops the campaign as expired.
        if (ttl == null || ttl <= 0)
        {
            expiry = null;
        }
        else
        {
            final long now = System.currentTimeMillis();
            // The ttl is in seconds. For example, ttl 60 at now = 1 000 000 gives an expiry time
            // of 1 060 000 ms.
            final long expiryTime = now + (ttl * 1000);
            expiry = new Date(expiryTime);
        }
        this.expiry = expiry;

        // Parse any promoted item keys
        final JSONArray keysIn;
        { JSONArray array = null; try { array = control.getJSONArray("promotedItemKeys"); } catch (Exception ignored) {} keysIn = array; }
        final JSONArray keysOut = new JSONArray();
        // If "promotedItemKeys" is missing or not an array, keysIn is null and the loop is
        // skipped.
        if (keysIn != null) for (int i = 0; i < keysIn.length(); i++)
        {
            final JSONObject key = JsonUtil.getJsonObjectAt(keysIn, i);
            // Entries that are not JSON objects are logged and dropped. The rest keep their order.
            if (key == null)
                LogUtil.log(2000, TAG, null, "Ignoring invalid promoted item, null or not a JSONObject");
            else
                JsonUtil.addJsonObject(keysOut, key);
        }
        // An array with nothing left in it is stored as null, so toEventJson leaves "piks" out.
        this.promotedItemKeys = keysOut.length() > 0 ? keysOut : null;

        // Set the custom metadata field.
        this.metadata = metadata;

        // Throw an exception if any field was missing.
        if (missing.size() > 0)
            throw new SafetyUtil.ConstructionException(1000, TAG, null,
                    "JSON missing required elements: " + missing.toString());
    }

    /**
     * Converts a campaign to a single interaction event JSON.
     *
     * @param campaignable campaign to convert to JSON
     * @param action action performed
     * @param experience {@code true} to create a JSON object for an experience, {@code false} to create one for a campaign
     * @return campaign as a single interaction event JSON
     */
    @NonNull
    public static JSONObject toEventJson(@NonNull final Campaignable campaignable, @NonNull final String action, final boolean experience)
    {
        // Any Campaignable that is not a Campaign throws ClassCastException here.
        final Campaign campaign = (Campaign) campaignable;
        final JSONObject json = new JSONObject();
        final String type;
        // The experience form is {"id": experienceId, "type": "e"}. The message form is {"id": id,
        // "eid": experienceId, "type": "m"}. Both then get "stat" and, when present, "piks" and
        // "ug".
        if (experience)
        {
            JsonUtil.putValue(json, "id", campaign.experienceId);
            type = "e";
        }
        else
        {
            JsonUtil.putValue(json, "id", campaign.id);
            JsonUtil.putValue(json, "eid", campaign.experienceId);
            type = "m";
        }
        JsonUtil.putValue(json, "type", type);
        if (campaign.promotedItemKeys != null && campaign.promotedItemKeys.length() > 0)
            JsonUtil.putValue(json, "piks", campaign.promotedItemKeys);
        JsonUtil.putValue(json, "stat", action);
        // "ug" is written only for control-group users. Default users carry no group key.
        if (campaign.controlGroup)
            JsonUtil.putValue(json, "ug", "Control");
        return json;
    }

    /**
     * Always returns two events for the same action, the experience event first and then the
     * message event.
     */
    @NonNull
    public static JSONArray toEventArray(@NonNull Campaignable campaignable, @NonNull String action)
    {
    	JSONArray events = new JSONArray();
    	JSONObject event = Campaign.toEventJson(campaignable, action, true);
    	JsonUtil.addJsonObject(events, event);
    	event = Campaign.toEventJson(campaignable, action, false);
    	JsonUtil.addJsonObject(events, event);
		return events;
    }

    // ******************** value accessors, constructors

    @NonNull public final JSONObject json;
    @NonNull public final String campaignName;
    @NonNull public final String campaignId;
    @NonNull public final String routingId;
    @NonNull public final String experienceId;
    @NonNull public final String experienceName;
    @NonNull public final String id;
    @NonNull public final String targetName;
    public final boolean controlGroup;
    public final boolean test;
    @Nullable public final String contentHash;
    @Nullable public final JSONArray promotedItemKeys;
    @NonNull public final JSONObject metadata;

    @Nullable public final Date expiry; // null if there is no positive ttl

    private static final String TAG = "Campaign";

    // ******************** value equality

    @Override public final boolean equals(final Object object)
    {
        if (this == object) return true;
        if (!(object instanceof Campaign)) return false;
        // Equality ignores the control and metadata objects and compares only the campaign JSON
        // contents.
        return JsonUtil.isJsonObjectEqual(this.json, ((Campaign)object).json);
    }

    @Override public final int hashCode()
    {
        // Combines nine fields, taken from both the campaign JSON and the control object.
        return Arrays.hashCode(new Object[] { this.routingId, this.campaignId, this.campaignName,
                this.experienceId, this.experienceName, this.controlGroup,
                this.contentHash, this.id, this.targetName });
    }

    // ******************** concrete subclasses

    /**
     * Data Campaign, for targets that are not internal.
     */
    public static final class ExternalCampaign extends Campaign
    {
        public ExternalCampaign(@NonNull final JSONObject json, @NonNull final JSONObject control,
                         @NonNull final JSONObject metadata) throws SafetyUtil.ConstructionException
        {
            super(json, control, metadata);

            // The superclass runs first, so a missing-field exception takes precedence. A name
            // such as "EVG_banner" lowercases to "evg_banner" and is rejected.
            if (targetName.toLowerCase(Constants.usLocale).startsWith("evg"))
                throw new SafetyUtil.ConstructionException(2000, TAG, null,
                        "Dropping Data Campaign intended for internal target: " + targetName);
        }

    }

    /**
     * In-App Message, for internal targets in the global context.
     */
    public static final class InternalCampaign extends Campaign
    {
        public InternalCampaign(@NonNull final JSONObject json, @NonNull final JSONObject control) throws SafetyUtil.ConstructionException
        {
            // The control object is passed again as metadata, so metadata equals the control data
            // for these campaigns.
            super(json, control, control);

            if (!targetName.toLowerCase(Constants.usLocale).startsWith("evg"))
                throw new SafetyUtil.ConstructionException(2000, TAG, null,
                        "Dropping In-App Message for external target: " + targetName);
            // The routing id must be exactly "Global", matched case-sensitively. Any other value
            // rejects the campaign.
            if (!"Global".equals(routingId))
                throw new SafetyUtil.ConstructionException(2000, TAG, null,
                        "Dropping In-App Message for non-global contextId: " + routingId);
        }
    }
}
