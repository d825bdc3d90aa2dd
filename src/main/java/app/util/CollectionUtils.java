package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Predicate;

/**
 * Checks over collections.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Whether every element passes the predicate; true for an empty collection.
     */
    public static <T> boolean all(Collection<T> items, Predicate<? super T> predicate) {
        for (T item : items) {
            if (!predicate.test(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the collection is null or has no element.
     */
    public static boolean isNullOrEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /**
     * Whether the two collections share an element.
     */
    public static boolean containsAny(Collection<?> first, Collection<?> second) {
        return !Collections.disjoint(first, second);
    }
}
