/*
 * Makes ErrorDialogFragment injectable: a subcomponent is declared for it, and its factory is
 * added, keyed by ErrorDialogFragment's class, to the map that a dispatching Android injector
 * reads.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ErrorDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindErrorDialogFragment {
  private ChatActivityModule_BindErrorDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ErrorDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ErrorDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ErrorDialogFragmentSubcomponent extends AndroidInjector<ErrorDialogFragment> {
    /**
     * Dagger implements this factory; its create method takes the fragment instance and returns a
     * subcomponent that injects that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ErrorDialogFragment> {
    }
  }
}
