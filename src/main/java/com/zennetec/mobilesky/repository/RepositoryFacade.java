package com.zennetec.mobilesky.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.resources2.OfflineModeController;

/**
 * The session's main repository as the screens read it. The list screens ask it whether the app
 * is in offline mode, which is the offline mode controller's state.
 */
@Singleton
public class RepositoryFacade {

    private final OfflineModeController offlineModeController;

    @Inject
    public RepositoryFacade(OfflineModeController offlineModeController) {
        this.offlineModeController = offlineModeController;
    }

    public boolean isOfflineMode() {
        return offlineModeController.isOffline();
    }
}
