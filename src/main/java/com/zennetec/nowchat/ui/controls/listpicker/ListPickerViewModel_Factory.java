/*
 * Builds list-picker view models from a repository, a platform service and a coroutine dispatcher.
 * get resolves the three providers and passes them to newInstance, which calls the constructor;
 * newInstance can also be used directly when the values are already at hand.
 */
package com.zennetec.nowchat.ui.controls.listpicker;

import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.repo.ListPickerRepo;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ListPickerViewModel_Factory implements Factory<ListPickerViewModel> {
  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ListPickerViewModel_Factory(Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ListPickerViewModel get() {
    // A new view model is constructed on every call. The providers are read in
    // constructor-argument order, and each may return either a shared or a fresh object.
    return newInstance(listPickerRepoProvider.get(), platformServiceProvider.get(), dispatcherProvider.get());
  }

  public static ListPickerViewModel_Factory create(
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ListPickerViewModel_Factory(listPickerRepoProvider, platformServiceProvider, dispatcherProvider);
  }

  public static ListPickerViewModel newInstance(ListPickerRepo listPickerRepo,
      PlatformService platformService, CoroutineDispatcher dispatcher) {
    return new ListPickerViewModel(listPickerRepo, platformService, dispatcher);
  }
}
