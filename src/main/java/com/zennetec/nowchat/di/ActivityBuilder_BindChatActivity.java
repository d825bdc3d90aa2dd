/*
 * Registers a per-ChatActivity Dagger subcomponent and puts its factory into the AndroidInjector
 * factory map, keyed by ChatActivity.class. Injecting a ChatActivity then builds that subcomponent
 * with ChatActivityModule installed.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatActivity {
  private ActivityBuilder_BindChatActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {ChatActivityModule.class})
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatActivity> {
    }
  }
}
