package favorites;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.utils.LinkManager;

import tt.e;

/**
 * Builds a DeepLinkViewModel from a LinkManager and a DeepLinkNavigator, in that order.
 */
public final class LegalViewModelFactory implements e<DeepLinkViewModel> {
    private final gv.a<LinkManager> appSettingsProvider;

    private final gv.a<DeepLinkNavigator> deepLinkHandlerProvider;

    public LegalViewModelFactory(gv.a<LinkManager> appSettingsProvider,
                                 gv.a<DeepLinkNavigator> deepLinkHandlerProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    }

    public static LegalViewModelFactory create(gv.a<LinkManager> appSettingsProvider,
                                               gv.a<DeepLinkNavigator> deepLinkHandlerProvider) {
        return new LegalViewModelFactory(appSettingsProvider, deepLinkHandlerProvider);
    }

    public static DeepLinkViewModel newInstance(LinkManager appSettingRepository,
                                                DeepLinkNavigator deepLinkHandler) {
        return new DeepLinkViewModel(appSettingRepository, deepLinkHandler);
    }

    /**
     * Reads both fields on each call and returns a new DeepLinkViewModel every time. Nothing is
     * cached here.
     */
    @Override
    public DeepLinkViewModel get() {
        return newInstance(appSettingsProvider.get(), deepLinkHandlerProvider.get());
    }
}
