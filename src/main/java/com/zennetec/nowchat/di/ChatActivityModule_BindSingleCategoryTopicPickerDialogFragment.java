/*
 * Declares the subcomponent that injects TopicPickerDialogFragment and places its factory in the
 * class-keyed Android injector map.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment {
  private ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment() {
  }

  /**
   * The map entry is matched on TopicPickerDialogFragment's exact class, so a subclass of that
   * dialog would not reach this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TopicPickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopicPickerDialogFragmentSubcomponent.Factory builder);

  /**
   * Because no modules are listed, every member the dialog injects must be provided by the parent
   * graph.
   */
  @Subcomponent
  @FragmentScope
  public interface TopicPickerDialogFragmentSubcomponent extends AndroidInjector<TopicPickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopicPickerDialogFragment> {
    }
  }
}
