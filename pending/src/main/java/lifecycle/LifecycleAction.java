/*
 * Declares one named lifecycle action: a fixed start point, a settable end point, a shared active
 * flag, a parent action, and a map of registered events typed by enum T.
 */
package lifecycle;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import action.Action;
import action.LegacyAction;
import event.LifecycleEvent;
import point.MeasurementPoint;

/**
 * Represents a single lifecycle action
 */
public interface LifecycleAction<T extends Enum<T>> {

    void registerEvent(LifecycleEvent<T> lifecycleEvent);

    @Deprecated
    LegacyAction getLegacyParent();

    AtomicBoolean getActive();

    HashMap getLifecycleEvents();

    String getName();

    MeasurementPoint getStartPoint();

    MeasurementPoint getEndPoint();

    void setEndPoint(MeasurementPoint endPoint);

    Action getParentAction();

}
