/*
 * Dagger factory that wraps the Context supplied by contextProvider in a new ContextHelper on
 * every get(). create only stores the provider, and newInstance builds directly.
 */
package api.mobile;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelperFactory implements Factory<ContextHelper> {
  private final Provider<Context> contextProvider;

  public HelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static HelperFactory create(Provider<Context> contextProvider) {
    return new HelperFactory(contextProvider);
  }

  public static ContextHelper newInstance(Context context) {
    return new ContextHelper(context);
  }

  @Override
  public ContextHelper get() {
    return newInstance(contextProvider.get());
  }
}
