/*
 * Supplies the CookieStore2 binding, which ApplicationModule.provideCookieDirector builds from the
 * NowChat object that Dagger provides.
 */
package com.zennetec.nowchat.di;

import app.browser2.CookieStore2;
import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideCookieDirectorFactory implements Factory<CookieStore2> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideCookieDirectorFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public CookieStore2 get() {
    // NowChat is requested from its provider each time get runs. The module's result is returned
    // unchanged once it passes the null check below.
    return provideCookieDirector(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideCookieDirectorFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideCookieDirectorFactory(nowChatProvider);
  }

  public static CookieStore2 provideCookieDirector(NowChat nowChat) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCookieDirector(nowChat));
  }
}
