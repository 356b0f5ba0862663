/*
 * Marker interface without methods, typed by the value its listeners handle.
 */
package app.core;

public interface Listener<T> {
}
