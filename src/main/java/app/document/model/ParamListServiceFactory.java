/*
 * Builds a ParamListService in two steps: construction with a ServiceNowManager, then field
 * injection of an OfflineModeController through ParamListServiceMembersInjector.injectConfig.
 * get() performs both steps before returning, so its instances already have config set.
 * newInstance alone returns one whose config is still null.
 */
package app.document.model;

import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ParamListServiceFactory implements Factory<ParamListService> {
    private final Provider<ServiceNowManager> clientProvider;

    private final Provider<OfflineModeController> configProvider;

    public ParamListServiceFactory(Provider<ServiceNowManager> provider, Provider<OfflineModeController> provider2) {
        this.clientProvider = provider;
        this.configProvider = provider2;
    }

    public static ParamListServiceFactory create(Provider<ServiceNowManager> provider, Provider<OfflineModeController> provider2) {
        return new ParamListServiceFactory(provider, provider2);
    }

    public static ParamListService newInstance(ServiceNowManager serviceNowManager) {
        return new ParamListService(serviceNowManager);
    }

    @Override // javax.inject.Provider
    public ParamListService get() {
        ParamListService paramListServiceNewInstance = newInstance(this.clientProvider.get());
        // Must come after construction and before the return, because queryParamListWithScript
        // reads config.
        ParamListServiceMembersInjector.injectConfig(paramListServiceNewInstance, this.configProvider.get());
        return paramListServiceNewInstance;
    }
}
