/*
 * Keeps a timeout queue of events as a delta list: each CalloutSegment's timeout is measured from
 * the segment before it, so the running sum gives each event's position and only the first entry
 * needs adjusting as time passes. Every method except toString locks on the segments list.
 * currentTime and remainingTimeout together decide the offset of a newly added event, and removal
 * folds a segment's delta into its successor so later segments keep their positions.
 */
package com.dynatrace.android.agent;

import java.util.ArrayList;
import logging.Logger2;

public final class CalloutTable
{
    public static final String TABLE_NAME;
    /**
     * Holds CalloutSegment objects in order of cumulative timeout, each storing only its distance
     * from the previous entry.
     */
    public ArrayList segments = new ArrayList();
    public long currentTime;
    public long remainingTimeout;

    static
    {
        boolean debugEnabled = AgentFlags.debugEnabled;

        TABLE_NAME = "dtxCalloutTable";
    }

    /**
     * Adds a {@link BaseEvent} to the callout table. The method calculates the
     * timeout segment for the segment to add and stores it in a list.
     * 
     */
    public void addSegment(BaseEvent event)
    {
        if(event == null) {
            return;
        }

        if (AgentFlags.debugEnabled)
        {
            String key = (new StringBuilder()).append(event.name)
                    .append(event.hashCode()).toString();
            Logger2.i(
                    TABLE_NAME,
                    String.format(
                            "Add segment %s (id=%d pid=%d) currTimeout=%s", new Object[] { 
                                    key, Long.valueOf(event.eventId),
                                    Long.valueOf(event.parentEventId),
                                    Long.valueOf(remainingTimeout) }));
        }
        synchronized (segments)
        {
            // The new event's offset is currentTime minus remainingTimeout, and the loop subtracts
            // each delta until the offset fits. Example: deltas [5, 3] and offset 6. Since 5 < 6,
            // 1 is left; then 3 >= 1, so the second delta becomes 2 and the new segment goes in
            // with 1, giving [5, 1, 2].
            long segmentTimeout = currentTime - remainingTimeout;
            for(int i = 0; i < segments.size(); i++)
            {
                // Inserting in front of this segment means shrinking its delta by the new one, so
                // its cumulative position stays the same.
                if(((CalloutSegment)segments.get(i)).timeout >= segmentTimeout)
                {
                    ((CalloutSegment)segments.get(i)).timeout -= segmentTimeout;
                    segments.add(i, new CalloutSegment(event, segmentTimeout));
                    return;
                }
                segmentTimeout -= ((CalloutSegment)segments.get(i)).timeout;
            }

            // Past every existing segment, the leftover offset becomes the delta of a new last
            // entry.
            segments.add(new CalloutSegment(event, segmentTimeout));
        }
    }

    /**
     * Starts the callout table.
     */
    public void startTimeout()
    {
        synchronized (segments)
        {
            if (segments.size() <= 0)
            {
                // The table is seeded from the current time only when it is empty and has no
                // pending remainder; otherwise the existing state is kept.
                if(remainingTimeout == 0L)
                {
                    remainingTimeout = currentTime;
                } 
            }
        }
    }

    /**
     * Sets the current time.
     */
    public void setCurrentTime(long newTime)
    {
        synchronized (segments)
        {
            if(newTime != currentTime) {
                currentTime = newTime;
                // When the remainder is ahead of the new time, the excess is added to the first
                // delta and the remainder is clamped to newTime. The next offset computed in
                // addSegment then starts from zero.
                if(remainingTimeout > newTime)
                {
                    if(segments.size() > 0) {
                        CalloutSegment cs = (CalloutSegment)segments.get(0);
                        cs.timeout += remainingTimeout - newTime;
                    }
                    
                    remainingTimeout = newTime;
                }
            }
        }
    }
    
    /**
     * Clear the callout table.
     */
    public void clear()
    {
        synchronized (segments)
        {
            segments.clear();
            // Resetting the remainder to 0 lets startTimeout seed it again.
            remainingTimeout = 0L;
        }
    }

    /**
     * Removes the {@link BaseEvent} from the callout table.
     */
    public void removeSegment(BaseEvent event)
    {
        if (event == null)
        {
            return;
        }

        // Matches on the same name-plus-hashCode key that the segment constructor builds; only the
        // first matching segment is removed.
        String key = (new StringBuilder()).append(event.name)
                .append(event.hashCode()).toString();
        synchronized (segments)
        {
            for(int i = 0; i < segments.size(); i++) {
                if(((CalloutSegment)segments.get(i)).id.equals(key))
                {
                    // Passing the removed delta to the next segment keeps later cumulative
                    // timeouts intact. If it was the last segment and no remainder is set, its
                    // delta becomes the remainder.
                    if(i + 1 < segments.size())
                    {
                        ((CalloutSegment)segments.get(i + 1)).timeout += ((CalloutSegment)segments.get(i)).timeout;
                    } else if(remainingTimeout == 0L)
                    {
                        remainingTimeout = ((CalloutSegment)segments.get(i)).timeout;
                    }
                    segments.remove(i);
                    break;
                }
            }
        }
    }


    @Override
    public String toString()
    {
        String rc = android.support.v4.media.session.h_2.i(new StringBuilder(), remainingTimeout, ";");
        for(int i = 0; i < segments.size(); i++) {
            rc = android.support.v4.media.session.h_2.i(androidx.appcompat.graphics.drawable.a_2.k(rc),
                    ((CalloutSegment)segments.get(i)).timeout, ";");
        }

        return rc;
    }

    public final class CalloutSegment
    {
        public CalloutSegment(BaseEvent event, long l)
        {
            // The id is the event name followed by its hashCode, the key removeSegment searches
            // for.
            String key = (new StringBuilder()).append(event.name).append(event.hashCode()).toString();
            id = key;
            timeout = l;
        }

        public final String id;
        public long timeout;

    }
}
