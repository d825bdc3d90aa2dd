/*
 * Dagger members injector for BaseDocumentFragment. It holds one provider per dependency, and
 * injectMembers pulls a value from each provider and writes it straight into the fragment's
 * package-visible fields. The public static inject methods set a single field each, so a caller
 * can fill one field without building this class. The four fields must be set before the
 * fragment's view is created, because the fragment reads them without null checks.
 */
package app.document2;

import app.resources2.OfflineModeController;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.ui.offline.OfflineSnackbars;

import app.emptystate.EmptyStateViewFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * One provider is kept per injected field; none are called until injectMembers runs.
 */
public final class BaseDocumentFragmentInjector implements MembersInjector<BaseDocumentFragment> {
  private final Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider;
  private final Provider<OfflineModeController> userSettingsProvider;
  private final Provider<OfflineSnackbars> offlineHandlerProvider;
  private final Provider<CapabilityChecker> networkMonitorProvider;

  /**
   * The constructor only stores the providers, so no dependency is created here.
   */
  public BaseDocumentFragmentInjector(Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider, Provider<OfflineModeController> userSettingsProvider, Provider<OfflineSnackbars> offlineHandlerProvider, Provider<CapabilityChecker> networkMonitorProvider) {
    this.emptyStateViewFactoryProvider = emptyStateViewFactoryProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.offlineHandlerProvider = offlineHandlerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<BaseDocumentFragment> create(Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider, Provider<OfflineModeController> userSettingsProvider, Provider<OfflineSnackbars> offlineHandlerProvider, Provider<CapabilityChecker> networkMonitorProvider) {
    // Factory method with the same argument order as the constructor; swapping two providers of
    // different types would not compile, but the order must match the parameter list.
    return new BaseDocumentFragmentInjector(emptyStateViewFactoryProvider, userSettingsProvider, offlineHandlerProvider, networkMonitorProvider);
  }

  /**
   * Each field gets whatever its provider's get returns on this call, so an unscoped binding gives
   * every fragment instance its own object. The four assignments are independent of each other.
   */
  @Override
  public void injectMembers(BaseDocumentFragment instance) {
    injectEmptyStateViewFactory(instance, emptyStateViewFactoryProvider.get());
    injectUserSettings(instance, userSettingsProvider.get());
    injectOfflineHandler(instance, offlineHandlerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  /**
   * These setters can assign directly because the fields are package-private and this class is in
   * the same package as the fragment.
   */
  public static void injectEmptyStateViewFactory(BaseDocumentFragment instance,
      EmptyStateViewFactory emptyStateViewFactory) {
    instance.emptyStateViewFactory = emptyStateViewFactory;
  }

  public static void injectUserSettings(BaseDocumentFragment instance,
      OfflineModeController userSettings) {
    instance.userSettings = userSettings;
  }

  public static void injectOfflineHandler(BaseDocumentFragment instance,
      OfflineSnackbars offlineHandler) {
    instance.offlineHandler = offlineHandler;
  }

  public static void injectNetworkMonitor(BaseDocumentFragment instance,
      CapabilityChecker networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
