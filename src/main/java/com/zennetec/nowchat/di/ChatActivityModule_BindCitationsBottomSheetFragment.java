package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Wires CitationsBottomSheetFragment into Dagger's Android injection: the abstract binding below
 * places this subcomponent's factory in the class-keyed injector map, so injecting that fragment
 * creates a new subcomponent for it.
 */
@Module(subcomponents = ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindCitationsBottomSheetFragment {
  private ChatActivityModule_BindCitationsBottomSheetFragment() {
  }

  /**
   * The ClassKey must be unique across the map, so a second binding for
   * CitationsBottomSheetFragment would make Dagger reject the graph at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(CitationsBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CitationsBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface CitationsBottomSheetFragmentSubcomponent extends AndroidInjector<CitationsBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CitationsBottomSheetFragment> {
    }
  }
}
