package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.ValueConsumer;
import com.zennetec.analytics.internal.utils.functional.ValueSupplier;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils {
	public static <K, V> boolean removeIfPresent(
			final Map<K, V> map, final K key) {
		if (map.containsKey(key)) {
			map.remove(key);
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public static <K, V> void removeFromSetOf(
			final Map<K, ? extends Set<V>> map,
			final K k, final Object o) {
		ifKeyPresent(map, k, set -> removeFromSetEntry(o, map, k, set));
	}

	private static void removeFromSetEntry(Object o, Map map, Object k, Set set) {
		set.remove(o);
		if (set.isEmpty()) map.remove(k);
	}

	public static <K, V> void removeFromSetValues(Map<K, ? extends Set<V>> mapOfSets, K key, Object toRemove) {
		ifKeyPresent(mapOfSets, key, set -> removeFromSet(toRemove, set));
	}

	@SuppressWarnings("unchecked")
	private static void removeFromSet(Object o, Set set) {
		set.remove(o);
	}

	public static <K, V> void removeFromListValues(Map<K, ? extends List<V>> mapOfLists, K key, Object toRemove, boolean removeAllEqual) {
		ifKeyPresent(mapOfLists, key, list -> removeFromList(removeAllEqual, toRemove, list));
	}

	@SuppressWarnings("unchecked")
	private static void removeFromList(boolean removeAllEqual, Object toRemove, List list) {
		if(removeAllEqual) {
			removeAllEqual(list, toRemove);
		} else {
			list.remove(toRemove);
		}
	}

	@SuppressWarnings("unchecked")
	private static <V> void removeAllEqual(List<V> list, Object o) {
		for (final ListIterator<V> li = list.listIterator(); li.hasNext(); ) {
			final V listElement = li.next();
			if (listElement.equals(o)) li.remove();
		}
	}

	/**
	 * Shortcut for <code>computeIfAbsent(map, key, supplier).add(value)</code>
	 * that returns the set.
	 */
	public static final <K, V> Set<V> addToSetValue(
			final Map<K, Set<V>> map, final K key, final V value,
			final ValueSupplier< Set<V> > supplier) {
		final Set<V> set = computeIfAbsent(map, key, supplier);
		set.add(value);
		return set;
	}

	/**
	 * Shortcut for <code>computeIfAbsent(map, key, supplier).add(value)</code>
	 * that returns the list.
	 */
	public static final <K, V> List<V> addToList(
			final Map<K, List<V>> map, final K key, final V value,
			final ValueSupplier<List<V> > supplier) {
		final List<V> l = computeIfAbsent(map, key, supplier);
		l.add(value);
		return l;
	}

	public static final <K, V> Set<V> addToSet(
			final Map<K, Set<V> > map, final K key, final V value,
			final ValueSupplier< Set<V> > supplier) {
		final Set<V> set = computeIfAbsent(map, key, supplier);
		if (!set.add(value)) {
			// Re-insert the element so an ordered set moves it to the end
			set.remove(value);
			set.add(value);
		}
		return set;
	}

	/**
	 * Builds a {@link HashMap} from alternating keys and values. Does no
	 * validation on the keys or values you provide.
	 *
	 * @param keyType
	 *            The {@link Class} representing the key type.
	 * @param valType
	 *            The {@link Class} representing the value type.
	 * @param keyValuePairs
	 *            An even-sized, alternating list of keys and values. Keys and
	 *            values will be cast to the classes provided in the first two
	 *            parameters.
	 */
	public static <K, V> Map<K, V> mapOf(
			final Class<K> keyType, final Class<V> valType, final Object... keyValuePairs) {
		final Map<K, V> map = new HashMap<>();
		for (int i = 0; i < keyValuePairs.length; ) {
			map.put(keyType.cast(keyValuePairs[i++]), valType.cast(keyValuePairs[i++]));
		}
		return map;
	}

	public static final <K, V> boolean ifKeyPresent(
			final Map<K, V> map, final K key, final ValueConsumer<V> consumer) {
		if (map.containsKey(key)) {
			consumer.accept(map.get(key));
			return true;
		}
		return false;
	}

	public static final <K, V> V getOrCompute(
			final Map<K, V> map, final K key, ValueSupplier<V> supplier) {
		if (map.containsKey(key)) {
			return map.get(key);
		}
		return supplier.get();
	}

	public static final <K, V> V computeIfAbsent(
			final Map<K, V> map, final K key, ValueSupplier<V> supplier) {
		if (map.containsKey(key)) return map.get(key);
		final V val = supplier.get();
		map.put(key, val);
		return val;
	}


	// Decodes the string from the last character backwards, alternating two
	// XOR keys.
	public static String decodeString(final Object /* String */ obfuscated) {
		final String str = (String) obfuscated;
		final int len = str.length();
		final char[] deobfuscated = new char[len];
		for (int i = len - 1; i >= 0; i -= 2) {
			deobfuscated[i] = (char) (str.charAt(i) ^ '6');
			if (i - 1 < 0) break;
			deobfuscated[i - 1] = (char) (str.charAt(i - 1) ^ '-');
		}
		return new String(deobfuscated);
	}
}
