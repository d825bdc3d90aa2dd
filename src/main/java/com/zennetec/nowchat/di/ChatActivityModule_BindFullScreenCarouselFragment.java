/*
 * Declares the subcomponent that injects FullScreenCarouselFragment and keys its factory by that
 * class in the Android injector map, giving the carousel its own FragmentScope graph.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindFullScreenCarouselFragment {
  private ChatActivityModule_BindFullScreenCarouselFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(FullScreenCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenCarouselFragmentSubcomponent.Factory builder);

  /**
   * Unlike the subcomponents with no modules, this one pulls in FullScreenCarouselModule, so that
   * module's bindings are visible only while injecting the carousel fragment.
   */
  @Subcomponent(modules = {ChatActivityModule.FullScreenCarouselModule.class})
  @FragmentScope
  public interface FullScreenCarouselFragmentSubcomponent extends AndroidInjector<FullScreenCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullScreenCarouselFragment> {
    }
  }
}
