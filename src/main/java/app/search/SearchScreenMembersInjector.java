/*
 * Fills three fields of a SearchScreen: the deep link navigator, the link manager and a
 * ThemeColors value. Each is taken from its provider once per injectMembers call. This injector
 * has no static create method, so it is built with its constructor.
 */
package app.search;

import theme.ThemeColors;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.ui.search.SearchScreen;
import com.zennetec.mobilesky.utils.LinkManager;
import javax.inject.Provider;

public final class SearchScreenMembersInjector implements dagger.MembersInjector<SearchScreen> {

    private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

    private final Provider<LinkManager> linkManagerProvider;

    private final Provider<ThemeColors> themeColorsProvider;

    public SearchScreenMembersInjector(
            Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
            Provider<LinkManager> linkManagerProvider,
            Provider<ThemeColors> themeColorsProvider) {
        this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
        this.linkManagerProvider = linkManagerProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(SearchScreen instance) {
        injectDeepLinkHandler(instance, deepLinkNavigatorProvider.get());
        injectUtils(instance, linkManagerProvider.get());
        injectConfig(instance, themeColorsProvider.get());
    }

    public static void injectDeepLinkHandler(
            SearchScreen instance, DeepLinkNavigator deepLinkNavigator) {
        instance.deepLinkNavigator = deepLinkNavigator;
    }

    public static void injectUtils(SearchScreen instance, LinkManager linkManager) {
        instance.linkManager = linkManager;
    }

    /**
     * Stores one resolved ThemeColors value, rather than a Provider or LiveData as in the fragment
     * injectors.
     */
    public static void injectConfig(SearchScreen instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
