package app.di2;

import jc.ValueSource;
import tt.j;

public final class StringProviderFactory implements tt.e<fu.v<String>> {
  private final gv.a<ValueSource> handlerProvider;

  public StringProviderFactory(gv.a<ValueSource> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  /**
   * Reads the ValueSource provider again on each call.
   */
  @Override
  public fu.v<String> get() {
    return provideString(handlerProvider.get());
  }

  public static StringProviderFactory create(gv.a<ValueSource> handlerProvider) {
    return new StringProviderFactory(handlerProvider);
  }

  /**
   * ProvidersHelper.mapValues turns the ValueSource into the string provider, which passes through
   * j.f.
   */
  public static fu.v<String> provideString(ValueSource handler) {
    return j.f(ProvidersHelper.mapValues(handler));
  }
}
