/*
 * Supplies the Context binding from the injected Application through ChatServiceModule's
 * providesContext, resolving the Application at each get.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatServiceModule_ProvidesContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ChatServiceModule_ProvidesContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(applicationProvider.get());
  }

  public static ChatServiceModule_ProvidesContextFactory create(Provider<Application> applicationProvider) {
    return new ChatServiceModule_ProvidesContextFactory(applicationProvider);
  }

  /**
   * A null from the module throws NullPointerException instead of being injected; the Application
   * passed in is the one bound on the component builder.
   */
  public static Context providesContext(Application application) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.providesContext(application));
  }
}
