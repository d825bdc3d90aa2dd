/*
 * Dagger members injector for LegalFragment. injectMembers first sets the DaggerFragment base
 * class's AndroidInjector, then fetches and assigns file storage, the theme colors LiveData and
 * the view model factory. Every provider is resolved at injection time, so the fragment holds
 * instances rather than providers. Each static inject method writes a single field and can be
 * called on its own.
 */
package favorites;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.LiveData;

import app.storage.FileVault;

import theme.ThemeColors;

import app.viewmodel.ViewModelFactory2;

public final class LegalFragmentMembersInjector implements dagger.MembersInjector<LegalFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final javax.inject.Provider<FileVault> fileStorageProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> legalStateProvider;
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  public LegalFragmentMembersInjector(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<FileVault> fileStorageProvider,
    javax.inject.Provider<LiveData<ThemeColors>> legalStateProvider,
    javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.legalStateProvider = legalStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<LegalFragment> create(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<FileVault> fileStorageProvider,
    javax.inject.Provider<LiveData<ThemeColors>> legalStateProvider,
    javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    return new LegalFragmentMembersInjector(androidInjectorProvider, fileStorageProvider, legalStateProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LegalFragment instance) {
    // The base-class field is filled before this class's own fields, following the
    // superclass-first order.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, fileStorageProvider.get());
    injectState(instance, legalStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

    /**
     * Assigns fileStorage, which LegalFragment opens output streams on when copying bundled
     * assets.
     */
    public static void injectNavigator(LegalFragment instance, FileVault fileStorage) {
        instance.fileStorage = fileStorage;
    }

    /**
     * Assigns the LiveData that onCreateView binds to the layout as its theme colors.
     */
    public static void injectState(LegalFragment instance,
                                   LiveData<ThemeColors> legalState) {
        instance.legalState = legalState;
    }

    /**
     * Assigns the factory that onCreateView passes to ViewModelProvider to obtain
     * DeepLinkViewModel.
     */
    public static void injectViewModelFactory(LegalFragment instance,
                                              ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
