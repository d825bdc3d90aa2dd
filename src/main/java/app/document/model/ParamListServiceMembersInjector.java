/*
 * Sets the config field of an existing ParamListService. injectMembers resolves the stored
 * provider on each call and delegates to the static injectConfig, which ParamListServiceFactory
 * also calls directly with a controller it has already resolved.
 */
package app.document.model;

import app.resources2.OfflineModeController;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParamListServiceMembersInjector implements MembersInjector<ParamListService> {
    private final Provider<OfflineModeController> configProvider;

    public ParamListServiceMembersInjector(Provider<OfflineModeController> configProvider) {
        this.configProvider = configProvider;
    }

    public static MembersInjector<ParamListService> create(Provider<OfflineModeController> configProvider) {
        return new ParamListServiceMembersInjector(configProvider);
    }

    @Override
    public void injectMembers(ParamListService instance) {
        injectConfig(instance, configProvider.get());
    }

    public static void injectConfig(ParamListService paramListService, OfflineModeController offlineModeController) {
        // Writes the package-private field directly, replacing any earlier value, including with
        // null if null is passed.
        paramListService.config = offlineModeController;
    }
}
