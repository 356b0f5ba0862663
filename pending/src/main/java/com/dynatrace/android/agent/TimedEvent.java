/*
 * A BaseEvent subtype that passes every constructor argument straight to BaseEvent and adds no
 * state or behavior of its own.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.data.EventData;

public final class TimedEvent extends BaseEvent {
    public TimedEvent(final String name, final int parentId, final EventType eventType, final long startTime,
               final EventData eventData, final int correlationId, final boolean sessionSpecific) {
        super(name, parentId, eventType, startTime, eventData, correlationId, sessionSpecific);
    }
}
