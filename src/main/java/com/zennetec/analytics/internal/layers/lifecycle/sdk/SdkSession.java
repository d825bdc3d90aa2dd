package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.layers.store.DataStore;
import com.zennetec.analytics.internal.utils.ErrorMessages;

import java.util.Map;

/**
 *
 * Valid sdk session
 *
 */
public interface SdkSession {

    /**
     * @return the tracking id associated within this session lifecycle
     */
    String getTrackingId();

    /**
     * @return the extra parameters attached to this session lifecycle
     */
    Map<String, Object> getExtras();

    /**
     * @return the store attach to this session lifecycle
     */
    DataStore getStore();

    /**
     * @return the settings instance for this session lifecycle
     */
    ErrorMessages getSettings();

    /**
     * @return the credentials this session lifecycle was generated from
     */
    SdkKeyPair getCredentials();

    /**
     * @return boolean if the session is default or not
     */
    boolean isDefaultSession();
}
