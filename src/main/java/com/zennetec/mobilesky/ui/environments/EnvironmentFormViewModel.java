/*
 * Holds the environment form's values, exposes them to data binding, and runs validation and
 * saving. The fragment calls setSuffix, then optionally loadEnvironment or setHopSettings, and
 * then validate on save. validate normalizes the URL, reports empty, already-known or
 * cleartext-blocked URLs through resultState, and otherwise submits to
 * InstanceVerifier.verifyInstance. Progress goes out through uiEvents: ErrorState when a
 * submission starts, SuccessState with the saved model, and InitialState after a failure. Name and
 * url notify binding through a hand-managed PropertyChangeRegistry, while hasUrl, editing and
 * advancedSummary are observable fields.
 */
package com.zennetec.mobilesky.ui.environments;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.accessibility4.NetworkSecurityUtils;
import app.environment.InstanceVerifier;
import app.environment.SaveEnvironmentResult;

import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;

import livedata.LiveEvent;

public class EnvironmentFormViewModel extends ViewModel implements Observable {

  /**
   * Set only by setUrl, so loading an environment or scanning a barcode leaves it unchanged.
   */
  public final ObservableBoolean hasUrl = new ObservableBoolean();

  /**
   * Set by the fragment; true when it was opened with an environment to edit.
   */
  public final ObservableBoolean editing = new ObservableBoolean();

  /**
   * Summary text rebuilt on every setAdvancedSettings call.
   */
  public final ObservableField<String> advancedSummary = new ObservableField<>();
  private final InstanceVerifier repository;
  private final Resources resources;
  /**
   * Carries the submission states that the fragment's onUiEvent reads.
   */
  private final LiveEvent<EnvironmentLoginState> uiEvents = new LiveEvent<>();
  private final MutableLiveData<ResourceError> resultState = new MutableLiveData<>();
  private final PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();
  private String name;
  private String url;
  /**
   * The environment being edited, or null when adding one; passed to verifyInstance.
   */
  private EnvironmentModel environment;
  /**
   * Defaults are both flags false and no task number, the same value resetAdvancedSettings
   * restores.
   */
  private EnvironmentAdvancedSettings advancedSettings =
      new EnvironmentAdvancedSettings(false, false, null);
  /**
   * Prefill values from setHopSettings, sent unchanged to verifyInstance; null, false and null
   * when nothing was prefilled.
   */
  private String hopHost;
  private boolean readWriteMode;
  private String hopTaskNumber;

  EnvironmentFormViewModel(InstanceVerifier repository, Resources resources) {
    this.repository = repository;
    this.resources = resources;
  }

  private void resetAdvancedSettings() {
    setAdvancedSettings(new EnvironmentAdvancedSettings(false, false, null));
  }

  /**
   * Replaces the settings and rebuilds the summary from their three values.
   */
  public void setAdvancedSettings(EnvironmentAdvancedSettings settings) {
    advancedSettings = settings;

    advancedSummary.set(UrlUtils2.buildPermissionMessage(
            settings.isMobileHop(),
            settings.isReadWriteMode(),
            settings.getHopTaskNumber(),
            resources));
  }

  @Bindable public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
    // 104 is the data binding id of the name property
    changeRegistry.notifyChange(this, 104);

    timber.log.Timber.d("Name set to '%s'", name);
  }

  LiveEvent<EnvironmentLoginState> getUiEvents() {
    return uiEvents;
  }

  /**
   * Collects every save subscription so onCleared can drop them.
   */
  private io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

  @Bindable
  public String getUrl() {
    return url;
  }

  /**
   * Copies name, url and advanced settings from the model and notifies binding for name and url.
   * Passing null only clears the stored environment.
   */
  void loadEnvironment(EnvironmentModel environmentModel) {
    environment = environmentModel;
    if (environmentModel != null) {
      name = environmentModel.getName();
      changeRegistry.notifyChange(this, 104);
      url = environmentModel.getUrl();
      changeRegistry.notifyChange(this, 172);
      setAdvancedSettings(
              new EnvironmentAdvancedSettings(
                      environmentModel.isMobileHop(),
                      environmentModel.isReadWriteMode(),
                      environmentModel.getHopTaskNumber())
      );
    }
  }

  void setUrlFromBarcode(String barcode) {
    url = barcode;
    changeRegistry.notifyChange(this, 172);
  }

  public void setUrl(String url) {
    this.url = url;
    // 172 is the data binding id of the url property
    changeRegistry.notifyChange(this, 172);
    hasUrl.set(!TextUtils.isEmpty(url));

    timber.log.Timber.d("Url set to '%s'", url);
  }

  public String getSuffix() {
    return suffix;
  }

  public void setHopSettings(
          String hopHost,
          boolean readWriteMode,
          String hopTaskNumber
  ) {
    this.hopHost = hopHost;
    this.readWriteMode = readWriteMode;
    this.hopTaskNumber = hopTaskNumber;
    // Goes through setUrl so the bound field and hasUrl both update.
    setUrl(hopHost);
  }

  @Override public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    changeRegistry.add(callback);
  }

  /**
   * ErrorState goes out before the request so the fragment shows progress while it runs. The
   * CUSTOM type and the trailing false are the same for every submission.
   */
  @SuppressLint("CheckResult") private void submitEnvironment() {
    uiEvents.setValue(EnvironmentLoginState.ErrorState.INSTANCE);
    io.reactivex.rxjava3.disposables.Disposable disposable = repository
        .verifyInstance(
            url,
            name,
            EnvironmentType.CUSTOM,
            environment,
                hopHost,
                readWriteMode,
                hopTaskNumber,
            advancedSettings.isMobileHop(),
                advancedSettings.isReadWriteMode(),
                advancedSettings.getHopTaskNumber(),
                false
            )
        .subscribe(this::onSaveSuccess, this::onSaveError);
    disposables.add(disposable);
  }

  private void onSaveSuccess(SaveEnvironmentResult result) throws Throwable {
    uiEvents.setValue(
        new EnvironmentLoginState.SuccessState(result.getPreAuthResponse(), result.getEnvironmentModel()));
  }

  private void onSaveError(Throwable error) throws Throwable {
    if (error instanceof ResourceError) {
      ResourceError resourceError = (ResourceError) error;
      // postValue delivers later on the main thread, while the setValue calls here deliver at
      // once. The fragment can therefore hide progress before it renders this error.
      resultState.postValue(resourceError);
      if (error instanceof ResourceError.ConnectionError) {
        // A connection failure also resets the advanced settings to their defaults.
        resetAdvancedSettings();
      }
    } else {
      // Any other throwable is wrapped so that renderState still receives a ResourceError.
      resultState.setValue(new ResourceError.UnexpectedError(error));
    }

    uiEvents.setValue(EnvironmentLoginState.InitialState.INSTANCE);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Disposes pending requests so their callbacks stop once the view model is cleared.
    disposables.clear();
  }

  public EnvironmentAdvancedSettings getAdvancedSettings() {
    return advancedSettings;
  }

  LiveData<ResourceError> getResultState() {
    return resultState;
  }

  void setSuffix(String suffix) {
    this.suffix = suffix;
  }

  @Override public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    changeRegistry.remove(callback);
  }

  /**
   * Checks run in order. An empty URL gives SessionExpiredError. Otherwise the normalized URL
   * replaces the stored one, without a binding notification. A URL the repository already knows
   * then gives OfflineError, and a cleartext-blocked URL gives MaintenanceError. Only a URL that
   * passes every check is submitted.
   */
  void validate() {
    if (TextUtils.isEmpty(url)) {
      resultState.setValue(ResourceError.SessionExpiredError.INSTANCE);
    } else {
      url = UrlUtils2.normalizeUrl(url, suffix);
      if (repository.hasEnvironmentForUrl(url)) {
        resultState.setValue(ResourceError.OfflineError.INSTANCE);
      } else if (NetworkSecurityUtils.isCleartextBlocked(url)) {
        resultState.setValue(ResourceError.MaintenanceError.INSTANCE);
      } else {
        submitEnvironment();
      }
    }
  }

  /**
   * Set by the fragment in onCreateView; until then it is null, and getSuffix returns that null.
   */
  private String suffix;
}
