/*
 * Dagger factory for FileUploadTransformer, built from a Resources provider and a Moshi provider.
 * get asks both providers and passes the values to newInstance, so each call returns a new
 * transformer.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileUploadTransformer_Factory implements Factory<FileUploadTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public FileUploadTransformer_Factory(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FileUploadTransformer get() {
    // The providers are asked in constructor order, first resources and then Moshi.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static FileUploadTransformer_Factory create(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    return new FileUploadTransformer_Factory(resourcesProvider, moshiProvider);
  }

  /**
   * Also usable on its own to build the transformer from values the caller already has.
   */
  public static FileUploadTransformer newInstance(Resources resources, Moshi moshi) {
    return new FileUploadTransformer(resources, moshi);
  }
}
