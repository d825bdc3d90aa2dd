package app.util;

import java.util.Collection;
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
}
