/*
 * Lets ThemeableTimePickerDialogFragment be injected inside this chat graph by declaring a
 * subcomponent for it and keying that subcomponent's factory by the fragment class in the injector
 * map.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindTimePickerFragment {
  private ChatActivityModule_BindTimePickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ThemeableTimePickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemeableTimePickerDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is annotated FragmentScope and has no modules of its own, so every dependency
   * of the picker comes from the enclosing graph.
   */
  @Subcomponent
  @FragmentScope
  public interface ThemeableTimePickerDialogFragmentSubcomponent extends AndroidInjector<ThemeableTimePickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeableTimePickerDialogFragment> {
    }
  }
}
