/*
 * Wraps two SQLite helpers and reads, prunes and records rows of an Events table through the first
 * one. The constructor creates both helpers and gives the primary helper three precompiled delete
 * statements, so they exist before any expiry or trimming runs through it. fetchEvents reads rows
 * in group order and returns the event segments of one group, kept within a total size limit, as
 * an EventBatch whose lastId and complete flag show where the read stopped. deleteSession,
 * deleteExpired and saveBatch catch database errors and log them only when q_2.a is set.
 */
package app.events;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dynatrace.android.agent.conf.ServerConfiguration;
import com.dynatrace.android.agent.e.a_2;
import com.dynatrace.android.agent.q_2;

import payload.EventPayload;
import logging.Logger2;

import tracking.EventEntry;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 *  Data access class, backed by SQLite.
 */
public final class EventStore {
    public static final String TAG;
    /**
     * Primary helper, which also holds the precompiled statements assigned in the constructor.
     */
    public final DatabaseHelper database;
    public final SecondaryDatabaseHelper secondaryDatabase;

    static {
        // reads the debug flag so that its holder is initialised before the tag
        boolean debugEnabled = q_2.a;
        TAG = "dtxDataAccessObject";
    }

    public EventStore(Context context) {
        // The helper is created first because the three statements below are compiled on its
        // writable database.
        this.database = new DatabaseHelper(context, "DTXDb", null, 10);
        // precompiled statements used by the helper for expiry and trimming
        database.deleteExpiredStatement = database.getWritableDatabase().compileStatement("DELETE FROM Events WHERE session_start + event_start < ?");
        // Same cutoff as the statement above, but rows whose event_id equals SESSION_EVENT_ID
        // survive; the constant is concatenated into the SQL text rather than bound.
        database.deleteExpiredKeepSessionStatement = database.getWritableDatabase()
                .compileStatement("DELETE FROM Events WHERE session_start + event_start < ? AND event_id <> " + DatabaseHelper.SESSION_EVENT_ID);
        // Binds event_id twice and then a count, and deletes rows of that event_id except the
        // newest count by session_start + event_start; with a count of 5 and 8 such rows, the 3
        // oldest go.
        database.trimEventsStatement = database.getWritableDatabase()
                .compileStatement("DELETE FROM Events WHERE event_id= ? AND id NOT IN (SELECT id FROM Events WHERE event_id= ? ORDER BY (session_start + event_start) DESC LIMIT ?)");
        this.secondaryDatabase = new SecondaryDatabaseHelper(context, "DTXDbP", null, 1);
    }

    /**
     * Generate a random ID built from three shifted random values.
     * @return Random ID
     */
    public static long randomId() {
        long rnd = 0;
        for (int i = 0; i < 3; i++) {
            // Each term is 0 to 65535 shifted by 0, 8 or 16 bits, so the sum is never negative and
            // at most 65535 × (1 + 256 + 65536) = 4,311,744,255.
            rnd += Double.valueOf(Math.random() * 65536).longValue() << (i * 8);
        }
        return rnd;
    }

    public final synchronized void deleteSession(long vid, long sn){
        try {
            SQLiteDatabase db = database.getWritableDatabase();
            // Removes every row of that visitor and session, whatever its sequence number or
            // server.
            db.delete("Events", "visitor_id= ? AND session_id= ?",
                    new String[]{String.valueOf(vid), String.valueOf(sn)});
        }catch (Exception e){
            // The failure is swallowed, so the caller cannot tell whether any rows were removed.
            if (q_2.a){
                Logger2.error(TAG, "Database error.", e);
            }
        }
    }

    public final synchronized void deleteExpired(long currentTime, boolean excludeSessionEvent) {
        // The cutoff is a fixed offset before currentTime; for example, currentTime 1,000,000
        // gives a cutoff of 460,000.
        long expiry = currentTime - 540000L;
        try{
            database.deleteExpiredEvents(expiry,excludeSessionEvent);
        }catch (Exception e){
            if (q_2.a){
                Logger2.warning(TAG, "Database error.", e);
            }
        }
    }

    public final synchronized void saveBatch(EventBatch batch) {
        try {
            // Only the four group keys and lastId are passed; the batch's events payload and
            // complete flag are not.
            database.insertEvents(batch.visitorId, batch.sessionId, batch.sequenceNr, batch.serverId, batch.lastId);
        }catch (Exception e){
            if (q_2.a){
                Logger2.error(TAG, "Database error.", e);
            }
        }
    }

    public final EventBatch fetchEvents(long totalPayloadLimit, a_2 segmentFactory) {
        String[] columns = new String[]{
                "id", "visitor_id", "session_id",
                "sequence_nr", "basic_segment", "event_segment",
                "event_id", "session_start", "event_start", "multiplicity",
                "server_id", "app_id", "sr_param"};
        SQLiteDatabase readable = database.getReadableDatabase();
        // A distinct query sorted by the group keys and then by id, so the rows of one group come
        // together in id order; rows with a negative id are skipped.
        Cursor cursor = readable.query(true, "Events", columns,
                "id >= 0", null, null, null,
                "visitor_id ASC, session_id ASC, sequence_nr ASC, server_id ASC, id ASC", null);
        if (cursor == null) {
            if (q_2.a) {
                Logger2.info(TAG, "null cursor for fetchEvents");
            }
            // A null result means either no cursor or, at the next return, an empty table.
            return null;
        }
        boolean moreData = true;
        moreData = cursor.moveToFirst();
        if (!moreData) {
            cursor.close();
            return null;
        }
        int idIdx = cursor.getColumnIndexOrThrow("id");
        int vidIdx = cursor.getColumnIndexOrThrow("visitor_id");
        int snIdx = cursor.getColumnIndexOrThrow("session_id");
        int seqIdx = cursor.getColumnIndexOrThrow("sequence_nr");
        int basicSegIdx = cursor.getColumnIndexOrThrow("basic_segment");
        int eventSegIdx = cursor.getColumnIndexOrThrow("event_segment");
        int eventIdIdx = cursor.getColumnIndexOrThrow("event_id");
        int sessionStartIdx = cursor.getColumnIndexOrThrow("session_start");
        int timeIdx = cursor.getColumnIndexOrThrow("event_start");
        int multiIdx = cursor.getColumnIndexOrThrow("multiplicity");
        int serverIdx = cursor.getColumnIndexOrThrow("server_id");
        int srIdx = cursor.getColumnIndexOrThrow("sr_param");
        long lastId = -1;
        int chainSize = 0;
        long vid = 0;
        long sn = 0;
        int seq = 0;
        int server = 0;
        final ArrayList<String> eventSegments = new ArrayList<String>();
        String basicSegment = null;
        do {
            long tmpVid = cursor.getLong(vidIdx);
            long tmpSn = cursor.getLong(snIdx);
            int tmpSeq = cursor.getInt(seqIdx);
            String tmpEventSegment = cursor.getString(eventSegIdx);
            int tmpEventId = cursor.getInt(eventIdIdx);
            int tmpServerId = cursor.getInt(serverIdx);
            long tmpSessionStart;
            int tmpMultiplicity;
            // A null basicSegment marks the first row, which fixes the group keys for the whole
            // batch.
            if (basicSegment == null) {
                tmpSessionStart = cursor.getLong(sessionStartIdx);
                tmpMultiplicity = cursor.getInt(multiIdx);
                String sr = null;
                if (!cursor.isNull(srIdx)) {
                        sr = cursor.getString(srIdx);
                }
                String tmpBasicSegment = cursor.getString(basicSegIdx);
                // The result of segmentFactory.a, built from this first row's session_start,
                // multiplicity and sr_param, is appended; later rows' values for these columns are
                // never read.
                tmpBasicSegment += segmentFactory.a(tmpSessionStart, tmpMultiplicity, sr);
                vid = tmpVid;
                sn = tmpSn;
                seq = tmpSeq;
                basicSegment = tmpBasicSegment;

                server = tmpServerId;

                // The first row counts its basic segment, plus one, plus its event segment, and is
                // kept even if that total already exceeds totalPayloadLimit.
                chainSize += basicSegment.length() + 1;
                chainSize += tmpEventSegment.length();
                eventSegments.add(tmpEventSegment);

                lastId = cursor.getLong(idIdx);
            } else {
                // Each later row adds one plus its segment length; with a limit of 20, a
                // 10-character basic segment and event segments of 4, 3 and 2, the totals are 15,
                // 19 and 22, so the third segment is left out.
                chainSize += 1;
                chainSize += tmpEventSegment.length();
                // stop at the first event of another group or one that exceeds the limit
                if (vid != tmpVid || sn != tmpSn || seq != tmpSeq || server != tmpServerId || chainSize > totalPayloadLimit) {
                    // Breaking leaves moreData true, so complete is false, and lastId still names
                    // the last kept row.
                    break;
                }
                eventSegments.add(tmpEventSegment);

                lastId = cursor.getLong(idIdx);
            }
        } while ((moreData = cursor.moveToNext()));

        cursor.close();
        // the batch is complete only when every row of the cursor was read
        return new EventBatch(vid, sn, seq, server, lastId, new EventPayload(basicSegment, eventSegments), !moreData);
    }

    public final synchronized void cleanupByConfiguration(LinkedList<EventEntry> eventList, ServerConfiguration serverConfig) {
        // Runs unconditionally and outside the try, so its exceptions reach the caller.
        database.removeStaleEvents(eventList);
        if (serverConfig.a()) {
            boolean hasSessionEvent = false;
            // The scan stops at the first session event; an empty list skips the deletion.
            for (int i = 0; i < eventList.size(); i++) {
                if (eventList.get(i).eventId == DatabaseHelper.SESSION_EVENT_ID) {
                    hasSessionEvent = true;
                    break;
                }
            }
            if (hasSessionEvent) {
                try {
                    // Called at most once per invocation, with the session event id and
                    // serverConfig.e; a failure is only logged.
                    database.deleteByConfiguration(DatabaseHelper.SESSION_EVENT_ID, serverConfig.e);
                } catch (Exception e) {
                    if (q_2.a) {
                        Logger2.error(TAG, "Database error.", e);
                    }
                }
            }
        }
    }
}
