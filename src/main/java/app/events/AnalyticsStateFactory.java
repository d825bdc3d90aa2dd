/*
 * Supplies a new TranslationCacheBridge on every get() or create() call. The factory object itself
 * is one shared instance, created lazily through the Holder class.
 */
package app.events;

import dagger.internal.Factory;

public final class AnalyticsStateFactory implements Factory<TranslationCacheBridge> {
  public static AnalyticsStateFactory getInstance() {
    return Holder.instance;
  }

  public static TranslationCacheBridge create() {
    return new TranslationCacheBridge();
  }

  @Override
  public TranslationCacheBridge get() {
    return create();
  }

  private static final class Holder {
    private static final AnalyticsStateFactory instance = new AnalyticsStateFactory();
  }
}
