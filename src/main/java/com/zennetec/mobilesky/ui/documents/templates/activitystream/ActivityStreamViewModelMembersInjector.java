/*
 * Injects four dependencies into an UploadProgressDialogFragment. It keeps providers in final
 * fields, and injectMembers resolves each one into a static setter that assigns a package-private
 * field. The analytics provider is stored unresolved, while the PDF renderer, the theme colors
 * LiveData and the themed dialog builder are resolved once per call. injectSettings writes
 * pdfRenderer and injectFeatureFlags writes themedAlertDialog.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.LiveData;

import app.resources2.ThemedDialogBuilder;
import theme.ThemeColors;
import app.util.PdfPageRenderer;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

public final class ActivityStreamViewModelMembersInjector implements MembersInjector<UploadProgressDialogFragment> {
  private final Provider<AnalyticsEventTracker> analyticsProviderProvider;
  private final Provider<PdfPageRenderer> pdfRendererProvider;
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final Provider<ThemedDialogBuilder> themedAlertDialogProvider;

  public ActivityStreamViewModelMembersInjector(Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<PdfPageRenderer> pdfRendererProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<ThemedDialogBuilder> themedAlertDialogProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.pdfRendererProvider = pdfRendererProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themedAlertDialogProvider = themedAlertDialogProvider;
  }

  public static MembersInjector<UploadProgressDialogFragment> create(Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<PdfPageRenderer> pdfRendererProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<ThemedDialogBuilder> themedAlertDialogProvider) {
    // Does the same as the constructor but returns the injector typed as a MembersInjector.
    return new ActivityStreamViewModelMembersInjector(analyticsProviderProvider, pdfRendererProvider, themeColorsLiveDataProvider, themedAlertDialogProvider);
  }

  @Override
  public void injectMembers(UploadProgressDialogFragment instance) {
    // Analytics is passed on as a provider, so the dialog resolves the tracker when it needs one.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectSettings(instance, pdfRendererProvider.get());
    injectThemeData(instance, themeColorsLiveDataProvider.get());
    // Each injection asks the provider again, so each dialog instance gets whatever builder the
    // provider returns at that time.
    injectFeatureFlags(instance, themedAlertDialogProvider.get());
  }

  public static void injectAnalyticsProvider(UploadProgressDialogFragment instance,
      Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectSettings(UploadProgressDialogFragment instance,
      PdfPageRenderer pdfRenderer) {
    instance.pdfRenderer = pdfRenderer;
  }

  public static void injectThemeData(UploadProgressDialogFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectFeatureFlags(UploadProgressDialogFragment instance,
      ThemedDialogBuilder themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
