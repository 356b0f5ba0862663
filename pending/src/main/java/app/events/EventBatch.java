package app.events;

import payload.EventPayload;

/**
 * Immutable batch of events sharing visitorId, sessionId, sequenceNumber and serverId
 */
public final class EventBatch {
    public final long visitorId;
    public final long sessionId;
    public final int sequenceNr;
    public final int serverId;
    /**
     * Callers can use it as the boundary of rows already placed in this batch.
     */
    public final long lastId; //last id fetched from the db
    public final EventPayload events;
    /**
     * False when fetching stopped on a group change or on the size limit, so more rows remain to
     * fetch.
     */
    public final boolean complete;//true when all stored events were read
    public EventBatch(long visitorId, long sessionId, int sequenceNr, int serverId, long lastId, EventPayload events,boolean complete){
        this.visitorId = visitorId;
        this.sessionId = sessionId;
        this.sequenceNr = sequenceNr;
        this.serverId = serverId;
        this.lastId = lastId;
        this.events = events;
        this.complete = complete;
    }
}
