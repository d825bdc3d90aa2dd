/*
 * Dagger factory that builds a new ReauthHelper on every get(), using the manager its provider
 * returns at that moment; newInstance builds one from a manager the caller already has.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.servicenow.ServiceNowManager;

public final class DependencyFactory implements Factory<ReauthHelper> {
    private final Provider<ServiceNowManager> provider;

    public DependencyFactory(Provider<ServiceNowManager> provider) {
        this.provider = provider;
    }

    public static DependencyFactory create(Provider<ServiceNowManager> provider) {
        return new DependencyFactory(provider);
    }

    public static ReauthHelper newInstance(ServiceNowManager manager) {
        return new ReauthHelper(manager);
    }

    @Override
    public ReauthHelper get() {
        return newInstance(provider.get());
    }
}
