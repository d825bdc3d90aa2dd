/*
 * Dagger factory that asks the module's createMediaRetriever for a MediaMetadataRetriever on every
 * get(), needing no other dependency.
 */
package app.di2;

import android.media.MediaMetadataRetriever;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaMetadataRetrieverFactory implements Factory<MediaMetadataRetriever> {
  private final AppModule module;

  public MediaMetadataRetrieverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MediaMetadataRetriever get() {
    return provideMediaMetadataRetriever(module);
  }

  public static MediaMetadataRetriever provideMediaMetadataRetriever(AppModule instance) {
    // A null retriever throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createMediaRetriever());
  }
}
