package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-returning wrappers around org.json accessors, plus deep equality that ignores key order
 * inside objects.
 */
public final class JsonUtil {
    /**
     * Returns null for an index out of range or a non-object item instead of throwing.
     */
    @Nullable
    public static JSONObject getJsonObjectAt(@NonNull JSONArray jsonArray, int index) {
        try {
            return jsonArray.getJSONObject(index);
        } catch (Exception arrayException) {}
        return null;
    }

    public static void addJsonObject(@NonNull JSONArray jsonArray, @NonNull JSONObject jsonObject) {
        try {
            jsonArray.put(jsonObject);
        } catch (Exception jsonArrayException) {
            LogUtil.log(2000,
                    "JSONUtil",
                    jsonArrayException,
                    "JSONArray: Error putting ",
                    jsonObject.toString());
        }
    }

    @Nullable
    public static Object getValue(@NonNull JSONObject jsonObject, @NonNull String key) {
        try {
            return jsonObject.get(key);
        } catch (Exception jsonException) {}
        return null;
    }

    @Nullable
    public static Double getDouble(@NonNull JSONObject jsonObject, @NonNull String key) {
        try {
            return jsonObject.getDouble(key);
        } catch (Exception jsonException) {}
        return null;
    }

    @Nullable
    public static Integer getInt(@NonNull JSONObject jsonObject, @NonNull String key) {
        try {
            return jsonObject.getInt(key);
        } catch (Exception jsonException) {}
        return  null;
    }

    @Nullable
    public static JSONObject getJsonObject(@NonNull JSONObject jsonObject, @NonNull String key) {
        try {
            return jsonObject.getJSONObject(key);
        } catch (Exception jsonException) {}
        return null;
    }

    @Nullable
    public static String getString(@NonNull JSONObject jsonObject, @NonNull String key) {
        try {
            return jsonObject.getString(key);
        } catch (Exception jsonException) {}
        return null;
    }

    @Nullable
    public static JSONArray parseJsonArray(@NonNull String jsonArrayString) {
        if (!StringUtil.isNotEmpty(jsonArrayString)) {
            LogUtil.log(2000, "JSONUtil", null, "JSONArray: string null/empty");
            return null;
        }
        try {
            return new JSONArray(jsonArrayString);
        } catch (Exception jsonArrayException) {
            LogUtil.log(2000,
                    "JSONUtil",
                    jsonArrayException,
                    "JSONArray: Couldn't deserialize : ",
                    jsonArrayString);
        }
        return null;
    }

    /**
     * Compares arrays element by element in order, recursing into nested arrays and objects; two
     * null arrays count as equal.
     */
    public static boolean isJsonArrayEqual(@Nullable JSONArray a, @Nullable JSONArray b) {
        // Shortcut, same pointer (or both null)
        if (a == b) {return true;}
        // a or b is null
        if (a == null || b == null) {return false;}
        // Shortcut, reduces deep checks if identical (same size and same order)
        if (a.equals(b)) {return true;}

        // Check for same number of items
        if (a.length() != b.length()) {return false;}
        // For each array item, recursive check
        for (int index = 0; index < a.length(); index++) {
            // A failed read leaves the value null, so it is then compared as a null entry.
            Object aValue = null;
            try {
                aValue = a.get(index);
            } catch (Exception jsonArrayException) {}
            Object bValue = null;
            try {
                bValue = b.get(index);
            } catch (Exception jsonArrayException) {}
            // Shortcut, same contents pointer (or both null)
            if (aValue == bValue) {continue;}
            if (aValue == null || bValue == null) {
                // One value is null
                return false;
            }
            if (aValue instanceof JSONObject && bValue instanceof JSONObject) {
                // Two JSONObjects, recursive determine if equal
                if (!isJsonObjectEqual((JSONObject) aValue, (JSONObject) bValue)) {
                    return false;
                }
            } else if (aValue instanceof JSONArray && bValue instanceof JSONArray) {
                // Two JSONArrays, recursive determine if equal
                if (!isJsonArrayEqual((JSONArray) aValue, (JSONArray) bValue)) {
                    return false;
                }
            } else {
                // Not containers, just directly check if equal
                if (!aValue.equals(bValue)) {
                    return false;
                }
            }
        }
        // Passed all checks
        return true;
    }

    /**
     * Objects are equal when they have the same key count and every key of a maps to an equal
     * value in b, whatever the key order.
     */
    public static boolean isJsonObjectEqual(@Nullable JSONObject a, @Nullable JSONObject b) {
        // Shortcut, same pointer (or both null)
        if (a == b) {return true;}
        // a or b is null
        if (a == null || b == null) {return false;}
        // Shortcut, reduces deep checks if JSONObjects are identical
        if (a.equals(b)) {return true;}

        // Check for same number of items
        if (a.length() != b.length()) {return false;}
        // For each item key from a, directly get item from b for same checks
        Iterator<String> keyIterator = a.keys();
        while (keyIterator.hasNext()) {
            // Get the current key, then directly the value for current key of a and b
            String key = keyIterator.next();
            Object aValue = getValue(a, key);
            // A key missing from b yields null and fails the next check unless a's value is also
            // null.
            Object bValue = getValue(b, key);
            // Shortcut, same contents pointer (or both null)
            if (aValue == bValue) {continue;}
            if (aValue == null || bValue == null) {
                // One value is null, thus JSONObjects not equal
                return false;
            }
            if (aValue instanceof JSONObject && bValue instanceof JSONObject) {
                // Two JSONObjects, recursive determine if equal
                if (!isJsonObjectEqual((JSONObject) aValue, (JSONObject) bValue)) {
                    return false;
                }
            } else if (aValue instanceof JSONArray && bValue instanceof JSONArray) {
                // Two JSONArrays, defer to recursive method to determine if equal
                if (!isJsonArrayEqual((JSONArray) aValue, (JSONArray) bValue)) {
                    return false;
                }
            } else {
                // Not containers, just directly check if equal
                if (!aValue.equals(bValue)) {
                    return false;
                }
            }
        }
        // Passed all checks, JSONObjects are equal
        return true;
    }

    /**
     * Returns the value only when it is an instance of type or of a subclass of it, and null
     * otherwise, so Integer.class will not match a Long value.
     */
    @Nullable
    public static Object getTypedValue(@NonNull Class<?> type,
                                       @NonNull String key,
                                       @NonNull JSONObject in) {
        if (!StringUtil.isNotEmpty(key) || in == null) {
            return null;
        }
        Object any = getValue(in, key);
        return any != null &&
                (any.getClass().equals(type) || type.isAssignableFrom(any.getClass())) ?
                any :
                null;
    }

    /**
     * Empty keys are skipped with a warning; put errors are logged and swallowed, so a failed put
     * leaves the object as it was.
     */
    public static void putValue(@NonNull JSONObject jsonObject, @NonNull String key, @Nullable Object value) {
        if (!StringUtil.isNotEmpty(key)) {
            LogUtil.log(2000,
                    "JSONUtil",
                    null,
                    "JSONObject: Not allowing inserting null/empty key for value [",
                    value == null ? null : value.toString(),
                    "]");
            return;
        }
        try {
            jsonObject.put(key, value);
        } catch (Exception jsonException) {
            LogUtil.log(2000,
                    "JSONUtil",
                    jsonException,
                    "JSONObject: Error inserting [",
                    key,
                    "] into value [",
                    value == null ? null : value.toString(),
                    "]");
        }
    }

    // Copies every key and value of fromObject into toObject
    public static void putAll(@NonNull JSONObject toObject, @NonNull JSONObject fromObject) {
        if (toObject == null || fromObject == null) {
            LogUtil.log(2000,
                    "JSONUtil",
                    null,
                    "JSONObject: Put all: ",
                    (toObject == null) ? "toObject null " : "",
                    (fromObject == null) ? "fields null" : "");
            return;
        }
        // Keys already in toObject are overwritten by the values from fromObject.
        Iterator<String> keyIterator = fromObject.keys();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            putValue(toObject, key, getValue(fromObject, key));
        }
    }
}
