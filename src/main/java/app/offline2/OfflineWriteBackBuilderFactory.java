package app.offline2;

import app.accessibility4.ImageAttachmentEncoder;

/**
 * Each get() resolves the encoder provider and builds a new OfflineWriteBackBuilder around it.
 */
public final class OfflineWriteBackBuilderFactory implements tt.e<OfflineWriteBackBuilder> {
  private final gv.a<ImageAttachmentEncoder> encoderProvider;

  public OfflineWriteBackBuilderFactory(gv.a<ImageAttachmentEncoder> encoderProvider) {
    this.encoderProvider = encoderProvider;
  }

  @Override
  public OfflineWriteBackBuilder get() {
    return newInstance(encoderProvider.get());
  }

  public static OfflineWriteBackBuilderFactory create(gv.a<ImageAttachmentEncoder> encoderProvider) {
    return new OfflineWriteBackBuilderFactory(encoderProvider);
  }

  /**
   * Direct construction from an already resolved encoder.
   */
  public static OfflineWriteBackBuilder newInstance(ImageAttachmentEncoder encoder) {
    return new OfflineWriteBackBuilder(encoder);
  }
}
