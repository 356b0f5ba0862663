/*
 * Pairs a String key with a value of type V in final fields.
 */
package app.session;

public final class KeyValuePair<V> {

    public final String key;
    public final V value;

    public KeyValuePair(final String key, final V value) {
        this.key = key;
        this.value = value;
    }
}
