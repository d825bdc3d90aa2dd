package com.zennetec.mobilesky.ui.params;

/**
 * A screen that hosts the parameter screens: told when they close, and when their values are
 * saved (a host that does nothing then need not say so).
 */
public interface ParamsActivity2 {
    void onParamsClosed();

    default void onParamsSaved() {
    }
}
