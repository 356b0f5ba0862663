/*
 * Holds the state of one lifecycle action behind the LifecycleAction interface. A caller fills the
 * public fields of a Builder and passes it to the constructor, which copies them. The event map
 * and the active flag are created fresh for each instance, and the end point stays null until
 * setEndPoint is called. registerEvent turns each event into a measurement point stored in the
 * map.
 */
package lifecycle;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import action.Action;
import action.LegacyAction;
import event.LifecycleEvent;
import point.MeasurementPoint;

public final class LifecycleActionImpl<T extends Enum<T>> implements LifecycleAction<T> {
    public final String name;
    public final HashMap lifecycleEvents;
    public final MeasurementPoint startPoint;
    public final AtomicBoolean active;
    public final Action parentAction;
    public MeasurementPoint endPoint;
    @Deprecated
    public final LegacyAction legacyParent;

    /**
     * Builder has no build method, so the constructor reads its fields directly; any field the
     * caller left unset arrives here as null.
     */
    public LifecycleActionImpl(final Builder builder) {
        this.lifecycleEvents = new HashMap();
        this.active = new AtomicBoolean(false);
        this.name = builder.name;
        this.startPoint = builder.startPoint;
        this.parentAction = builder.parentAction;
        this.legacyParent = builder.legacyParent;
    }

    /**
     * Returns the flag object itself, so callers change the active state in place; it starts
     * false.
     */
    public AtomicBoolean getActive() {
        return active;
    }

    public MeasurementPoint getStartPoint() {
        return startPoint;
    }

    public LegacyAction getLegacyParent() {
        return legacyParent;
    }

    public HashMap getLifecycleEvents() {
        return lifecycleEvents;
    }

    /**
     * The point is keyed by the event's customInformation, so a second event with the same key
     * replaces the first; HashMap also accepts a null key.
     */
    @Override
    public void registerEvent(final LifecycleEvent<T> lifecycleEvent) {
        this.lifecycleEvents.put(lifecycleEvent.customInformation, new MeasurementPoint(lifecycleEvent.eventName, lifecycleEvent.eventType));
    }

    public MeasurementPoint getEndPoint() {
        return endPoint;
    }


    @Override
    public void setEndPoint(final MeasurementPoint endPoint) {
        this.endPoint = endPoint;
    }

    public String getName() {
        return name;
    }

    public Action getParentAction() {
        return parentAction;
    }

    /**
     * The output leaves out active and legacyParent.
     */
    @Override
    public String toString() {
        return "LifecycleActionImpl{" +
                "name='" + name + '\'' +
                ", startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                ", parentAction=" + parentAction +
                ", lifecycleEvents=" + lifecycleEvents +
                '}';
    }

    public static final class Builder {
        public String name;
        public MeasurementPoint startPoint;
        public Action parentAction;
        @Deprecated
        public LegacyAction legacyParent;
    }

}
