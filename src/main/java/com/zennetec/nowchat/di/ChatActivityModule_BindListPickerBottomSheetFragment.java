/*
 * Registers ListPickerBottomSheetFragment with Dagger Android injection: a dedicated subcomponent
 * is declared, and its factory is stored under the fragment's class in the injector map.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindListPickerBottomSheetFragment {
  private ChatActivityModule_BindListPickerBottomSheetFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ListPickerBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListPickerBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ListPickerBottomSheetFragmentSubcomponent extends AndroidInjector<ListPickerBottomSheetFragment> {
    /**
     * The factory's create method receives the bottom sheet instance being injected, and Dagger
     * supplies the implementation for this empty interface.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListPickerBottomSheetFragment> {
    }
  }
}
