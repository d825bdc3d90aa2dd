/*
 * Lets ThemeableDatePickerDialogFragment from the nowviews package be injected within this chat
 * graph: a subcomponent is declared for it, and its factory is keyed by the fragment's class in
 * the Android injector map.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindDatePickerFragment {
  private ChatActivityModule_BindDatePickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ThemeableDatePickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemeableDatePickerDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ThemeableDatePickerDialogFragmentSubcomponent extends AndroidInjector<ThemeableDatePickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeableDatePickerDialogFragment> {
    }
  }
}
