/*
 * Dagger factory for DeepLinkViewModel, the view model LegalFragment routes links through. The
 * constructor and create only store two providers. Each get resolves both and passes them to
 * newInstance, which calls the two-argument constructor.
 */
package favorites;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.utils.LinkManager;

import dagger.internal.Factory;

public final class LegalViewModelFactory implements Factory<DeepLinkViewModel> {
    /**
     * Supplies LinkManager, the first constructor argument to DeepLinkViewModel.
     */
    private final javax.inject.Provider<LinkManager> appSettingsProvider;

    private final javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider;

    public LegalViewModelFactory(javax.inject.Provider<LinkManager> appSettingsProvider,
                                 javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    }

    public static LegalViewModelFactory create(javax.inject.Provider<LinkManager> appSettingsProvider,
                                               javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider) {
        return new LegalViewModelFactory(appSettingsProvider, deepLinkHandlerProvider);
    }

    public static DeepLinkViewModel newInstance(LinkManager appSettingRepository,
                                                DeepLinkNavigator deepLinkHandler) {
        // Argument order matters: LinkManager comes before DeepLinkNavigator in the constructor.
        return new DeepLinkViewModel(appSettingRepository, deepLinkHandler);
    }

    @Override
    public DeepLinkViewModel get() {
        // Both providers are queried on every call, so each get produces a separate
        // DeepLinkViewModel with whatever instances the providers return.
        return newInstance(appSettingsProvider.get(), deepLinkHandlerProvider.get());
    }
}
