package com.zennetec.mobilesky.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources2.OfflineModeController;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;

/**
 * The session's main repository as the screens read it. The list screens ask it whether the app
 * is in offline mode, which is the offline mode controller's state.
 */
@Singleton
public class RepositoryFacade {

    private final OfflineModeController offlineModeController;

    // The user client's tab bar; no file fetches it yet, so it holds no value.
    private final MutableLiveData<TabBarModel> tabBarModels = new MutableLiveData<>();

    @Inject
    public RepositoryFacade(OfflineModeController offlineModeController) {
        this.offlineModeController = offlineModeController;
    }

    public boolean isOfflineMode() {
        return offlineModeController.isOffline();
    }

    /** The user client's tab bar as it changes. */
    public LiveData<TabBarModel> getTabBarModels() {
        return tabBarModels;
    }
}
