package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.bottomsheet.MapTemplateFactory;
import dagger.MembersInjector;
import app.offline4.MapDisplayOfflineBinder;
import app.permissions.PermissionManager;
import app.resources2.OfflineModeController;
import app.settings.props.CompactModeSettings;

import com.zennetec.mobilesky.utils.IntentFactory;

/**
 * Static setters that the injector calls on an already constructed BaseMapViewModel. Each writes
 * its field directly with no check, so a field keeps its default until the matching method runs.
 */
public final class ViewModelMembersInjector implements MembersInjector<BaseMapViewModel> {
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
     * Stores the given LiveData itself, not its current value.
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

    public static void injectViewModelFactory(BaseMapViewModel instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
