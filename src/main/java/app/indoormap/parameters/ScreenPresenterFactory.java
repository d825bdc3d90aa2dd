/*
 * Builds a ParameterTemplateAdapter for Dagger from twenty-one providers. get() resolves fourteen
 * of them on the spot, and it passes seven through as Providers. Those seven are the reference
 * list adapter, input adapter, input group adapter, release codename, view model factory,
 * FragmentManager and number validator, which the adapter can fetch later. newInstance wraps the
 * providers in a factory, and provideInstance does the construction; both take their arguments in
 * the same positional order as get().
 */
package app.indoormap.parameters;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.barcode.QrScannerBinder;
import app.barcode.multiscan.BottomSheetController;
import app.barcode.multiscan.InputAdapter;
import app.barcode.multiscan.InputGroupAdapter;
import app.barcode.multiscan.ScanViewBinder;
import app.dialogs2.AlertDialogFactory;
import app.dialogs2.ValueLayoutBinder;
import app.injection.app.PerformanceTraceController;
import app.servicenow.ReleaseCodename;
import app.resources2.OfflineModeController;
import app.settings.props.InputFormPropertyProvider;
import app.storage.FileVault;
import theme.ThemeColors;
import app.viewmodel.ViewModelFactory2;
import dagger.internal.Factory;
import indoormap.reservation.conductor.ReservationBinder;
import input.form.NumberInputValidator;
import javax.inject.Provider;
import referencelist.PagedReferenceListAdapter;
import referencelist.ReferenceListObserver;

public final class ScreenPresenterFactory implements Factory<ParameterTemplateAdapter> {
  /**
   * Resolved in get(), so the adapter receives one FileVault fixed at construction.
   */
  private final Provider<FileVault> sessionProvider;

  private final Provider<OfflineModeController> settingsProvider;

  /**
   * Passed on unresolved; the adapter obtains reference list adapters itself, possibly several
   * over its lifetime.
   */
  private final Provider<PagedReferenceListAdapter> userProvider;

  private final Provider<InputAdapter> navigatorProvider;

  private final Provider<InputGroupAdapter> preferencesProvider;

  private final Provider<PerformanceTraceController> bundleProvider;

  /**
   * Resolving yields the LiveData holder, not a current value, so the adapter can still observe
   * theme changes after construction.
   */
  private final Provider<LiveData<ThemeColors>> liveDataProvider;

  /**
   * Resolved to the LiveData holder in the same way, so network-state changes stay observable.
   */
  private final Provider<LiveData<Boolean>> networkStateProvider;

  /**
   * Kept as a Provider, so the release codename is fetched when the adapter asks for it.
   */
  private final Provider<ReleaseCodename> imageLoaderProvider;

  private final Provider<ReservationBinder> themeProvider;

  /**
   * Resolved once per get(); the adapter keeps that single Handler.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<ReferenceListObserver> storeProvider;

  private final Provider<QrScannerBinder> cacheProvider;

  private final Provider<ScanViewBinder> routerProvider;

  private final Provider<ViewModelFactory2> loggerProvider;

  /**
   * Passed on unresolved, so the FragmentManager is looked up when the adapter needs it rather
   * than at construction.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<BottomSheetController> resourcesProvider;

  private final Provider<InputFormPropertyProvider> trackerProvider;

  private final Provider<ValueLayoutBinder> workerProvider;

  private final Provider<AlertDialogFactory> dispatcherProvider;

  /**
   * Passed on unresolved, so the adapter can fetch a validator whenever it needs one.
   */
  private final Provider<NumberInputValidator> eventBusProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ScreenPresenterFactory(
      Provider<FileVault> sessionProvider,
      Provider<OfflineModeController> settingsProvider,
      Provider<PagedReferenceListAdapter> userProvider,
      Provider<InputAdapter> navigatorProvider,
      Provider<InputGroupAdapter> preferencesProvider,
      Provider<PerformanceTraceController> bundleProvider,
      Provider<LiveData<ThemeColors>> liveDataProvider,
      Provider<LiveData<Boolean>> networkStateProvider,
      Provider<ReleaseCodename> imageLoaderProvider,
      Provider<ReservationBinder> themeProvider,
      Provider<Handler> handlerProvider,
      Provider<ReferenceListObserver> storeProvider,
      Provider<QrScannerBinder> cacheProvider,
      Provider<ScanViewBinder> routerProvider,
      Provider<ViewModelFactory2> loggerProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<BottomSheetController> resourcesProvider,
      Provider<InputFormPropertyProvider> trackerProvider,
      Provider<ValueLayoutBinder> workerProvider,
      Provider<AlertDialogFactory> dispatcherProvider,
      Provider<NumberInputValidator> eventBusProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.bundleProvider = bundleProvider;
    this.liveDataProvider = liveDataProvider;
    this.networkStateProvider = networkStateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themeProvider = themeProvider;
    this.handlerProvider = handlerProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.routerProvider = routerProvider;
    this.loggerProvider = loggerProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.trackerProvider = trackerProvider;
    this.workerProvider = workerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call builds a new adapter and resolves the fourteen direct dependencies again. Whether
   * the same objects come back depends on each Provider's scope.
   */
  @Override
  public ParameterTemplateAdapter get() {
    return provideInstance(
        sessionProvider.get(),
        settingsProvider.get(),
        userProvider,
        navigatorProvider,
        preferencesProvider,
        bundleProvider.get(),
        liveDataProvider.get(),
        networkStateProvider.get(),
        imageLoaderProvider,
        themeProvider.get(),
        handlerProvider.get(),
        storeProvider.get(),
        cacheProvider.get(),
        routerProvider.get(),
        loggerProvider,
        fragmentManagerProvider,
        resourcesProvider.get(),
        trackerProvider.get(),
        workerProvider.get(),
        dispatcherProvider.get(),
        eventBusProvider);
  }

  /**
   * Wraps the same twenty-one providers in a new factory without resolving any of them.
   */
  public static ScreenPresenterFactory newInstance(
      Provider<FileVault> sessionProvider,
      Provider<OfflineModeController> settingsProvider,
      Provider<PagedReferenceListAdapter> userProvider,
      Provider<InputAdapter> navigatorProvider,
      Provider<InputGroupAdapter> preferencesProvider,
      Provider<PerformanceTraceController> bundleProvider,
      Provider<LiveData<ThemeColors>> liveDataProvider,
      Provider<LiveData<Boolean>> networkStateProvider,
      Provider<ReleaseCodename> imageLoaderProvider,
      Provider<ReservationBinder> themeProvider,
      Provider<Handler> handlerProvider,
      Provider<ReferenceListObserver> storeProvider,
      Provider<QrScannerBinder> cacheProvider,
      Provider<ScanViewBinder> routerProvider,
      Provider<ViewModelFactory2> loggerProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<BottomSheetController> resourcesProvider,
      Provider<InputFormPropertyProvider> trackerProvider,
      Provider<ValueLayoutBinder> workerProvider,
      Provider<AlertDialogFactory> dispatcherProvider,
      Provider<NumberInputValidator> eventBusProvider) {
    return new ScreenPresenterFactory(
        sessionProvider,
        settingsProvider,
        userProvider,
        navigatorProvider,
        preferencesProvider,
        bundleProvider,
        liveDataProvider,
        networkStateProvider,
        imageLoaderProvider,
        themeProvider,
        handlerProvider,
        storeProvider,
        cacheProvider,
        routerProvider,
        loggerProvider,
        fragmentManagerProvider,
        resourcesProvider,
        trackerProvider,
        workerProvider,
        dispatcherProvider,
        eventBusProvider);
  }

  /**
   * Construction only. Callers holding the fourteen resolved values can build an adapter without a
   * factory, passing them in the same order get() uses.
   */
  public static ParameterTemplateAdapter provideInstance(
      FileVault sessionProvider,
      OfflineModeController settingsProvider,
      Provider<PagedReferenceListAdapter> userProvider,
      Provider<InputAdapter> navigatorProvider,
      Provider<InputGroupAdapter> preferencesProvider,
      PerformanceTraceController bundleProvider,
      LiveData<ThemeColors> liveDataProvider,
      LiveData<Boolean> networkStateProvider,
      Provider<ReleaseCodename> imageLoaderProvider,
      ReservationBinder themeProvider,
      Handler handlerProvider,
      ReferenceListObserver storeProvider,
      QrScannerBinder cacheProvider,
      ScanViewBinder routerProvider,
      Provider<ViewModelFactory2> loggerProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      BottomSheetController resourcesProvider,
      InputFormPropertyProvider trackerProvider,
      ValueLayoutBinder workerProvider,
      AlertDialogFactory dispatcherProvider,
      Provider<NumberInputValidator> eventBusProvider) {
    // Arguments go to the constructor in the same order as this method's parameters.
    return new ParameterTemplateAdapter(
        sessionProvider,
        settingsProvider,
        userProvider,
        navigatorProvider,
        preferencesProvider,
        bundleProvider,
        liveDataProvider,
        networkStateProvider,
        imageLoaderProvider,
        themeProvider,
        handlerProvider,
        storeProvider,
        cacheProvider,
        routerProvider,
        loggerProvider,
        fragmentManagerProvider,
        resourcesProvider,
        trackerProvider,
        workerProvider,
        dispatcherProvider,
        eventBusProvider);
  }
}
