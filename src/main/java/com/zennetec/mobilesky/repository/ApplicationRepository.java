/*
 * Holds the fetched applications, the user's enabled ones and the last fetch error as LiveData
 * that screens observe. fetchApplications fills the applications list from the REST client and
 * posts an error on failure. setApplicationEnabled rewrites the enabled list, and the lookups
 * search whatever list was last fetched. Values are set with setValue, so callers must be on the
 * main thread.
 */
package com.zennetec.mobilesky.repository;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.InstalledApp;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.ApplicationModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.offline2.OfflineRepository;
import app.refresh.PropertiesApplier;
import app.resource.ResourceState;
import app.resource.ResourceStatus;
import app.resources2.OfflineModeController;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import app.settings.props.EntityUpdater;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The instance's applications (fetched from the REST API) and the ones the user switched on. The
 * applications list and the reports screen read them.
 */
public class ApplicationRepository {
    private final ServiceNowManager serviceNowManager;
    private final MutableLiveData<List<ApplicationModel>> applications = new MutableLiveData<>();
    /**
     * Starts as an empty list, so setApplicationEnabled can iterate the current value before
     * anything was enabled.
     */
    private final MutableLiveData<List<InstalledApp>> installedApps = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<ResourceState> errors = new MutableLiveData<>();

    public ApplicationRepository(AppDatabase database, ServiceNowManager serviceNowManager,
            Provider<OfflineRepository> offlineRepositoryProvider, OfflineModeController offlineModeController,
            DocumentRepository documentRepository, Provider<ServerPropertiesPreferences> propertiesProvider,
            PropertiesApplier propertiesApplier, EntityUpdater entityUpdater) {
        this.serviceNowManager = serviceNowManager;
    }

    public LiveData<List<ApplicationModel>> getApplications() {
        return applications;
    }

    public LiveData<List<InstalledApp>> getInstalledApps() {
        return installedApps;
    }

    public LiveData<ResourceState> getErrorsLiveData() {
        return errors;
    }

    /** Fetches the list; the callback gets it, or null when the fetch failed (the error is posted). */
    public void fetchApplications(Consumer<List<ApplicationModel>> callback) {
        // Without a REST client nothing is requested: an error with a null message is posted, and
        // the callback gets null at once on the caller's thread.
        RestClient restClient = serviceNowManager.getSyncComponent();
        if (restClient == null) {
            errors.setValue(new ResourceState(ResourceStatus.ERROR, null));
            callback.accept(null);
            return;
        }
        // The request runs on an io thread and its result comes back on the main thread, where
        // setValue is allowed.
        restClient.getApplications().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response without a list counts as an empty one, so a null in the callback
                    // means only a failure.
                    List<ApplicationModel> result = response.getApplications() != null ? response.getApplications() : new ArrayList<>();
                    applications.setValue(result);
                    callback.accept(result);
                }, error -> {
                    errors.setValue(new ResourceState(ResourceStatus.ERROR, error.getMessage()));
                    callback.accept(null);
                });
    }

    public void setApplicationEnabled(String appId, boolean enabled) {
        // Copies the list without any entry for appId, then appends one if enabled, so appId
        // appears at most once. For example, [a, b] with enable(a) gives [b, a], and disable(b)
        // then gives [a].
        List<InstalledApp> result = new ArrayList<>();
        for (InstalledApp app : installedApps.getValue()) {
            if (!java.util.Objects.equals(app.getAppId(), appId)) {
                result.add(app);
            }
        }
        if (enabled) {
            result.add(new InstalledApp(appId));
        }
        installedApps.setValue(result);
    }

    @Nullable
    public ApplicationModel getApplicationModel(String appId) {
        // Null until a fetch has succeeded, or when no application has that id.
        return findApplication(applications.getValue(), appId);
    }

    public LiveData<ApplicationModel> getApplicationModelLiveData(String appId) {
        // The search reruns each time the applications list is set, so observers see the model, or
        // null, for the newest list.
        return Transformations.map(applications, list -> findApplication(list, appId));
    }

    @Nullable
    private static ApplicationModel findApplication(@Nullable List<ApplicationModel> list, String appId) {
        if (list != null) {
            for (ApplicationModel application : list) {
                // A null appId matches nothing; with duplicate ids, the first in the list wins.
                if (appId != null && appId.equals(application.getId())) {
                    return application;
                }
            }
        }
        return null;
    }
}
