/*
 * Collection helper in which a null collection counts as empty.
 */
package com.synevo.util;

import java.util.Collection;

public class PapyrusUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
