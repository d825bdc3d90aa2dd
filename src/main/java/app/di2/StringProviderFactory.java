/*
 * Provides a Single<String> derived from a ValueSource: get fetches the source from its provider
 * and passes it to ProvidersHelper.mapValues through the static provideString.
 */
package app.di2;

import jc.ValueSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Provider;

public final class StringProviderFactory implements Factory<Single<String>> {
  private final Provider<ValueSource> handlerProvider;

  public StringProviderFactory(Provider<ValueSource> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Single<String> get() {
    return provideString(handlerProvider.get());
  }

  public static StringProviderFactory create(Provider<ValueSource> handlerProvider) {
    return new StringProviderFactory(handlerProvider);
  }

  public static Single<String> provideString(ValueSource handler) {
    // A null Single from mapValues is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProvidersHelper.mapValues(handler));
  }
}
