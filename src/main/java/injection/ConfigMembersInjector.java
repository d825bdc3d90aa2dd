package injection;

import androidx.lifecycle.LiveData;

import app.emptystate.EmptyStateViewFactory;
import theme.ThemeColors;
import dagger.MembersInjector;


/**
 * Field setters for CustomMapItemWrapper. injectConfig writes emptyStateViewFactory, whatever the
 * parameter is called.
 */
public final class ConfigMembersInjector implements MembersInjector<CustomMapItemWrapper> {
    public static void injectConfig(CustomMapItemWrapper instance, EmptyStateViewFactory config) {
        instance.emptyStateViewFactory = config;
    }

    public static void injectStatusData(CustomMapItemWrapper instance, LiveData<ThemeColors> statusData) {
        instance.statusData = statusData;
    }
}
