/*
 * Reads an experience id, product ids and a test flag from a notification Intent. When an
 * experience id is present, it records one click stat of type "e" through trackStats. Product ids
 * arrive as a JSON array string and are attached as piks only when parsing gives a non-empty
 * array. The evg-eid extra is removed at the end whether or not a click was tracked, so running
 * the task again on the same intent records nothing.
 */
package app.melvalor.core;

import android.content.Intent;

import com.melvalor.android.internal.util.SafetyUtil;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Record stats from a Notification click
 */
public final class NotificationClickTask extends SafetyUtil.SafeRunnable {
    public final ContextTracker tracker;
    public final Intent intent;

    public NotificationClickTask(ContextTracker tracker, Intent intent) {
        this.tracker = tracker;
        this.intent = intent;
    }

    @Override
    public final void runSafely() {
        final String experienceId = intent.getStringExtra("evg-eid");
        final String productIds = intent.getStringExtra("evg-piks");
        // Only the presence of the extra counts; its value is ignored.
        final boolean fromTestZone = intent.hasExtra("evg-t");

        // trackStats asserts the main thread too, so this task must be posted there.
        SafetyUtil.assertMainThread();

        //process experience if provided
        if (StringUtil.isNotEmpty(experienceId)) {
            //track the click
            final JSONObject stats = new JSONObject();
            JsonUtil.putValue(stats, "id", experienceId);
            JsonUtil.putValue(stats, "type", "e");
            if (StringUtil.isNotEmpty(productIds)) {
                final JSONArray pikArray = JsonUtil.parseJsonArray(productIds);
                if (pikArray != null && pikArray.length() > 0) {
                    JsonUtil.putValue(stats, "piks", pikArray);
                }
            }
            JsonUtil.putValue(stats, "stat", "c");

            final JSONArray statData = new JSONArray();
            statData.put(stats);

            LogUtil.log(3000, "Notification", null, "Found ", fromTestZone ? "test" : "", " experience [", experienceId, "], tracking click");
            tracker.trackStats(statData, fromTestZone);
        }

        intent.removeExtra("evg-eid");
    }
}
