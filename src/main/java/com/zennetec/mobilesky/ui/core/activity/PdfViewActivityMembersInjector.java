/*
 * Fills the six injected fields of PdfViewActivity from javax.inject Provider objects held by this
 * MembersInjector. The constructor and create only store the providers, and nothing is resolved
 * until injectMembers runs. At that point each provider is asked once with get(), and its value
 * goes through a static setter that writes the activity's package-private field directly. Because
 * each setter touches a separate field, their order inside injectMembers does not matter. The
 * activity dereferences fileService, securityPolicy and networkState in onCreate and its click
 * handler, so injection has to complete before then.
 */
package com.zennetec.mobilesky.ui.core.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import app.util.PdfPageRenderer;

import theme.ActionHandler;
import theme.ThemeColors;

import app.storage.FileVault;

public final class PdfViewActivityMembersInjector implements MembersInjector<PdfViewActivity> {
  private final Provider<FileVault> fileServiceProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<PdfPageRenderer> pdfConfigProvider;
  private final Provider<SecurityPolicy> securityPolicyProvider;
  private final Provider<LiveData<ThemeColors>> networkStateProvider;
  private final Provider<ActionHandler> viewModelProvider;

  /**
   * The constructor stores each provider without null checks. A null provider only surfaces as an
   * exception when injectMembers calls get() on it.
   */
  public PdfViewActivityMembersInjector(Provider<FileVault> fileServiceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PdfPageRenderer> pdfConfigProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<LiveData<ThemeColors>> networkStateProvider,
      Provider<ActionHandler> viewModelProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.pdfConfigProvider = pdfConfigProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.networkStateProvider = networkStateProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PdfViewActivity> create(Provider<FileVault> fileServiceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<PdfPageRenderer> pdfConfigProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<LiveData<ThemeColors>> networkStateProvider,
      Provider<ActionHandler> viewModelProvider) {
    // Equivalent to calling the constructor. It is typed as the MembersInjector interface for
    // callers.
    return new PdfViewActivityMembersInjector(fileServiceProvider, intentFactoryProvider, pdfConfigProvider, securityPolicyProvider, networkStateProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PdfViewActivity instance) {
    // Every call resolves each provider again, so two activities injected by the same instance get
    // whatever the providers hand out at each call. That might be a shared instance or a new one,
    // depending on how they are bound.
    setFileService(instance, fileServiceProvider.get());
    setIntentFactory(instance, intentFactoryProvider.get());
    setPdfConfig(instance, pdfConfigProvider.get());
    setSecurityPolicy(instance, securityPolicyProvider.get());
    setNetworkState(instance, networkStateProvider.get());
    setViewModel(instance, viewModelProvider.get());
  }

  /**
   * Each static setter overwrites one field with no checks and can be used on its own to set a
   * single dependency, for example in a test.
   */
  public static void setFileService(PdfViewActivity instance, FileVault fileService) {
    instance.fileService = fileService;
  }

  public static void setIntentFactory(PdfViewActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void setPdfConfig(PdfViewActivity instance, PdfPageRenderer pdfConfig) {
    instance.pdfConfig = pdfConfig;
  }

  public static void setSecurityPolicy(PdfViewActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void setNetworkState(PdfViewActivity instance, LiveData<ThemeColors> networkState) {
    instance.networkState = networkState;
  }

  public static void setViewModel(PdfViewActivity instance, ActionHandler viewModel) {
    instance.viewModel = viewModel;
  }
}
