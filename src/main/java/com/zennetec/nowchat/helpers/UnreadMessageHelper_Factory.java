/*
 * Dagger factory for UnreadMessageHelper. get() resolves the session information DAO and the
 * display orientation provider and builds a new helper on each call.
 */
package com.zennetec.nowchat.helpers;

import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnreadMessageHelper_Factory implements Factory<UnreadMessageHelper> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<DisplayOrientationProvider> displayOrientationProviderProvider;

  public UnreadMessageHelper_Factory(Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<DisplayOrientationProvider> displayOrientationProviderProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.displayOrientationProviderProvider = displayOrientationProviderProvider;
  }

  @Override
  public UnreadMessageHelper get() {
    // The DAO is resolved once here. The helper then reads the last-read message id from it on
    // every boundary check, so the id is current for each call.
    return newInstance(sessionInformationDaoProvider.get(), displayOrientationProviderProvider.get());
  }

  public static UnreadMessageHelper_Factory create(Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<DisplayOrientationProvider> displayOrientationProviderProvider) {
    return new UnreadMessageHelper_Factory(sessionInformationDaoProvider, displayOrientationProviderProvider);
  }

  public static UnreadMessageHelper newInstance(SessionInformationDao sessionInformationDao, DisplayOrientationProvider displayOrientationProvider) {
    return new UnreadMessageHelper(sessionInformationDao, displayOrientationProvider);
  }
}
