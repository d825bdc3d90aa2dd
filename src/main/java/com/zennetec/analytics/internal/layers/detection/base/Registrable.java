package com.zennetec.analytics.internal.layers.detection.base;

public interface Registrable {
    /**
     * This method is called upon registration of this instance.
     */
    void register();

    /**
     * This method is called upon unregistration of this instance.
     */
    void unregister();
}
