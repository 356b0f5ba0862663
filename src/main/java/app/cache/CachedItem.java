package app.cache;

/**
 * Common interface for items that can be cached
 */
public interface CachedItem {

    /**
     * @return Item payload
     */
    Object getPayload();

    /**
     * @return Item key
     */
    String getCacheKey();
}
