package app.search;

import theme.ThemeColors;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.ui.search.SearchScreen;
import com.zennetec.mobilesky.utils.LinkManager;

/**
 * Writes fields straight into SearchScreen. injectConfig stores a fixed ThemeColors value, not a
 * LiveData.
 */
public final class SearchScreenMembersInjector implements dagger.MembersInjector<SearchScreen> {

    public static void injectDeepLinkHandler(
            SearchScreen instance, DeepLinkNavigator deepLinkNavigator) {
        instance.deepLinkNavigator = deepLinkNavigator;
    }

    public static void injectUtils(SearchScreen instance, LinkManager linkManager) {
        instance.linkManager = linkManager;
    }

    public static void injectConfig(SearchScreen instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
