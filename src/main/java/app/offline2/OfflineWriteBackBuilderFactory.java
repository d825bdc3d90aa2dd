/*
 * Dagger factory that builds a new OfflineWriteBackBuilder around the ImageAttachmentEncoder its
 * single provider yields. get() resolves the encoder on each call; create wraps a provider in a
 * factory, and newInstance builds straight from an encoder.
 */
package app.offline2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.accessibility4.ImageAttachmentEncoder;

public final class OfflineWriteBackBuilderFactory implements Factory<OfflineWriteBackBuilder> {
  private final Provider<ImageAttachmentEncoder> encoderProvider;

  public OfflineWriteBackBuilderFactory(Provider<ImageAttachmentEncoder> encoderProvider) {
    this.encoderProvider = encoderProvider;
  }

  @Override
  public OfflineWriteBackBuilder get() {
    return newInstance(encoderProvider.get());
  }

  public static OfflineWriteBackBuilderFactory create(Provider<ImageAttachmentEncoder> encoderProvider) {
    return new OfflineWriteBackBuilderFactory(encoderProvider);
  }

  public static OfflineWriteBackBuilder newInstance(ImageAttachmentEncoder encoder) {
    return new OfflineWriteBackBuilder(encoder);
  }
}
