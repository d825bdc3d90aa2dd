/*
 * Declares the subcomponent that injects CategoryTopicPickerDialogFragment and adds its factory,
 * keyed by that class, to the Android injector map.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindTopicPickerDialogFragment {
  private ChatActivityModule_BindTopicPickerDialogFragment() {
  }

  /**
   * The key is CategoryTopicPickerDialogFragment while the module's name says TopicPicker; the
   * dispatcher uses only the key, and TopicPickerDialogFragment is bound by a separate module.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryTopicPickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryTopicPickerDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface CategoryTopicPickerDialogFragmentSubcomponent extends AndroidInjector<CategoryTopicPickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryTopicPickerDialogFragment> {
    }
  }
}
