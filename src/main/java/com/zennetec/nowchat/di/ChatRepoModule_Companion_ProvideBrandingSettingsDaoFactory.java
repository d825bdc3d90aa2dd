/*
 * Supplies the BrandingSettingsDao by obtaining the ChatDatabase from its provider and asking
 * ChatRepoModule.Companion for the DAO, which must not be null.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory implements Factory<BrandingSettingsDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public BrandingSettingsDao get() {
    // The database is requested on each call, so the DAO depends on how the ChatDatabase binding
    // is scoped; this class adds no caching.
    return provideBrandingSettingsDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory(chatDatabaseProvider);
  }

  /**
   * The static form lets a caller that already holds a database get the DAO without a factory
   * instance.
   */
  public static BrandingSettingsDao provideBrandingSettingsDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideBrandingSettingsDao(chatDatabase));
  }
}
