/*
 * Dagger Factory for ContactSupportManager that resolves all five dependencies on every get: the
 * session information DAO, the AMB client, the theming manager, Resources and Context. It passes
 * them to the constructor in that order. Unlike ChatService_Factory, it hands the AMB client over
 * directly rather than lazily, so the client is obtained as soon as the manager is built.
 */
package com.zennetec.nowchat.network;

import android.content.Context;
import android.content.res.Resources;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactSupportManager_Factory implements Factory<ContactSupportManager> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  public ContactSupportManager_Factory(Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<AMBClient> ambClientProvider, Provider<ThemingManager> themingManagerProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.ambClientProvider = ambClientProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactSupportManager get() {
    // Each call builds a new manager; this factory keeps no instance.
    return newInstance(sessionInformationDaoProvider.get(), ambClientProvider.get(), themingManagerProvider.get(), resourcesProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static ContactSupportManager_Factory create(Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<AMBClient> ambClientProvider, Provider<ThemingManager> themingManagerProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    return new ContactSupportManager_Factory(sessionInformationDaoProvider, ambClientProvider, themingManagerProvider, resourcesProvider, contextProvider);
  }

  /**
   * Builds a manager directly from dependencies the caller already holds.
   */
  public static ContactSupportManager newInstance(SessionInformationDao sessionInformationDao, AMBClient ambClient, ThemingManager themingManager, Resources resources, Context context) {
    return new ContactSupportManager(sessionInformationDao, ambClient, themingManager, resources, context);
  }
}
