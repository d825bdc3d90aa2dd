/*
 * Dagger factory for BooleanTransformer, built from a Resources provider and a Moshi provider. get
 * asks both providers and passes the values to newInstance, so each call returns a new
 * transformer.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BooleanTransformer_Factory implements Factory<BooleanTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public BooleanTransformer_Factory(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BooleanTransformer get() {
    // The providers are asked in constructor order, first resources and then Moshi.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static BooleanTransformer_Factory create(Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    return new BooleanTransformer_Factory(resourcesProvider, moshiProvider);
  }

  /**
   * Also usable on its own to build the transformer from values the caller already has.
   */
  public static BooleanTransformer newInstance(Resources resources, Moshi moshi) {
    return new BooleanTransformer(resources, moshi);
  }
}
