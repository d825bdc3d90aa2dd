package app.document2;

import app.resources2.OfflineModeController;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.ui.offline.OfflineSnackbars;

import app.emptystate.EmptyStateViewFactory;

import rt.b;

/**
 * Fills the package-private fields of BaseDocumentFragment. handleLoadState dereferences
 * networkMonitor, userSettings and offlineHandler, so these must be set before a load error is
 * observed.
 */
public final class BaseDocumentFragmentInjector implements b<BaseDocumentFragment> {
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
