/*
 * Tests a value for content in one call, whatever its type.
 */
package com.melbedex.assetmanagement.util;

import java.util.Collection;

public class IsNull {
    /**
     * True when the value is present and not empty (a String or a collection with content, or any
     * other object that is not null): its callers test for content with it.
     */
    public static boolean isNotNullOrEmpty(Object o) {
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() > 0;
        }
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        // Any other type counts only by being non-null, so an empty array or map still returns
        // true.
        return o != null;
    }
}
