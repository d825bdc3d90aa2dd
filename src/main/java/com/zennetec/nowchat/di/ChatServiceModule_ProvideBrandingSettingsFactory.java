/*
 * Supplies BrandingSettings by resolving the BrandingSettingsDao and handing it to
 * ChatServiceModule.INSTANCE.provideBrandingSettings.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideBrandingSettingsFactory implements Factory<BrandingSettings> {
  private final Provider<BrandingSettingsDao> brandingSettingsDaoProvider;

  public ChatServiceModule_ProvideBrandingSettingsFactory(Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    this.brandingSettingsDaoProvider = brandingSettingsDaoProvider;
  }

  @Override
  public BrandingSettings get() {
    // The DAO is resolved anew on each call, and the settings are obtained from it each time;
    // nothing is cached here.
    return provideBrandingSettings(brandingSettingsDaoProvider.get());
  }

  public static ChatServiceModule_ProvideBrandingSettingsFactory create(Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    return new ChatServiceModule_ProvideBrandingSettingsFactory(brandingSettingsDaoProvider);
  }

  public static BrandingSettings provideBrandingSettings(BrandingSettingsDao brandingSettingsDao) {
    // Unlike the neighbouring factories, the result is returned without a null check, so a null
    // BrandingSettings from the module method reaches the injected field or parameter.
    return ChatServiceModule.INSTANCE.provideBrandingSettings(brandingSettingsDao);
  }
}
