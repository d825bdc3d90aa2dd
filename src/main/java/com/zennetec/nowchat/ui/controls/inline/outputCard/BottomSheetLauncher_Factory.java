/*
 * Supplies BottomSheetLauncher instances to the Dagger graph. The Moshi and Fragment providers are
 * stored untouched and are queried only inside get(), so each get() builds a new launcher from
 * whatever those providers return at that moment. create and newInstance let callers build the
 * factory, or a launcher, without the graph.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.fragment.app.Fragment;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BottomSheetLauncher_Factory implements Factory<BottomSheetLauncher> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Fragment> fragmentProvider;

  public BottomSheetLauncher_Factory(Provider<Moshi> moshiProvider, Provider<Fragment> fragmentProvider) {
    this.moshiProvider = moshiProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BottomSheetLauncher get() {
    return newInstance(moshiProvider.get(), fragmentProvider.get());
  }

  public static BottomSheetLauncher_Factory create(Provider<Moshi> moshiProvider, Provider<Fragment> fragmentProvider) {
    return new BottomSheetLauncher_Factory(moshiProvider, fragmentProvider);
  }

  public static BottomSheetLauncher newInstance(Moshi moshi, Fragment fragment) {
    return new BottomSheetLauncher(moshi, fragment);
  }
}
