/*
 * Builds the list rows by merging three sources in a MediatorLiveData: the repository's
 * applications, its installed apps and the filter flag. A change in any of them rebuilds the whole
 * list. The class also holds loading and cached flags for data binding and a hide-image flag
 * driven by server properties. It posts a one-shot event on each refresh or selection attempt. The
 * offline-state observer and the properties subscription are released in onCleared.
 */
package app.ui.applications;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.accessibility4.NetworkSecurityUtils;
import app.resource.ResourceState;
import app.reports.ReportsFragment;
import app.resources2.OfflineModeController;
import livedata.ActivityViewModel;
import livedata.LiveEvent;

import com.zennetec.mobilesky.database.app.InstalledApp;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.ApplicationModel;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsViewModel extends ViewModel {

    /**
     * refreshApplications sets isLoading and onRefreshFinished clears it. The fragment sets
     * showingCached when the list is empty and not loading, and refreshApplications clears it.
     */
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean showingCached = new ObservableBoolean();
    public final ActivityViewModel filterEnabled = new ActivityViewModel();

    private final ApplicationRepository repository;
    private final LiveData<List<ApplicationModel>> applications;
    private final LiveData<List<InstalledApp>> installedApps;
    private final MediatorLiveData<List<ApplicationItem>> applicationsLiveData = new MediatorLiveData<>();
    /**
     * Kept as a field so onCleared removes the very observer instance that was added. A new method
     * reference would be a different object and would not match.
     */
    private final Observer<Boolean> sessionObserver = this::onSessionStateChanged;
    private final OfflineModeController offlineModeController;
    private final MutableLiveData<Boolean> hideImageLiveData = new MutableLiveData<>();
    private final LiveEvent<Boolean> hideImageEvent = new LiveEvent<>();
    private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
    private final Application application;

    /**
     * Stays null when the properties provider returned null at construction. onCleared disposes
     * and clears it.
     */
    @Nullable
    private io.reactivex.rxjava3.disposables.Disposable propertiesSubscription;

    ApplicationsViewModel(
            ApplicationRepository repository,
            javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
            OfflineModeController offlineModeController,
            Application application) {

        // Repositories
        this.repository = repository;
        this.applications = repository.getApplications();
        this.installedApps = repository.getInstalledApps();
        this.propertiesProvider = propertiesProvider;
        // When the provider returns null, no subscription is made and hideImageLiveData is left
        // without a value.
        if (propertiesProvider.get() != null) {
            propertiesSubscription = this.propertiesProvider.get().getPropertiesStream()
                    .subscribe(this::onPropertiesUpdated, timber.log.Timber::e);

            // setValue must be called on the main thread, so construction has to happen there.
            this.hideImageLiveData.setValue(propertiesProvider.get().isHideApplicationsScreenImage());
        }

        // Managers
        this.offlineModeController = offlineModeController;
        // Both fields are set before the offline state is observed. observeForever delivers an
        // existing value at once, which calls refreshApplications, and that reads both fields.
        this.application = application;

        // Observers
        this.offlineModeController.getOfflineState().observeForever(sessionObserver);

        // Live data
        applicationsLiveData.addSource(applications, this::onApplicationsChanged);
        // Each source change rebuilds from the current values of all three sources, so the order
        // in which they arrive does not matter.
        applicationsLiveData.addSource(installedApps, this::onInstalledChanged);
        applicationsLiveData.addSource(filterEnabled, this::onFilterChanged);
    }

    /**
     * Scans the installed list once per call. A null list means nothing counts as installed, and
     * TextUtils.equals treats two null ids as equal.
     */
    private boolean isInstalled(String appId) {
        if (this.installedApps.getValue() != null) {
            for (InstalledApp app : this.installedApps.getValue()) {
                if (TextUtils.equals(app.getAppId(), appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The value is ignored. Any change, in either direction, triggers a refresh attempt.
     */
    private void onSessionStateChanged(Boolean isSessionActive) {
        this.refreshApplications();
    }

    /**
     * postValue can be called off the main thread. Several posts made before the main thread runs
     * collapse into the last list posted.
     */
    private void onApplicationsChanged(List<ApplicationModel> applications) {
        // Transform applications list to UI list items
        // highlighted to show the already installed ones
        applicationsLiveData.postValue(buildItems());
    }

    private void onInstalledChanged(List<InstalledApp> installed) {
        // Transform applications list to UI list items
        // highlighted to show the already installed ones
        applicationsLiveData.postValue(buildItems());
    }

    private void onFilterChanged(Boolean enabled) {
        applicationsLiveData.postValue(buildItems());

    }

    /**
     * Clears loading whether or not a result arrived. The list itself updates through the
     * applications source.
     */
    private void onRefreshFinished(@Nullable List<ApplicationModel> result) {
        this.isLoading.set(false);
    }

    /**
     * Example: applications A and B with only A installed gives [A selected, B unselected]. With
     * the filter on, it gives just [A selected]. A null applications value gives an empty list,
     * not null.
     */
    private List<ApplicationItem> buildItems() {
        List<ApplicationItem> result = new ArrayList<>();
        if (this.applications.getValue() != null) {
            for (ApplicationModel application : this.applications.getValue()) {
                boolean installed = isInstalled(application.getId());

                if (this.filterEnabled.isEnabled() && !installed) {
                    continue;
                }

                result.add(new ApplicationItem(application, installed));
            }
        }
        return result;
    }

    private void onPropertiesUpdated(ServerPropertiesPreferences.ChangedKeys changedKeys) {
        timber.log.Timber.d("handlePropertiesUpdated, changed properties: %s", changedKeys.changedKeys);
        // Changes to other keys are ignored. The value is read again from the provider, and a null
        // provider counts as not hidden.
        if (changedKeys.changedKeys.contains(ServerPropertiesPreferences.PreferenceKey.UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE)) {
            boolean hideImage = propertiesProvider.get() != null && propertiesProvider.get().isHideApplicationsScreenImage();
            timber.log.Timber.d("isHideApplicationsScreenImageLiveData properties changed to %s", hideImage);
            hideImageLiveData.postValue(hideImage);
        }
    }

    ActivityViewModel getFilterState() {
        return filterEnabled;
    }

    public void onApplicationSelected(String appId, FragmentStateStack stateStack) {
        // canLoad is true when offline or when NetworkSecurityUtils reports restricted. Its
        // negation is posted as the navigation event, and the fragment's handleRefresh acts on
        // true.
        boolean canLoad = this.offlineModeController.isOffline() || NetworkSecurityUtils.isRestricted(this.application);
        this.hideImageEvent.postValue(!canLoad);
        // Pushes the reports destination only when canLoad is true and a state stack was supplied.
        if (canLoad && stateStack != null) {
            stateStack.pushScreen(ReportsFragment.destinationFor(appId));
        }
    }

    void refreshApplications() {
        boolean canLoad = this.offlineModeController.isOffline() || NetworkSecurityUtils.isRestricted(this.application);
        // When canLoad is false the event carries true, so the fragment stops its refresh spinner
        // and no fetch starts.
        this.hideImageEvent.postValue(!canLoad);
        if (canLoad) {
            // Update loading state
            this.showingCached.set(false);
            // showingCached is cleared first so an empty-state view is not shown while loading.
            this.isLoading.set(true);

            // Load applications
            this.repository.fetchApplications(this::onRefreshFinished);
        }
    }

    void toggleFilter() {
        // Flips the current flag. Because filterEnabled is a source of applicationsLiveData, this
        // rebuilds the list.
        this.filterEnabled.setValue(!this.filterEnabled.isEnabled());
    }

    void setApplicationToggle(String applicationId, boolean enabled) {
        this.repository.setApplicationEnabled(applicationId, enabled);
    }

    @Override
    protected void onCleared() {
        // Remove observers
        this.offlineModeController.getOfflineState().removeObserver(sessionObserver);
        // Remove properties listener
        if (propertiesSubscription != null) {
            // Ends the properties stream, so onPropertiesUpdated is no longer called after the
            // view model is cleared.
            propertiesSubscription.dispose();
            propertiesSubscription = null;
        }
    }

    // Getters
    LiveData<List<ApplicationItem>> getItems() {
        // Exposed as LiveData, so only this class posts new lists.
        return this.applicationsLiveData;
    }

    public LiveData<Boolean> getHideImage() {
        return this.hideImageLiveData;
    }
    LiveData<ResourceState> getErrors() {
        // Returns the repository's own LiveData directly, so errors from any fetch reach the
        // fragment.
        return this.repository.getErrorsLiveData();
    }
    public LiveEvent<Boolean> getNavigation() {
        // The same stream that onApplicationSelected and refreshApplications post to. The fragment
        // observes it as navigation.
        return hideImageEvent;
    }
}
