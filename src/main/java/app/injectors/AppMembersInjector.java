package app.injectors;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import app.storage.FileVault;

import theme.ThemeColors;
import theme.ActionHandler;

import app.util.PdfPageRenderer;

import rt.b;

/**
 * Each method writes one dependency straight into a PdfViewFragment field. The method names do not
 * match the fields: injectCallback sets fileVault, injectDispatcher sets colorThemeSource, and
 * injectLogger sets pdfRenderer.
 */
public final class AppMembersInjector implements b<PdfViewFragment> {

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
        instance.themeColorsLiveData = colors;
    }

}
