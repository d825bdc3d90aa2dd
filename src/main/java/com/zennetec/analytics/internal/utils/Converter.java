package com.zennetec.analytics.internal.utils;

/**
 * Reusable interface for single parameter converter functions.
 *
 * @param <From> Input parameter type.
 * @param <To>   Output parameter type.
 */
public interface Converter<From, To> {

    /**
     * Converter method.
     *
     * @param value input parameter.
     * @return converted parameter.
     */
    To convert(From value);
}
