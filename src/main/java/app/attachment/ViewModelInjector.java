/*
 * Performs member injection on AbstractAttachmentFragment for any view model type T that extends
 * AttachmentUploadViewModel. injectMembers pulls one value from each of ten providers and writes
 * it straight into a fragment field through a matching static setter. get() is called on every
 * provider each time, so unscoped bindings give each fragment new objects while scoped ones share
 * theirs. The fields are assigned directly rather than through methods, so they must be accessible
 * from this package.
 */
package app.attachment;

import android.app.Application;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.NetworkHelper;

import theme.ThemeColorsLiveData;

import java.io.File;

import alert.AlertSummaryFormatter;

import app.alerts.SnackbarAlertManager;
import app.injection2.DebugPreferences;
import app.resources2.OfflineModeController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameter only narrows which fragments are accepted. None of the injected values depend
 * on T.
 */
public final class ViewModelInjector<T extends AttachmentUploadViewModel> implements MembersInjector<AbstractAttachmentFragment<T>> {
  private final Provider<AlertSummaryFormatter> loggerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<File> cacheDirProvider;

  private final Provider<DebugPreferences> repositoryProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<SnackbarAlertManager> preferencesProvider;

  private final Provider<NetworkHelper> sessionProvider;

  private final Provider<OfflineModeController> schedulerProvider;

  private final Provider<ThemeColorsLiveData> dispatcherProvider;

  private final Provider<AttachmentValidator> navigatorProvider;

  public ViewModelInjector(Provider<AlertSummaryFormatter> loggerProvider,
      Provider<Application> applicationProvider,
      Provider<File> cacheDirProvider,
      Provider<DebugPreferences> repositoryProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<SnackbarAlertManager> preferencesProvider,
      Provider<NetworkHelper> sessionProvider,
      Provider<OfflineModeController> schedulerProvider,
      Provider<ThemeColorsLiveData> dispatcherProvider,
      Provider<AttachmentValidator> navigatorProvider) {
    this.loggerProvider = loggerProvider;
    this.applicationProvider = applicationProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.repositoryProvider = repositoryProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * create is generic so that a call site can obtain an injector typed for a specific view model
   * without a cast. It forwards the ten providers to the constructor in the same order.
   */
  public static <T extends AttachmentUploadViewModel> MembersInjector<AbstractAttachmentFragment<T>> create(
      Provider<AlertSummaryFormatter> loggerProvider,
      Provider<Application> applicationProvider,
      Provider<File> cacheDirProvider,
      Provider<DebugPreferences> repositoryProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<SnackbarAlertManager> preferencesProvider,
      Provider<NetworkHelper> sessionProvider,
      Provider<OfflineModeController> schedulerProvider,
      Provider<ThemeColorsLiveData> dispatcherProvider,
      Provider<AttachmentValidator> navigatorProvider) {
    return new ViewModelInjector<>(loggerProvider, applicationProvider, cacheDirProvider, repositoryProvider, intentFactoryProvider, preferencesProvider, sessionProvider, schedulerProvider, dispatcherProvider, navigatorProvider);
  }

  /**
   * No setter reads another field, so the order of these calls does not change the result. A
   * provider that throws, however, stops the remaining fields from being set, which leaves the
   * fragment partly injected.
   */
  @Override
  public void injectMembers(AbstractAttachmentFragment<T> instance) {
    // Each get() runs just before its setter, so a provider that builds lazily does its work only
    // when a fragment is injected.
    injectLogger(instance, loggerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectCacheDir(instance, cacheDirProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSession(instance, sessionProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a null argument is stored as is.
   * The field names often differ from the parameter names: the logger goes to alertFormatter, the
   * repository to fileUploadClient, the session to connectivityChecker and the navigator to
   * uploadValidator.
   */
  public static <T extends AttachmentUploadViewModel> void injectLogger(AbstractAttachmentFragment<T> instance,
      AlertSummaryFormatter logger) {
    instance.alertFormatter = logger;
  }

  public static <T extends AttachmentUploadViewModel> void injectApplication(AbstractAttachmentFragment<T> instance,
      Application application) {
    instance.application = application;
  }

  public static <T extends AttachmentUploadViewModel> void injectCacheDir(AbstractAttachmentFragment<T> instance,
      File cacheDir) {
    instance.downloadDir = cacheDir;
  }

  public static <T extends AttachmentUploadViewModel> void injectRepository(
      AbstractAttachmentFragment<T> instance, DebugPreferences repository) {
    instance.fileUploadClient = repository;
  }

  public static <T extends AttachmentUploadViewModel> void injectIntentFactory(
      AbstractAttachmentFragment<T> instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static <T extends AttachmentUploadViewModel> void injectPreferences(
      AbstractAttachmentFragment<T> instance, SnackbarAlertManager preferences) {
    instance.snackbarHelper = preferences;
  }

  public static <T extends AttachmentUploadViewModel> void injectSession(
      AbstractAttachmentFragment<T> instance, NetworkHelper session) {
    instance.connectivityChecker = session;
  }

  public static <T extends AttachmentUploadViewModel> void injectScheduler(
      AbstractAttachmentFragment<T> instance, OfflineModeController scheduler) {
    instance.offlineChecker = scheduler;
  }

  public static <T extends AttachmentUploadViewModel> void injectDispatcher(
      AbstractAttachmentFragment<T> instance, ThemeColorsLiveData dispatcher) {
    instance.themeProvider = dispatcher;
  }

  public static <T extends AttachmentUploadViewModel> void injectNavigator(
      AbstractAttachmentFragment<T> instance, AttachmentValidator navigator) {
    instance.uploadValidator = navigator;
  }
}
