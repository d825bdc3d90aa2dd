/*
 * Fills eight fields of BaseMapViewModel after construction, among them offline state, compact
 * mode settings, a permission manager and a view model factory. The constructor only stores
 * providers. injectMembers draws one value from each provider on every call and passes it to a
 * static setter, which writes the field directly. Whether repeated calls receive the same instance
 * depends on how each provider is scoped.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.bottomsheet.MapTemplateFactory;
import dagger.MembersInjector;
import javax.inject.Provider;
import app.offline4.MapDisplayOfflineBinder;
import app.permissions.PermissionManager;
import app.resources2.OfflineModeController;
import app.settings.props.CompactModeSettings;

import com.zennetec.mobilesky.utils.IntentFactory;

public final class ViewModelMembersInjector implements MembersInjector<BaseMapViewModel> {
    private final Provider<MapTemplateFactory> mapTemplateFactoryProvider;
    private final Provider<MapDisplayOfflineBinder> mapDisplayOfflineBinderProvider;
    private final Provider<IntentFactory> intentFactoryProvider;
    /**
     * Supplies the Boolean LiveData that is assigned to offlineLiveData.
     */
    private final Provider<LiveData<Boolean>> offlineLiveDataProvider;
    private final Provider<CompactModeSettings> compactModeSettingsProvider;
    private final Provider<OfflineModeController> offlineModeControllerProvider;
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs, so any cost or
     * failure of a provider surfaces there.
     */
    public ViewModelMembersInjector(Provider<MapTemplateFactory> mapTemplateFactoryProvider, Provider<MapDisplayOfflineBinder> mapDisplayOfflineBinderProvider, Provider<IntentFactory> intentFactoryProvider, Provider<LiveData<Boolean>> offlineLiveDataProvider, Provider<CompactModeSettings> compactModeSettingsProvider, Provider<OfflineModeController> offlineModeControllerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.mapTemplateFactoryProvider = mapTemplateFactoryProvider;
        this.mapDisplayOfflineBinderProvider = mapDisplayOfflineBinderProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.offlineLiveDataProvider = offlineLiveDataProvider;
        this.compactModeSettingsProvider = compactModeSettingsProvider;
        this.offlineModeControllerProvider = offlineModeControllerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BaseMapViewModel instance) {
        // Each setter writes one field and reads no other, so the order of these calls does not
        // change the result.
        injectMapTemplateFactory(instance, mapTemplateFactoryProvider.get());
        injectMapDisplayOfflineBinder(instance, mapDisplayOfflineBinderProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectOfflineLiveData(instance, offlineLiveDataProvider.get());
        injectCompactModeSettings(instance, compactModeSettingsProvider.get());
        injectOfflineModeController(instance, offlineModeControllerProvider.get());
        injectPermissionManager(instance, permissionManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The static setters let a caller assign one field from a ready value without any provider; a
     * null value is stored as is.
     */
    public static void injectMapTemplateFactory(BaseMapViewModel instance, MapTemplateFactory mapTemplateFactory) {
        instance.mapTemplateFactory = mapTemplateFactory;
    }

    public static void injectMapDisplayOfflineBinder(BaseMapViewModel instance, MapDisplayOfflineBinder mapDisplayOfflineBinder) {
        instance.mapDisplayOfflineBinder = mapDisplayOfflineBinder;
    }

    public static void injectIntentFactory(BaseMapViewModel instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    /**
     * The LiveData object itself is assigned rather than its current value, so the field keeps
     * reflecting later changes to it.
     */
    public static void injectOfflineLiveData(BaseMapViewModel instance, LiveData<Boolean> liveData) {
        instance.offlineLiveData = liveData;
    }

    public static void injectCompactModeSettings(BaseMapViewModel instance, CompactModeSettings compactModeSettings) {
        instance.compactModeSettings = compactModeSettings;
    }

    public static void injectOfflineModeController(BaseMapViewModel instance,
            OfflineModeController offlineModeController) {
        instance.offlineModeController = offlineModeController;
    }

    public static void injectPermissionManager(BaseMapViewModel instance, PermissionManager permissionManager) {
        instance.permissionManager = permissionManager;
    }

    /**
     * Overwrites any earlier value of viewModelFactory on the instance.
     */
    public static void injectViewModelFactory(BaseMapViewModel instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
