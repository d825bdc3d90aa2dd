/*
 * Makes ContactSupportDialogFragment injectable by declaring a subcomponent for it and binding
 * that subcomponent's factory into the class-keyed map of Android injector factories.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindContactSupportDialogFragment {
  /**
   * Never instantiated; the class exists only to carry abstract declarations for Dagger.
   */
  private ChatActivityModule_BindContactSupportDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ContactSupportDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactSupportDialogFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so this dialog receives only bindings visible from the enclosing graph.
   */
  @Subcomponent
  @FragmentScope
  public interface ContactSupportDialogFragmentSubcomponent extends AndroidInjector<ContactSupportDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactSupportDialogFragment> {
    }
  }
}
