package com.zennetec.analytics.internal.utils;

/**
 * Simple callback interface method wrapped in interface representation.
 */
public interface Callback {

    void invoke();
}
