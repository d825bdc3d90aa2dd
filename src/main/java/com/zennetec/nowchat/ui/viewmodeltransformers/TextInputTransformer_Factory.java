/*
 * Builds TextInputTransformer for Dagger from the Android Resources and a Moshi instance, both
 * kept as providers until a transformer is requested.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextInputTransformer_Factory implements Factory<TextInputTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public TextInputTransformer_Factory(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TextInputTransformer get() {
    // Queries both providers on every call, Resources first and then Moshi, and returns a new
    // transformer. Whether the same Moshi comes back each time depends on how it is bound.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static TextInputTransformer_Factory create(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    return new TextInputTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static TextInputTransformer newInstance(Resources resources, Moshi moshi) {
    return new TextInputTransformer(resources, moshi);
  }
}
