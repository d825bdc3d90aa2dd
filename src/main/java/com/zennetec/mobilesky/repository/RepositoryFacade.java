package com.zennetec.mobilesky.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.resources2.OfflineModeController;
import app.servicenow.ServiceComponent;
import com.zennetec.sdk.auth.AuthenticationManager;
import io.reactivex.rxjava3.core.Completable;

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

    /**
     * Ends the instance's session on logout: its tokens are revoked and its credentials cleared.
     * Switching to another instance keeps the session for when the user comes back.
     */
    public Completable clearSession(ServiceComponent component, boolean isLogout) {
        if (!isLogout) {
            return Completable.complete();
        }
        AuthenticationManager authClient = component.getAuthClient();
        return authClient.wrapLogout(authClient.revokeTokens());
    }
}
