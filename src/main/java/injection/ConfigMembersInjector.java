/*
 * Dagger members injector for CustomMapItemWrapper. injectMembers resolves an
 * EmptyStateViewFactory and a LiveData of ThemeColors from their providers and writes them, in
 * that order, to the wrapper's emptyStateViewFactory and statusData fields. Each of the two static
 * inject methods sets one field and can be called on its own.
 */
package injection;

import androidx.lifecycle.LiveData;

import app.emptystate.EmptyStateViewFactory;
import theme.ThemeColors;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ConfigMembersInjector implements MembersInjector<CustomMapItemWrapper> {
    private final Provider<EmptyStateViewFactory> configProvider;

    private final Provider<LiveData<ThemeColors>> statusDataProvider;

    public ConfigMembersInjector(Provider<EmptyStateViewFactory> configProvider,
            Provider<LiveData<ThemeColors>> statusDataProvider) {
        this.configProvider = configProvider;
        this.statusDataProvider = statusDataProvider;
    }

    @Override
    public void injectMembers(CustomMapItemWrapper instance) {
        injectConfig(instance, configProvider.get());
        injectStatusData(instance, statusDataProvider.get());
    }

    public static void injectConfig(CustomMapItemWrapper instance, EmptyStateViewFactory config) {
        instance.emptyStateViewFactory = config;
    }

    public static void injectStatusData(CustomMapItemWrapper instance, LiveData<ThemeColors> statusData) {
        instance.statusData = statusData;
    }
}
