/*
 * Makes LargeImagePreviewDialogFragment injectable by declaring its subcomponent and binding that
 * subcomponent's factory into the class-keyed map used by the dispatching Android injector.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindLargeImagePreviewDialogFragment {
  private ChatActivityModule_BindLargeImagePreviewDialogFragment() {
  }

  /**
   * Each injection of this dialog goes through the factory bound here, which builds a fresh
   * subcomponent, so FragmentScope instances are not shared between dialog instances.
   */
  @Binds
  @IntoMap
  @ClassKey(LargeImagePreviewDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LargeImagePreviewDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface LargeImagePreviewDialogFragmentSubcomponent extends AndroidInjector<LargeImagePreviewDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LargeImagePreviewDialogFragment> {
    }
  }
}
