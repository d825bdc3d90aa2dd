/*
 * Declares a Dagger subcomponent that injects ChatFragment and adds its factory to the multibound
 * injector map under ChatFragment's class, where a dispatching Android injector finds it.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindChatActivityFragment {
  private ChatActivityModule_BindChatActivityFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

  /**
   * Each injection gets bindings from the two listed modules plus the parent graph, and
   * FragmentScope objects are shared only within one subcomponent instance.
   */
  @Subcomponent(modules = {ChatActivityModule.ChatFragmentModule.class, InputActionsModule.class})
  @FragmentScope
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatFragment> {
    }
  }
}
