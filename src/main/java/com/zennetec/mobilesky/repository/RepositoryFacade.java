package com.zennetec.mobilesky.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources2.OfflineModeController;
import app.servicenow.ServiceComponent;
import com.zennetec.sdk.auth.AuthenticationManager;
import io.reactivex.rxjava3.core.Completable;
import versioning.DownloadRequest;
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

    // The number of applets the launcher lists (the list screens report it when their up button
    // opens the instance list); no file counts them yet, so it holds no value.
    private final MutableLiveData<Integer> appletCount = new MutableLiveData<>();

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

    /**
     * Whether popups wait to be shown after login outside the popups cache. No file of the session
     * records such popups, so none are pending here; the popup tracker then reads the cache.
     */
    public boolean hasPendingPopups() {
        return false;
    }

    /**
     * Downloads what changed on the instance since the last session. No file of the session names
     * anything it downloads after a login, so the request completes at once.
     */
    public Completable downloadUpdates(DownloadRequest request) {
        return Completable.complete();
    }

    public LiveData<Integer> getAppletCount() {
        return appletCount;
    }

    /** The user client's tab bar as it changes. */
    public LiveData<TabBarModel> getTabBarModels() {
        return tabBarModels;
    }
}
