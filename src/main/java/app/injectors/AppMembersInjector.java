/*
 * Dagger members injector that sets six package-visible fields of PdfViewFragment, calling each
 * provider's get() once per injectMembers in the listed order. Each static method sets one field,
 * and several names differ from the fields they fill. injectCallback sets fileVault,
 * injectDispatcher sets colorThemeSource from the ActionHandler, injectLogger sets pdfRenderer,
 * and injectStateData sets themeColors. injectIntentFactory and injectSecurityPolicy set
 * intentFactory and securityPolicy.
 */
package app.injectors;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import app.storage.FileVault;

import theme.ThemeColors;
import theme.ActionHandler;

import app.util.PdfPageRenderer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<PdfViewFragment> {
  private final Provider<FileVault> vaultProvider;
  private final Provider<ActionHandler> dispatcherProvider;
  private final Provider<IntentFactory> factoryProvider;
  private final Provider<PdfPageRenderer> pdfPageRendererProvider;
  private final Provider<SecurityPolicy> policyProvider;
  private final Provider<LiveData<ThemeColors>> colorsProvider;

  /**
   * Only stores the providers; no value is taken from them until injectMembers.
   */
  public AppMembersInjector(Provider<FileVault> vaultProvider, Provider<ActionHandler> dispatcherProvider, Provider<IntentFactory> factoryProvider, Provider<PdfPageRenderer> pdfPageRendererProvider, Provider<SecurityPolicy> policyProvider, Provider<LiveData<ThemeColors>> colorsProvider) {
    this.vaultProvider = vaultProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.factoryProvider = factoryProvider;
    this.pdfPageRendererProvider = pdfPageRendererProvider;
    this.policyProvider = policyProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<PdfViewFragment> create(Provider<FileVault> vaultProvider, Provider<ActionHandler> dispatcherProvider, Provider<IntentFactory> factoryProvider, Provider<PdfPageRenderer> pdfPageRendererProvider, Provider<SecurityPolicy> policyProvider, Provider<LiveData<ThemeColors>> colorsProvider) {
    return new AppMembersInjector(vaultProvider, dispatcherProvider, factoryProvider, pdfPageRendererProvider, policyProvider, colorsProvider);
  }

  /**
   * Each injection pulls a fresh value from every provider, in the constructor's provider order.
   */
  @Override
  public void injectMembers(PdfViewFragment instance) {
    injectCallback(instance, vaultProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectIntentFactory(instance, factoryProvider.get());
    injectLogger(instance, pdfPageRendererProvider.get());
    injectSecurityPolicy(instance, policyProvider.get());
    injectStateData(instance, colorsProvider.get());
  }

    public static void injectCallback(PdfViewFragment instance, FileVault vault) {
        instance.fileVault = vault;
    }

    public static void injectDispatcher(PdfViewFragment instance, ActionHandler dispatcher) {
        instance.colorThemeSource = dispatcher;
    }

    public static void injectIntentFactory(PdfViewFragment instance, IntentFactory factory) {
        instance.intentFactory = factory;
    }

    public static void injectLogger(PdfViewFragment instance, PdfPageRenderer pdfPageRenderer) {
        instance.pdfRenderer = pdfPageRenderer;
    }

    public static void injectSecurityPolicy(PdfViewFragment instance, SecurityPolicy policy) {
        instance.securityPolicy = policy;
    }

    public static void injectStateData(PdfViewFragment instance, LiveData<ThemeColors> colors) {
        instance.themeColors = colors;
    }

}
