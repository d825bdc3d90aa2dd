package com.zennetec.analytics.internal.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * A thread-safe map of key-to-sets container.
 *
 * @param <K> the key type
 * @param <T> the value type
 */
public final class SetMultiMap<K, T> {

    private HashMap<K, Set<T>> map = new HashMap<K, Set<T>>();

    /**
     * Removes a value from the value set with the given key.
     *
     * @param key   the key to match against.
     * @param value value to remove.
     * @return the value if it was removed, or null if no match.
     */
    public synchronized T remove(K key, T value) {
        Set<T> collection = this.map.get(key);
        if (collection == null) {
            return null;
        }

        if (!collection.remove(value)) {
            value = null;
        }

        // remove empty mappings
        if (collection.isEmpty()) {
            this.map.remove(key);
        }

        return value;
    }

    /**
     * Adds a value to the given key's container.
     *
     * @param key   key to add to.
     * @param value value to add.
     */
    public synchronized void put(K key, T value) {
        Set<T> collection = this.map.get(key);
        if (collection == null) {
            collection = new HashSet<T>();
            this.map.put(key, collection);
        }
        collection.add(value);
    }

    /**
     * Removes all set of values under a given key.
     *
     * @param key the key.
     * @return Set of values that were stored under a key. Otherwise null.
     */
    public synchronized Set<T> removeAll(K key) {
        return this.map.remove(key);
    }

    /**
     * Gets a copy of the set of values stored under a key.
     *
     * @param key the key.
     * @return Copy of the set of values that were stored under a key. Otherwise null.
     */
    public synchronized Set<T> get(K key) {
        Set<T> collection = this.map.get(key);
        return collection == null ? null : new HashSet<T>(collection);
    }
}
