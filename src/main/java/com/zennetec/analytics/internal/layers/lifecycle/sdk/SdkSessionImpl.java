package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.configs.ConfigKeys;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.store.DataStore;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.Logger;

import java.util.Map;
import java.util.Objects;

/**
 *
 * Valid sdk session
 *
 */
public final class SdkSessionImpl implements SdkSession {

    final SdkKeyPair credentials;
    Map<String, Object> extras = null;

    private String trackingId;
    private final DataStore store;
    private final ErrorMessages settings;

    /**
     * Constructs a new sdk lifecycle with the specified credentials
     * @param keyPair ane sdk lifecycle credentials
     */
    public SdkSessionImpl(SdkKeyPair keyPair) {
        this.credentials = keyPair;
        this.store = new DataStore(keyPair.appId); //persistent storage by the app id
        this.settings = new ErrorMessages(this.store);
        verifyStore();
        this.trackingId = getSettings().getTrackingId();
        Logger.logWithArgs(1, DetectionLayerBase.decode(""), keyPair);
    }

    private void verifyStore() {
        DataStore old = new DataStore("");
        DataStore curr = getStore();
        try {
            if(DataStore.migrate(old, curr)) {
                Logger.log(1, ConfigKeys.decode(""));
                return;
            }
        } catch (Exception e) {
            Logger.log(1, DetectionLayerBase.decode(""));
        }
    }

    /**
     * @param value the tracking id value provided by the network layer to use with this session
     */
    final void setTrackingId(String value) {
        this.trackingId = value;
        getSettings().setTrackingId(value);
    }


    @Override
    public String getTrackingId() {
        return this.trackingId;
    }

    @Override
    public Map<String, Object> getExtras() {
        return this.extras;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SdkSessionImpl)) return false;
        SdkSessionImpl that = (SdkSessionImpl) o;
        return Objects.equals(credentials, that.credentials) &&
                Objects.equals(trackingId, that.trackingId);
    }


    @Override
    public DataStore getStore() {
        return store;
    }


    @Override
    public int hashCode() {
        return Objects.hash(credentials, trackingId);
    }


    @Override
    public ErrorMessages getSettings() {
        return settings;
    }


    @Override
    public SdkKeyPair getCredentials() {
        return credentials;
    }


    @Override
    public String toString() {
        return ConfigKeys.decode("")  + credentials +
                DetectionLayerBase.decode("") + trackingId + '\'' +
                '}';
    }


    @Override
    public boolean isDefaultSession() {
        return equals(LifecycleSdkManager.DEFAULT_SESSION);
    }
}
