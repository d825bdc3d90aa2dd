/*
 * Fills the dependency fields of a list-picker bottom sheet fragment from five providers. The
 * constructor or create stores the providers, then injectMembers pulls one value from each and
 * hands it to the matching static inject method. Each inject method writes straight into the
 * fragment's field, and because the assignments come from another class in the same package, those
 * fields must not be private. The static inject methods can also be called one at a time to set a
 * single field.
 */
package com.zennetec.nowchat.ui.controls.listpicker;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListPickerBottomSheetFragment_MembersInjector implements MembersInjector<ListPickerBottomSheetFragment> {
  /**
   * Each provider is held unresolved, so nothing is fetched until injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ProgressViewBuilderFactory> progressViewFactoryProvider;

  public ListPickerBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.moshiProvider = moshiProvider;
    this.progressViewFactoryProvider = progressViewFactoryProvider;
  }

  /**
   * Returns a new injector wrapping the given providers, typed as the MembersInjector interface.
   */
  public static MembersInjector<ListPickerBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Moshi> moshiProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider) {
    return new ListPickerBottomSheetFragment_MembersInjector(viewModelFactoryProvider, themingManagerProvider, listPickerRepoProvider, moshiProvider, progressViewFactoryProvider);
  }

  @Override
  public void injectMembers(ListPickerBottomSheetFragment instance) {
    // Each call fetches a value from every provider, so reusing this injector on several fragments
    // shares an object only if the provider itself returns the same one. Fields are set in the
    // order below, so a provider that throws leaves the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectListPickerRepo(instance, listPickerRepoProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectProgressViewFactory(instance, progressViewFactoryProvider.get());
  }

  public static void injectViewModelFactory(ListPickerBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemingManager(ListPickerBottomSheetFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectListPickerRepo(ListPickerBottomSheetFragment instance,
      ListPickerRepo listPickerRepo) {
    instance.listPickerRepo = listPickerRepo;
  }

  public static void injectMoshi(ListPickerBottomSheetFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectProgressViewFactory(ListPickerBottomSheetFragment instance,
      ProgressViewBuilderFactory progressViewFactory) {
    instance.progressViewFactory = progressViewFactory;
  }
}
