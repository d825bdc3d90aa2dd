/*
 * Dagger factory that needs no module instance. It passes the Context from its provider to the
 * static AppModule.getKeyguardManager and throws NullPointerException if that returns null. The
 * Context is resolved again on every get().
 */
package app.di2;

import android.app.KeyguardManager;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyguardManagerFactory implements Factory<KeyguardManager> {
  private final Provider<Context> contextProvider;

  public KeyguardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static KeyguardManagerFactory create(Provider<Context> contextProvider) {
    return new KeyguardManagerFactory(contextProvider);
  }

  public static KeyguardManager provideKeyguardManager(Context context) {
    return Preconditions.checkNotNull(AppModule.getKeyguardManager(context));
  }

  @Override
  public KeyguardManager get() {
    return provideKeyguardManager(contextProvider.get());
  }
}
