package app.melvalor.core;

import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.Persistence;
import app.util.StringUtil;

import com.melvalor.android.internal.util.SafetyUtil;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds layered configuration values.
 */
public final class Config
{
    /**
     * Constructor.
     */
    public Config()
    {
        // Builtin layer, with the update timestamp 0.
        final JSONObject builtins = new JSONObject();
        // The builtin layer carries timestamp 0, so any layer written later has a greater
        // "__updated".
        JsonUtil.putValue(builtins, "__updated", (long) 0);

        JsonUtil.putValue(builtins, "usePushNotifications", false);
        JsonUtil.putValue(builtins, "disable", false);
        JsonUtil.putValue(builtins, "trackForeground", true);
        JsonUtil.putValue(builtins, "trackBackground", true);
        JsonUtil.putValue(builtins, "trackLaunch", true);
        JsonUtil.putValue(builtins, "trackInstallUpgrade", true);
        JsonUtil.putValue(builtins, "trackOrientation", false);
        JsonUtil.putValue(builtins, "callHandlersSafely", false);
        JsonUtil.putValue(builtins, "port", 443);
        JsonUtil.putValue(builtins, "protocol", "https");
        JsonUtil.putValue(builtins, "configMaxAge", 120);
        JsonUtil.putValue(builtins, "testExperienceTimeout", 30 * 60);
        JsonUtil.putValue(builtins, "delayOnResume", 0);
        JsonUtil.putValue(builtins, "useCDN", true);
        JsonUtil.putValue(builtins, "timeOnPageTimeout", 2 * 60);
        JsonUtil.putValue(builtins, "maxScreens", 50);
        JsonUtil.putValue(builtins, "maxEventsInQueue", 1000);
        JsonUtil.putValue(builtins, "campaignDispatchTimeout", 5);
        // The value is in seconds and is read by Campaign when a campaign has no ttl of its own.
        JsonUtil.putValue(builtins, "campaignTTL", 5 * 60);     // 5 minutes
        JsonUtil.putValue(builtins, "eventThrottleLimit", 50);
        JsonUtil.putValue(builtins, "eventThrottleInterval", 10);
        JsonUtil.putValue(builtins, "contextChecksAppState", true);
        JsonUtil.putValue(builtins, "appStateThreshold", 0.3);
        JsonUtil.putValue(builtins, "appStateUseTrim", true);
        JsonUtil.putValue(builtins, "uiAnimAcrossActivities", true);
        JsonUtil.putValue(builtins, "uiUseRawCoords", true);
        JsonUtil.putValue(builtins, "uiUseDisplayFrame", true);
        JsonUtil.putValue(builtins, "uiUseDisplaySize", true);
        JsonUtil.putValue(builtins, "velMaxSamples", 20);
        JsonUtil.putValue(builtins, "velLookbackInterval", 0.1);
        JsonUtil.putValue(builtins, "connectTimeout", 15d);
        JsonUtil.putValue(builtins, "readTimeout", 30d);
        JsonUtil.putValue(builtins, "designerAlertTime", 3d);
        this.layers[LAYER_BUILTIN] = builtins;

        // Start with empty layers for the others.
        this.layers[LAYER_CLIENT] = new JSONObject();
        this.layers[LAYER_SDK] = new JSONObject();
        this.layers[LAYER_SERVER] = new JSONObject();
        // The uber layer is never saved, so it lasts only as long as this object.
        this.layers[LAYER_UBER] = new JSONObject();

        // Read the saved client, sdk and server layers (if any).
        final String savedString = Persistence.read("Melvalor-config");
        JSONObject saved;
        if (savedString != null)
        {
            // An empty saved string is logged like a parse failure, and all layers keep their
            // defaults.
            if (!StringUtil.isNotEmpty(savedString))
            {
                LogUtil.log(2000, "JSONUtil", null, "JSONObject: string null/empty");
                saved = null;
            }
            else
            {
                try
                {
                    saved = new JSONObject(savedString);
                }
                catch (final Exception x)
                {
                    LogUtil.log(2000, "JSONUtil", x, "JSONObject: Couldn't deserialize : ", savedString);
                    saved = null;
                }
            }
        }
        else
        {
            saved = null;
        }
        if (saved != null)
        {
            // Same keys as used when saving.
            final JSONObject client = JsonUtil.getJsonObject(saved, "client");
            // Each saved layer replaces its default only when present and an object, so one
            // missing layer does not discard the others.
            if (client != null) layers[LAYER_CLIENT] = client;
            final JSONObject sdk = JsonUtil.getJsonObject(saved, "sdk");
            if (sdk != null) layers[LAYER_SDK] = sdk;
            final JSONObject server = JsonUtil.getJsonObject(saved, "server");
            if (server != null) layers[LAYER_SERVER] = server;
        }

        // If no anon id exists, generate a new one and save it.
        final String anonId = (String) getLayerValue(String.class, "__anonId", LAYER_SDK, false);
        if (anonId != null)
        {
            this.anonId = anonId;
        }
        else
        {
            this.anonId = UUID.randomUUID().toString();
            JsonUtil.putValue(layers[LAYER_SDK], "__anonId", this.anonId);
            LogUtil.log(3000, TAG, null, "Generated anon id: ", this.anonId);
            // The save is deferred through SafetyUtil.runOnUiThread instead of being called in the
            // constructor, because save() asserts the main thread.
            SafetyUtil.runOnUiThread(new SafetyUtil.SafeRunnable()
            {
                @Override public final void runSafely() { save(); }
            });
        }
    }

    // ******************** value accessors

    @MainThread
    @Nullable
    public final Boolean getBoolean(@NonNull final String key)
    {
        return getValue(key, Boolean.class, true);
    }

    @MainThread
    @Nullable
    public final Double getDouble(@NonNull final String key)
    {
        final Number value = getValue(key, Number.class, true);
        return value == null ? null : value.doubleValue();
    }

    public final boolean isLayerEmpty(final int layer)
    {
        // Out-of-range layer numbers count as empty rather than throwing.
        return layer < 0 || layer >= layers.length || layers[layer].length() == 0;
    }

    @MainThread
    @Nullable
    public final Integer getInteger(@NonNull final String key)
    {
        final Number value = getValue(key, Number.class, true);
        return value == null ? null : value.intValue();
    }

    /**
     * Gets the value of a key by searching through the layers.
     *
     * @param key key to find
     * @param typeClass type of value requested
     * @param isUI {@code true} if the method is called from the UI thread. When this parameter is {@code true}
     *     we enforce the ability to call only from the UI thread.
     * @return the value of the key
     */
    @Nullable
    public final <T> T getValue(final String key, final Class<T> typeClass, final boolean isUI)
    {
        if (isUI) SafetyUtil.assertMainThread();
        if (!StringUtil.isNotEmpty(key))
            return null;

        // Search from the highest layer down; the first value found wins.
        for (int layer = layers.length - 1; layer >= 0; layer--)
        {
            // A value of the wrong type is skipped by returning null, so a lower layer's value of
            // the right type can still be used.
            final Object value = getLayerValue(typeClass, key, layer, isUI);
            if (value != null)
                return (T) value;
        }

        return null;
    }

    private static final int LAYER_BUILTIN = 0, LAYER_CLIENT = 1, LAYER_SDK = 2, LAYER_SERVER = 3, LAYER_UBER = 4;

    /**
     * Gets the value of a key on a specific layer.
     *
     * @param typeClass type of value requested
     * @param key       key to find
     * @param layer     layer whose value is to be retrieved
     * @param isUI      {@code true} if the method is called from the UI thread. When this parameter is {@code true}
     *                  we enforce the ability to call only from the UI thread.
     * @return the value of the key
     */
    @Nullable
    public final Object getLayerValue(Class typeClass, String key, int layer, boolean isUI)
    {
        if (isUI) SafetyUtil.assertMainThread();
        if (!StringUtil.isNotEmpty(key) || layer < 0 || layer >= layers.length)
            return null;

        return JsonUtil.getTypedValue(typeClass, key, layers[layer]);
    }

    // ******************** config file management

    /**
     * Sanitizes a JSONObject given for copying into a configuration layer.
     *
     * @param jsonObject object to sanitize
     * @param layer layer the object is meant for, used in the log
     * @return sanitized copy of a JSONObject
     */
    @Nullable
    public static JSONObject sanitizeLayer(@NonNull final JSONObject jsonObject, final int layer)
    {
        // Make a shallow copy of the object.
        JSONObject copy;
        // The parameter is marked non-null, yet null is handled and returns null.
        if (jsonObject != null)
        {
            final JSONArray names = jsonObject.names();
            if (names == null)
            {
                // An object with no keys is returned itself rather than copied.
                copy = jsonObject;
            }
            else
            {
                try
                {
                    final int length = names.length();
                    final String[] keyNames = new String[length];
                    for (int i = 0; i < length; i++)
                        keyNames[i] = names.optString(i);
                    // The copy is shallow, so nested objects and arrays are shared with the
                    // caller's object.
                    copy = new JSONObject(jsonObject, keyNames);
                }
                catch (final Exception x)
                {
                    LogUtil.log(2000, "JSONUtil", x, "JSONObject: Error making shallow copy of ", jsonObject.toString());
                    copy = null;
                }
            }
        }
        else
        {
            copy = null;
        }
        if (copy == null)
            return null;

        // Remove any attributes that are not valid.
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext())
        {
            final String key = keys.next();
            final Object value = JsonUtil.getValue(copy, key);
            final Class type = value == null ? null : value.getClass();
            final boolean valid = StringUtil.isNotEmpty(key) && (value != null) &&
                    (
                            value == JSONObject.NULL ||
                            type.equals(String.class) ||        // string
                            type.equals(Long.class) ||          // date
                            type.equals(Double.class) ||        // double
                            type.equals(Integer.class) ||       // integer
                            type.equals(Boolean.class) ||       // bool
                            type.equals(JSONObject.class) || // map
                            type.equals(JSONArray.class)        // array
                    );

            if (!valid)
            {
                LogUtil.log(2000, TAG, null, "Filter rejecting entry: layer ", Integer.toString(layer), " key ", key, " value ", value == null ? null : value.toString());
                copy.remove(key);
            }
        }
        return copy;
    }

    /**
     * Replaces a layer with a sanitized copy of the given JSONObject.
     * @param jsonObject JSONObject to use as source
     * @param layer the target layer of the replace (client, server, uber)
     */
    @SuppressLint("SwitchIntDef")
    @MainThread
    public final void replaceLayer(@NonNull final JSONObject jsonObject, final int layer)
    {
        SafetyUtil.assertMainThread();

        // Only a few layers can be replaced directly.
        switch (layer)
        {
            // The sdk layer cannot be replaced, which keeps the anon id stored in it from being
            // wiped.
            case LAYER_CLIENT: case LAYER_SERVER: case LAYER_UBER: break;
            default: LogUtil.log(2000, TAG, null, "Ignoring attempt to replace layer ", Integer.toString(layer)); return;
        }

        // Replace the whole layer, with timestamp.
        final JSONObject saneObject = sanitizeLayer(jsonObject, layer);
        if (saneObject != null)
        {
            // The timestamp is stamped after sanitizing, so a caller-supplied "__updated" is
            // overwritten.
            JsonUtil.putValue(saneObject, "__updated", System.currentTimeMillis());
            this.layers[layer] = saneObject;
            // Replacing the uber layer still calls save, although serialize never writes that
            // layer.
            save();
        }
    }

    @MainThread
    public final void save()
    {
        SafetyUtil.assertMainThread();

        final String staticSettings = serialize();

        LogUtil.log(4000, TAG, null, "Saving: ", staticSettings);
        Persistence.write("Melvalor-config", staticSettings);
    }

    /**
     * Serializes the client, sdk and server layers for storage.
     *
     * @return serialized client, sdk and server layers
     */
    @NonNull
    private String serialize()
    {
        final JSONObject persistence = new JSONObject();
        JsonUtil.putValue(persistence, "client", layers[LAYER_CLIENT]);
        JsonUtil.putValue(persistence, "sdk", layers[LAYER_SDK]);
        JsonUtil.putValue(persistence, "server", layers[LAYER_SERVER]);
        return persistence.toString();
    }

    /**
     * Merges JSONObject into a layer
     * @param jsonObject JSONObject to use as source
     * @param layer the target layer of the merge (sdk, server, uber)
     */
    @SuppressLint("SwitchIntDef")
    @MainThread
    public final void mergeLayer(@NonNull final JSONObject jsonObject, final int layer)
    {
        SafetyUtil.assertMainThread();

        // Only a few layers can be merged directly.
        switch (layer)
        {
            // The client layer can only be replaced, never merged.
            case LAYER_SDK: case LAYER_SERVER: case LAYER_UBER: break;
            default: LogUtil.log(2000, TAG, null, "Ignoring attempt to set layer ", Integer.toString(layer)); return;
        }

        // Merge the attributes of the new layer with the old one, and add a timestamp.
        final JSONObject saneObject = sanitizeLayer(jsonObject, layer);
        if (saneObject != null)
        {
            JsonUtil.putValue(saneObject, "__updated", System.currentTimeMillis());
            // A merge overwrites only the keys present in the new object; the other keys stay.
            JsonUtil.putAll(layers[layer], saneObject);
            save();
        }
    }

    /**
     * Resets the last server update time to 0 if it is set, and clears the server layer's __lastModified.
     */
    @MainThread
    public final void resetServerTimestamp()
    {
        SafetyUtil.assertMainThread();
        SafetyUtil.assertMainThread();

        // If the timestamp is set, reset it to zero.
        Long update = null;
        // Always true with five layers; the check only guards against the array shrinking.
        if (LAYER_SERVER < layers.length)
            update = (Long) JsonUtil.getTypedValue(Long.class, "__updated", layers[LAYER_SERVER]);
        if (update != null)
            JsonUtil.putValue(layers[LAYER_SERVER], "__updated", 0L);

        // If the layer exists, clear its __lastModified.
        if (layers[LAYER_SERVER] != null)
            JsonUtil.putValue(layers[LAYER_SERVER], "__lastModified", null);
    }

    // ******************** fields

    public final JSONObject layers[] = new JSONObject[5];

    /** Anonymous id, kept in the sdk layer. */
    @NonNull public final String anonId;

    private static final String TAG = "Config";
}
