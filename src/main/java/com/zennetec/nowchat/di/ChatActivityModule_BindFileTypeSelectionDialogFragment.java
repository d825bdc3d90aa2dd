/*
 * Declares the subcomponent that injects FileTypeSelectionDialogFragment and adds its factory to
 * the class-keyed injector map, so the dialog can request injection without knowing which
 * component serves it.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindFileTypeSelectionDialogFragment {
  private ChatActivityModule_BindFileTypeSelectionDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(FileTypeSelectionDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FileTypeSelectionDialogFragmentSubcomponent.Factory builder);

  /**
   * Without modules, this subcomponent adds no bindings of its own, so the dialog's injected
   * members must be satisfiable from the parent graph.
   */
  @Subcomponent
  @FragmentScope
  public interface FileTypeSelectionDialogFragmentSubcomponent extends AndroidInjector<FileTypeSelectionDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileTypeSelectionDialogFragment> {
    }
  }
}
