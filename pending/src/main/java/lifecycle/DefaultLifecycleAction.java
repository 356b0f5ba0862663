/*
 * Declares a final LifecycleActionCallback implementation that adds no members of its own.
 */
package lifecycle;

public final class DefaultLifecycleAction implements LifecycleActionCallback {
}
