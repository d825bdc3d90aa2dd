package com.zennetec.mobilesky.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.List;

import app.repository.ItemRepository;
import app.resources2.OfflineModeController;
import app.di.factories.ThemeRepository;
import app.servicenow.RestClient;
import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.auth.AuthenticationManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.lifecycle.ErrorReporter;
import versioning.DownloadRequest;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;

/**
 * The session's main repository as the screens read it. The list screens ask it whether the app
 * is in offline mode, which is the offline mode controller's state.
 */
@Singleton
public class RepositoryFacade {

    private final OfflineModeController offlineModeController;

    private final ServiceNowManager serviceNow;
    private final ThemeRepository themeRepository;

    // The user client's tab bar, as the last download brought it. A start already signed in has no
    // login to download it after, so the tab bar, once watched, loads it itself.
    private final MutableLiveData<TabBarModel> tabBarModels = new MutableLiveData<TabBarModel>() {
        @Override
        protected void onActive() {
            if (getValue() == null && serviceNow.isLoggedIn()) {
                downloadUserClient(null).subscribeOn(Schedulers.io()).subscribe(() -> { }, ErrorReporter::e);
            }
        }
    };

    // The number of instances the instance list shows (the list and settings screens report it
    // when they open the instance list, and offer it only when there is more than one).
    private final LiveData<Integer> appletCount;

    @Inject
    public RepositoryFacade(OfflineModeController offlineModeController, ItemRepository instances,
            ServiceNowManager serviceNow, ThemeRepository themeRepository) {
        this.offlineModeController = offlineModeController;
        this.serviceNow = serviceNow;
        this.themeRepository = themeRepository;
        this.appletCount = Transformations.map(instances.observeAll(), List::size);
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
     * Downloads the user client after a login (its Login event): its themes are applied and its tab
     * bar shown.
     */
    public Completable downloadUpdates(DownloadRequest request) {
        return downloadUserClient("Login");
    }

    private Completable downloadUserClient(String mobileEvent) {
        RestClient restClient = serviceNow.getSyncComponent();
        if (restClient == null) {
            return Completable.error(new IllegalStateException("No session to download the user client for"));
        }
        return restClient.getUserClient(mobileEvent)
                .doOnSuccess(userClient -> {
                    serviceNow.getTokenStore().cacheElements(userClient.getMetadata());
                    themeRepository.onUserClientModelUpdated(userClient);
                    tabBarModels.postValue(userClient.getTabBar());
                })
                .ignoreElement();
    }

    public LiveData<Integer> getAppletCount() {
        return appletCount;
    }

    /** Whether the instance count is offered (the instance list): only online. */
    public boolean isCountEnabled() {
        return !offlineModeController.isOffline();
    }

    /** The user client's tab bar as it changes. */
    public LiveData<TabBarModel> getTabBarModels() {
        return tabBarModels;
    }
}
