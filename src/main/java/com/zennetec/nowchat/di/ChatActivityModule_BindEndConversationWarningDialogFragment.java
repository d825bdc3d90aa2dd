/*
 * Registers EndConversationWarningDialogFragment for Dagger Android injection by declaring its own
 * subcomponent and keying that subcomponent's factory by the fragment class in the injector map.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.EndConversationWarningDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindEndConversationWarningDialogFragment {
  private ChatActivityModule_BindEndConversationWarningDialogFragment() {
  }

  /**
   * The value type is widened to AndroidInjector.Factory<?> so that factories for different
   * fragment types can share one map, and the dispatcher picks the entry by the instance's class.
   */
  @Binds
  @IntoMap
  @ClassKey(EndConversationWarningDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EndConversationWarningDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface EndConversationWarningDialogFragmentSubcomponent extends AndroidInjector<EndConversationWarningDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EndConversationWarningDialogFragment> {
    }
  }
}
