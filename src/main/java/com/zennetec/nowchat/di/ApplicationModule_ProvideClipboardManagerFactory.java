/*
 * A Dagger factory for the ClipboardManager binding. It gets the manager by calling
 * ApplicationModule.provideClipboardManager with the Context obtained from its provider.
 */
package com.zennetec.nowchat.di;

import android.content.ClipboardManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // Resolves the Context lazily at each get, then delegates to the module; nothing is stored
    // between calls.
    return provideClipboardManager(contextProvider.get());
  }

  public static ApplicationModule_ProvideClipboardManagerFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideClipboardManagerFactory(contextProvider);
  }

  public static ClipboardManager provideClipboardManager(Context context) {
    // Fails with a NullPointerException, rather than returning null, if the module yields no
    // manager.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideClipboardManager(context));
  }
}
