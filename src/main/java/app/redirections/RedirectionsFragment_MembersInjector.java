/*
 * Writes the two injected fields of RedirectionsFragment from providers; injectMembers must run
 * before onCreateView, because the fragment binds and observes themeState there. The analytics
 * provider itself is stored, so the fragment can fetch a tracker at each use, while themeState is
 * resolved once at injection and kept as a single LiveData.
 */
package app.redirections;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RedirectionsFragment_MembersInjector implements MembersInjector<RedirectionsFragment> {
    private final Provider<AnalyticsEventTracker> analyticsProviderProvider;

    private final Provider<LiveData<ThemeColors>> themeStateProvider;

    public RedirectionsFragment_MembersInjector(Provider<AnalyticsEventTracker> analyticsProviderProvider,
            Provider<LiveData<ThemeColors>> themeStateProvider) {
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.themeStateProvider = themeStateProvider;
    }

    public static MembersInjector<RedirectionsFragment> create(Provider<AnalyticsEventTracker> analyticsProviderProvider,
            Provider<LiveData<ThemeColors>> themeStateProvider) {
        return new RedirectionsFragment_MembersInjector(analyticsProviderProvider, themeStateProvider);
    }

    @Override
    public void injectMembers(RedirectionsFragment instance) {
        injectAnalyticsProvider(instance, analyticsProviderProvider);
        injectThemeState(instance, themeStateProvider.get());
    }

    /**
     * Assigns the package-private field directly, which is why this class lives in the fragment's
     * package.
     */
    public static void injectAnalyticsProvider(RedirectionsFragment instance,
            Provider<AnalyticsEventTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectThemeState(RedirectionsFragment instance,
            LiveData<ThemeColors> themeState) {
        instance.themeState = themeState;
    }
}
