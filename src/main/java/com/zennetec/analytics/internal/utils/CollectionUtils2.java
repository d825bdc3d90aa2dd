package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.ItemPredicate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CollectionUtils2 {

    public static Object[] concatArrays(Object[] left, Object[] right) {
        int leftLength = left.length;
        int rightLength = right.length;
        Object[] array = new Object[leftLength + rightLength];

        System.arraycopy(left, 0, array, 0, leftLength);
        System.arraycopy(right, 0, array, leftLength, rightLength);

        return array;
    }

    public static <From, To> To[] mapArray(From[] arr, To[] results, Converter<From, To> f) {
        for (int i = 0; i < arr.length; i++) {
            To result = f.convert(arr[i]);
            results[i] = result;
        }
        return results;
    }

    /**
     * Runs the given predicate function against each element in the given list. Each item for which
     * the predicate returns true will be added to a new list.
     *
     * @param list      List to run against the predicate.
     * @param predicate 1-param function to run against the list elements.
     * @param <T>       Type of elements in the list.
     * @return A new list containing only items that passed the predicate's test.
     */
    public static <T> List<T> filterList(List<T> list, ItemPredicate<T> predicate) {
        int size = list.size();
        ArrayList<T> retList = new ArrayList<T>(size);

        for (int i = 0; i < size; i++) {
            T item = list.get(i);
            if (predicate.test(item))
                retList.add(item);
        }
        retList.trimToSize();
        return retList;
    }

    /**
     * Creates a new list containing the results of calling the given converter on each element of the given list.
     *
     * @param coll List of objects that will have the converter function run against.
     * @param f    A 1-param function that can be run against each element of the list.
     * @param <From> Type of the objects to process.
     * @param <To> The type that will be returned.
     * @return A new list containing the converted elements.
     */
    public static <From, To> List<To> mapList(List<From> coll, Converter<From, To> f) {

        List<To> result = new ArrayList<To>(coll.size());
        for (From fromItem : coll) {
            To toItem = f.convert(fromItem);
            result.add(toItem);
        }
        return result;
    }

    public static <T> List<T> copyList(List<T> list) {
        List<T> resultList = new ArrayList<T>(list.size());
        for (T t : list) {
            resultList.add(t);
        }
        return resultList;
    }

    public static Object[] appendArray(Object[] arr, Object... elements) {
        return concatArrays(arr, elements);
    }
    public static <T> Set<T> copySet(Set<T> set) {
        Set<T> retSet = new HashSet<>();
        for (T t: set) {
            retSet.add(t);
        }
        return retSet;
    }

    public static <T> Iterator<T> arrayIterator(final T[] arr) {
        return new ArrayIterator(arr);
    }

    /**
     * Returns a new copy of the given list with all given elements appended to it. Useful in case you don't
     * want to modify the original list
     *
     * @param list Original list. Changes to it will not be reflected in the returned list.
     * @param objs Elements to append to the list.
     * @param <T> type of the list
     * @return List with all previous elements followed by all additional elements.
     */
    public static <T> List<T> appendAll(List<T> list, T... objs) {
        ArrayList<T> retList = new ArrayList<T>();
        retList.addAll(list);
        for (T t : objs)
            retList.add(t);

        return retList;
    }

    /**
     * Boxes the given array into a new list.
     *
     * @param origArray the array to box, may be null
     * @return a list of the boxed values, or null if {@code origArray} is null
     */
    public static List<Short> toShortList(short[] origArray) {
        if (origArray == null)
            return null;

        List<Short> ret = new ArrayList<Short>(origArray.length);
        for (short s : origArray) {
            ret.add(Short.valueOf(s));
        }

        return ret;
    }
}
