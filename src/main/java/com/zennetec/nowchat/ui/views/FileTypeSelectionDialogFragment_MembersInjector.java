/*
 * Fills two injected fields of FileTypeSelectionDialogFragment: the android injector that its
 * DaggerDialogFragment base keeps, and the view model factory. The constructor and create only
 * store the providers, and each injectMembers call draws one value from each.
 * injectViewModelFactory assigns the fragment's lateinit field directly, so that field must stay
 * non-private.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.viewmodel.ViewModelFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class FileTypeSelectionDialogFragment_MembersInjector implements MembersInjector<FileTypeSelectionDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FileTypeSelectionDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FileTypeSelectionDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FileTypeSelectionDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each call takes the values the providers return at that moment, and the android injector is
   * set before the factory.
   */
  @Override
  public void injectMembers(FileTypeSelectionDialogFragment instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FileTypeSelectionDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
