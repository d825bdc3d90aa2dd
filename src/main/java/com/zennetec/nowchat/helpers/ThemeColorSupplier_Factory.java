/*
 * Dagger factory for ThemeColorSupplier. The string provider and the Context are resolved when
 * get() runs. The BrandingSettings provider is passed on as it is, so the supplier fetches
 * branding on each read.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.providers.StringProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemeColorSupplier_Factory implements Factory<ThemeColorSupplier> {
  private final Provider<BrandingSettings> brandingSettingsProviderProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<Context> contextProvider;

  public ThemeColorSupplier_Factory(Provider<BrandingSettings> brandingSettingsProviderProvider, Provider<StringProvider> stringProviderProvider, Provider<Context> contextProvider) {
    this.brandingSettingsProviderProvider = brandingSettingsProviderProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeColorSupplier get() {
    // brandingSettingsProviderProvider goes in without get(). Resolving it here would fix one
    // branding value at construction time.
    return newInstance(brandingSettingsProviderProvider, stringProviderProvider.get(), contextProvider.get());
  }

  public static ThemeColorSupplier_Factory create(Provider<BrandingSettings> brandingSettingsProviderProvider, Provider<StringProvider> stringProviderProvider, Provider<Context> contextProvider) {
    return new ThemeColorSupplier_Factory(brandingSettingsProviderProvider, stringProviderProvider, contextProvider);
  }

  /**
   * Callers that build the supplier directly must also pass the branding binding as a Provider.
   */
  public static ThemeColorSupplier newInstance(Provider<BrandingSettings> brandingSettingsProvider, StringProvider stringProvider, Context context) {
    return new ThemeColorSupplier(brandingSettingsProvider, stringProvider, context);
  }
}
