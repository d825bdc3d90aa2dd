package app.attachment;

import dagger.internal.Factory;

/**
 * Singleton factory: create() always returns one shared instance, while get() builds a new
 * VelvirexWebViewDestinationFactory each call.
 */
public final class VelvirexWebViewDestinationFactoryFactory implements Factory<VelvirexWebViewDestinationFactory> {
  @Override
  public VelvirexWebViewDestinationFactory get() {
    return newInstance();
  }

  public static VelvirexWebViewDestinationFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VelvirexWebViewDestinationFactory newInstance() {
    return new VelvirexWebViewDestinationFactory();
  }

  /**
   * Holder class so INSTANCE is created lazily on first create() call.
   */
  private static final class InstanceHolder {
    private static final VelvirexWebViewDestinationFactoryFactory INSTANCE = new VelvirexWebViewDestinationFactoryFactory();
  }
}
