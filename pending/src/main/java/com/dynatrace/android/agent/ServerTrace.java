/*
 * Records an event's type and data, stamped at construction with the creating thread's id and the
 * next number from the shared Logger2.sequenceCounter. toString joins these fields, a tag and the
 * timestamp into one underscore-separated string, and needs info to be non-null.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.data.EventData;

import tracing.Logger2;

public final class ServerTrace {
    public final int type;
    public final EventData info;
    public final String tag;
    public final long timestamp;
    public final long threadId;
    public final int sequence;

    public ServerTrace(final long tstamp, final int evtype, final EventData data) {
        tag = AgentConstants.traceTag;
        timestamp = tstamp;
        threadId = Thread.currentThread().getId();
        sequence = Logger2.sequenceCounter.getAndIncrement();
        type = evtype;
        info = data;
    }

    @Override
    public String toString() {
        return "MT_3_" + type + "_" + info.primaryId + "_" + info.secondaryId + "-" + 0 + "_" +
               tag + "_" + timestamp + "_" + threadId + "_" + sequence;
    }
}
