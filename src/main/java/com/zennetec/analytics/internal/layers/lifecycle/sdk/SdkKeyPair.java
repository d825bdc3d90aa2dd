package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.configs.ConfigKeys;

import java.util.Objects;

/**
 *
 * Data class to keep the sdk key pair
 *
 */
public final class SdkKeyPair {

    public final String appId;
    public final String secret;


    public SdkKeyPair(String appId, String secret) {
        this.appId = appId;
        this.secret = secret;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SdkKeyPair)) return false;
        SdkKeyPair sdkKeyPair = (SdkKeyPair) o;
        return appId.equals(sdkKeyPair.appId) &&
                secret.equals(sdkKeyPair.secret);
    }


    @Override
    public int hashCode() {
        return Objects.hash(appId, secret);
    }


    @Override
    public String toString() {
        // The secret is left out so that it never reaches the logs.
        return ConfigKeys.decode("")  + appId + '\'' +
                '}';
    }
}
