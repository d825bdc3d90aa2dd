/*
 * Dagger factory that builds PinManager from seven providers. get pulls a value from every
 * provider and passes them to newInstance, so each call yields a new PinManager with its own
 * random UUID, which then mismatches the UUID saved in preferences. Whether the app keeps a single
 * instance depends on how this factory is scoped where it is used. Sharing PinManager's package
 * lets newInstance reach its package-private constructor.
 */
package com.zennetec.mobilesky.ui.pin;

import android.content.Context;

import com.zennetec.sdk.SecurityPolicy;

import app.servicenow.ServiceNowManager;

import app.document.model.EnvironmentManager;

import security.FingerprintEnrollment;

import keystore.ClientBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PinManagerFactory implements Factory<PinManager> {

  private final Provider<Context> contextProvider;

  private final Provider<ServiceNowManager> sessionManagerProvider;

  private final Provider<PinPreferences> preferencesProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<FingerprintEnrollment> biometricProvider;

  private final Provider<EnvironmentManager> environmentProvider;

  private final Provider<ClientBuilder> keyStoreProvider;

  public PinManagerFactory(Provider<Context> contextProvider,
      Provider<ServiceNowManager> sessionManagerProvider,
      Provider<PinPreferences> preferencesProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<FingerprintEnrollment> biometricProvider,
      Provider<EnvironmentManager> environmentProvider,
      Provider<ClientBuilder> keyStoreProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.biometricProvider = biometricProvider;
    this.environmentProvider = environmentProvider;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public PinManager get() {
    // Providers are resolved on every call, in constructor-argument order.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), preferencesProvider.get(), securityPolicyProvider.get(), biometricProvider.get(), environmentProvider.get(), keyStoreProvider.get());
  }

  public static PinManagerFactory create(Provider<Context> contextProvider,
      Provider<ServiceNowManager> sessionManagerProvider,
      Provider<PinPreferences> preferencesProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<FingerprintEnrollment> biometricProvider,
      Provider<EnvironmentManager> environmentProvider,
      Provider<ClientBuilder> keyStoreProvider) {
    return new PinManagerFactory(contextProvider, sessionManagerProvider, preferencesProvider, securityPolicyProvider, biometricProvider, environmentProvider, keyStoreProvider);
  }

  public static PinManager newInstance(Context context, ServiceNowManager sessionManager,
      PinPreferences preferences, SecurityPolicy securityPolicy,
      FingerprintEnrollment biometricGate, EnvironmentManager environmentRepository,
      ClientBuilder keyStore) {
    // Argument order must match PinManager's constructor: context, session manager, preferences,
    // policy, fingerprint enrollment, environment repository, keystore.
    return new PinManager(context, sessionManager, preferences, securityPolicy, biometricGate, environmentRepository, keyStore);
  }
}
