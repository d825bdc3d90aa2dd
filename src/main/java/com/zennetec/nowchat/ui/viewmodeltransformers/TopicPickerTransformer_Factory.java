/*
 * Builds TopicPickerTransformer for Dagger from the Android Resources and a Moshi instance, both
 * held as providers.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopicPickerTransformer_Factory implements Factory<TopicPickerTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public TopicPickerTransformer_Factory(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TopicPickerTransformer get() {
    // Resolves both providers on each call and constructs a new transformer; the factory keeps no
    // transformer between calls.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static TopicPickerTransformer_Factory create(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    return new TopicPickerTransformer_Factory(resourcesProvider, moshiProvider);
  }

  /**
   * Takes values that are already resolved, so a transformer can be built without any provider.
   */
  public static TopicPickerTransformer newInstance(Resources resources, Moshi moshi) {
    return new TopicPickerTransformer(resources, moshi);
  }
}
