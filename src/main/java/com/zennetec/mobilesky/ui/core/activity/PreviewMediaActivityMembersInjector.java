/*
 * Fills the six injected fields of PreviewMediaActivity from javax.inject Provider objects held by
 * this MembersInjector. The constructor and create only store the providers, and each one is
 * resolved once with get() inside injectMembers. Its value is then written through a static setter
 * straight into the activity's package-private field. imageLoader is needed when showing remote
 * images, while fileService and intentFactory are needed when sharing. securityPolicy is used both
 * in onCreate and when building the menu, so injection has to finish before those lifecycle calls.
 */
package com.zennetec.mobilesky.ui.core.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

import app.storage.FileVault;

public final class PreviewMediaActivityMembersInjector
    implements MembersInjector<PreviewMediaActivity> {
  private final Provider<FileVault> fileServiceProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<AttachmentHelper> imageLoaderProvider;
  private final Provider<SecurityPolicy> securityPolicyProvider;
  private final Provider<LiveData<ThemeColors>> networkStateProvider;
  private final Provider<ActionHandler> viewModelProvider;

  /**
   * The constructor stores each provider without null checks. A null provider only surfaces as an
   * exception when injectMembers calls get() on it.
   */
  public PreviewMediaActivityMembersInjector(Provider<FileVault> fileServiceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AttachmentHelper> imageLoaderProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<LiveData<ThemeColors>> networkStateProvider,
      Provider<ActionHandler> viewModelProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.networkStateProvider = networkStateProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PreviewMediaActivity> create(Provider<FileVault> fileServiceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AttachmentHelper> imageLoaderProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<LiveData<ThemeColors>> networkStateProvider,
      Provider<ActionHandler> viewModelProvider) {
    // Equivalent to calling the constructor. It is typed as the MembersInjector interface for
    // callers.
    return new PreviewMediaActivityMembersInjector(fileServiceProvider, intentFactoryProvider, imageLoaderProvider, securityPolicyProvider, networkStateProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PreviewMediaActivity instance) {
    // Every call asks each provider again. Whether the activity receives a shared or a fresh
    // object depends on how that provider is bound. The setters touch separate fields, so their
    // order here has no effect.
    setFileService(instance, fileServiceProvider.get());
    setIntentFactory(instance, intentFactoryProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setSecurityPolicy(instance, securityPolicyProvider.get());
    setNetworkState(instance, networkStateProvider.get());
    setViewModel(instance, viewModelProvider.get());
  }

  /**
   * Each static setter overwrites one field with no checks and can be called alone, for example to
   * replace a single dependency in a test.
   */
  public static void setFileService(PreviewMediaActivity instance, FileVault fileService) {
    instance.fileService = fileService;
  }

  public static void setIntentFactory(
      PreviewMediaActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * The field is named imageLoader but has the type AttachmentHelper. The activity calls bindImage
   * on it to load remote images.
   */
  public static void setImageLoader(PreviewMediaActivity instance, AttachmentHelper imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setSecurityPolicy(PreviewMediaActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void setNetworkState(
      PreviewMediaActivity instance, LiveData<ThemeColors> networkState) {
    instance.networkState = networkState;
  }

  public static void setViewModel(PreviewMediaActivity instance, ActionHandler viewModel) {
    instance.viewModel = viewModel;
  }
}
