/*
 * Registers ChatClosePromptDialogFragment for Dagger Android injection; the module class's name
 * differs from the fragment's, but the map key below is what the dispatcher matches.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindForceEndConversationWarningDialogFragment {
  private ChatActivityModule_BindForceEndConversationWarningDialogFragment() {
  }

  /**
   * Only this ClassKey decides which fragment type reaches the subcomponent declared further down,
   * so renaming the module changes nothing at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatClosePromptDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatClosePromptDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChatClosePromptDialogFragmentSubcomponent extends AndroidInjector<ChatClosePromptDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatClosePromptDialogFragment> {
    }
  }
}
