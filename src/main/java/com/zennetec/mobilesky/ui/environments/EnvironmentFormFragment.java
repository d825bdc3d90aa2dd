/*
 * Shows the form for adding or editing one environment URL. Checks and saving go to a
 * fragment-scoped EnvironmentFormViewModel, and progress and results go to an activity-scoped
 * EnvironmentManagementViewModel that other screens share. A passed-in EnvironmentModel puts the
 * form in editing mode; otherwise the URL comes from the shared model's prefill data, a scanned
 * barcode or typing. The save button runs checkNetworkAndSave and then viewModel.validate. The
 * view model answers through uiEvents, which drive progress and the next step, and through
 * resultState, which renderState turns into a dialog, a snackbar or an inline field error.
 * Injected fields must be set before onCreate, which reads them.
 */
package com.zennetec.mobilesky.ui.environments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.EnvironmentFormBinding;

import app.accessibility4.NetworkSecurityUtils;
import app.auth.environments.ErrorDisplayHelper;
import app.injection3.PerformanceTrackerFacade;
import app.resources2.DimenIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.safeargs.BaseFragment;
import app.trace.PerformanceTrace2;
import app.trace.TraceMetadataBundle;
import app.trace.TraceMetadataFactory;
import app.ui.DimensionUtils2;
import app.ui.common.Severity;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.nowchat.utilities.KeyboardUtils;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import org.parceler.Parcels;

import theme.ThemeColors;

public class EnvironmentFormFragment extends BaseFragment {

  public static EnvironmentFormFragment newInstance() {
    return new EnvironmentFormFragment();
  }

  /**
   * Wraps the model with Parceler under the key "environment", which getEnvironmentArgument reads
   * back, so the new fragment opens in editing mode.
   */
  public static EnvironmentFormFragment newInstanceWithModel(EnvironmentModel environmentModel) {
    EnvironmentFormFragment fragment = new EnvironmentFormFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("environment", Parcels.wrap(environmentModel));
    fragment.setSafeArguments(bundle);
    return fragment;
  }

  /**
   * Set by EnvironmentFormFragmentInjector. settingsProvider is kept as a Provider, so each get()
   * below asks it again.
   */
  ViewModelProvider.Factory viewModelFactory;
  javax.inject.Provider<ThemeColors> settingsProvider;
  PerformanceTrackerFacade authManager;
  ErrorDisplayHelper navigator;
  /**
   * Read in onCreateView only, to show or hide the toolbar advanced button.
   */
  boolean showAdvancedButton;
  private EnvironmentFormBinding binding;
  private EnvironmentManagementViewModel sharedViewModel;
  private EnvironmentFormViewModel viewModel;
  private ActivityResultLauncher<Intent> barcodeLauncher;
  /**
   * Theme colors handed to the layout binding in onCreateView.
   */
  LiveData<ThemeColors> state;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Sent only on first creation, not when the fragment is restored from saved state.
    if (savedInstanceState == null) {
      authManager.sendMetadataBundle(TraceMetadataFactory.INSTANCE.createEmptyTrace());
    }

    // Scoped to this fragment. The shared model is scoped to the activity, so other screens in
    // that activity get the same instance and the actions posted to it.
    viewModel =
            new ViewModelProvider(this, viewModelFactory).get(EnvironmentFormViewModel.class);
    sharedViewModel =
            new ViewModelProvider(requireActivity(), viewModelFactory)
                    .get(EnvironmentManagementViewModel.class);

    // Prefill only on first creation: after a configuration change the fragment-scoped view model
    // still holds its values, and prefilling again would overwrite what the user typed.
    if (savedInstanceState == null) {
      EnvironmentManagementViewModel.PrefillData prefillData =
              sharedViewModel.getPrefillData();
      if (prefillData != null) {
        viewModel.setHopSettings(
                prefillData.getInstanceUrl(),
                prefillData.getForceLocalLogin(),
                prefillData.getForceSsoId()
        );
      }
    }

    // Tied to the fragment lifecycle rather than the view lifecycle, because onUiEvent touches
    // only the view models and never the binding.
    viewModel.getUiEvents().observe(this, this::onUiEvent);

    EnvironmentModel environmentModel = getEnvironmentArgument();
    if (environmentModel != null) {
      viewModel.loadEnvironment(environmentModel);
    }
    // True exactly when an environment argument was passed. onUiEvent reads it to choose between
    // Reset and LoginStarted.
    viewModel.editing.set(environmentModel != null);

    // Registered with this fragment as lifecycle owner, so advanced-settings results reach
    // onAdvancedSettingsResult while it is started.
    registerAdvancedSettingsListener();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    binding =
            DataBindingUtil.inflate(inflater, ResourceIdsPrimary.environment_form, container,false);

    // Observed with the view lifecycle owner because renderState writes to binding, which is null
    // after onDestroyView.
    viewModel.getResultState().observe(getViewLifecycleOwner(), this::renderState);

    binding.setThemeColors(state);

    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);

    binding.saveButton.setOnClickListener(this::onSaveClicked);

    // The same suffix goes to the view model, which passes it to UrlUtils2.normalizeUrl in
    // validate, and to the input, which displays it.
    String suffix = getString(ResourceIds.environment_suffix);
    viewModel.setSuffix(suffix);
    binding.urlInput.setSuffix(suffix);

    Context context = requireContext();
    binding.urlInput.setSuffixColor(ContextCompat.getColor(context, DimenIds.suffix_text));
    // The input uses isValidHostPrefix as its strategy; see that method for which text passes.
    binding.urlInput.setStrategy(EnvironmentFormFragment::isValidHostPrefix);

    // The scanner's result arrives in onBarcodeResult.
    barcodeLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
            this::onBarcodeResult);

    binding.scanButton.setOnClickListener(this::launchBarcodeScanner);

    // Recomputes the hint on every text change.
    binding.urlInput.addTextChangedListener(new TextChangeWatcher(this::updateSuffixHint));

    binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
    binding.toolbar.advancedButton.setVisibility(showAdvancedButton ? View.VISIBLE : View.GONE);

    binding.toolbar.advancedButton.setOnClickListener(this::onAdvancedClicked);

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs on every destruction, including one caused by a configuration change, unlike the trace
    // in onCreate, which is skipped on recreation.
    authManager.sendPerformanceTrace(PerformanceTrace2.AddEnvironmentFragmentVisible.INSTANCE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Unbinding and dropping the binding lets the view hierarchy be freed while the fragment
    // instance lives on, for example on the back stack.
    if (binding != null) {
      binding.unbind();
      binding = null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * True only for non-empty text without a dot. "acme" passes, while "acme.example.com" and ""
   * fail.
   */
  private static boolean isValidHostPrefix(String host) {
    return !host.isEmpty() && !host.contains(".");
  }

  /**
   * Called only from onUiEvent after a successful save.
   */
  private void recordSession() {
    TraceMetadataBundle bundle = TraceMetadataFactory.INSTANCE.createSessionTrace();
    authManager.sendMetadataBundle(bundle);
  }

  /**
   * Empty input shows the generic url_hint, and input containing a dot shows no hint at all. Other
   * input, such as "acme", shows the host that UrlUtils2.normalizeHost builds from it and the
   * suffix stored in onCreateView.
   */
  private void updateSuffixHint(String input) {
    final String hint;
    boolean isEmpty = input.isEmpty();
    if (isEmpty) {
      hint = getContext().getString(ResourceIds.url_hint);
    } else {
      hint = UrlUtils2.normalizeHost(input, viewModel.getSuffix());
    }
    String suffixHint = !isEmpty && input.contains(".") ? "" : hint;
    binding.urlInput.setHint(suffixHint);
  }

  private void onBackClicked(View view) {
    DimensionUtils2.hideKeyboard(view);
    // Hides the keyboard first, then passes the press to the activity's back dispatcher, so
    // registered back callbacks run as for a system back.
    requireActivity().getOnBackPressedDispatcher().onBackPressed();
  }

  private void onAdvancedClicked(View unused) {
    openAdvancedSettings();
  }

  /**
   * A missing or null parcel leaves the current advanced settings unchanged.
   */
  private void onAdvancedSettingsResult(String requestKey, Bundle bundle) {
    EnvironmentAdvancedSettings advancedSettings =
            Parcels.unwrap(bundle.getParcelable(
            "resultKeyEnvironmentAdvancedSettings"));
    if (advancedSettings == null) {
      return;
    }
    viewModel.setAdvancedSettings(advancedSettings);
  }

  /**
   * Checks run in order. A blocked-app error opens a dialog with its redirect URL, and an offline
   * error shows a snackbar. Any other error with a message resource goes to navigator.handleError
   * when it carries a throwable; without one it sets an inline error on the URL field and focuses
   * it. Null, or an error without a resource, clears the inline error.
   */
  private void renderState(ResourceError result) {
    if (result instanceof ResourceError.BlockedAppError) {
      navigator.showMessageDialog(
              getParentFragmentManager(),
              ((ResourceError.BlockedAppError) result).getRedirectUrl()
      );

    } else if (result instanceof ResourceError.OfflineError) {
      showErrorSnackbar(getView(), result.getErrorResource());

    } else if (result != null && result.getErrorResource() != null) {
      if (result.getThrowable() != null) {
        navigator.handleError(result.getThrowable(),
                binding.formContainer, getParentFragmentManager());
      } else {
        String message = getString(result.getErrorResource());
        binding.urlInput.setError(message);
        binding.urlInput.requestFocus();
      }
    } else {
      binding.urlInput.setError(null);
    }
  }

  /**
   * Returns null when no arguments were set, as with newInstance.
   */
  private EnvironmentModel getEnvironmentArgument() {
    return getSafeArguments() == null ? null :
            Parcels.unwrap(getSafeArguments().getParcelable("environment"));
  }

  private void openAdvancedSettings() {
    // Passes the view model's current settings so the sheet opens with them.
    EnvironmentAdvancedSettings settings = viewModel.getAdvancedSettings();
    EnvironmentAdvancedSettingsBottomSheetFragment.Companion.showAdvancedSettings(getParentFragmentManager(), settings);
  }

  private void registerAdvancedSettingsListener() {
    getParentFragmentManager().setFragmentResultListener(
            "environment_advanced_settings_request_key",
            this, this::onAdvancedSettingsResult
    );
  }

  /**
   * Progress is shown and hidden through the shared model, not inside this layout.
   */
  private void hideProgress() {
    sharedViewModel.postAction(new EnvironmentManagementViewModel.EnvironmentAction.ShowProgress(false));
  }

  private void showProgress() {
    sharedViewModel.postAction(new EnvironmentManagementViewModel.EnvironmentAction.ShowProgress(true));
  }

  /**
   * The view model sends ErrorState when a submission starts, which shows progress, and
   * InitialState after a failed save, which hides it. On success the session trace is recorded
   * first. An edit then hides progress and posts Reset; a new environment posts LoginStarted with
   * its model and pre-auth response and leaves progress as it is.
   */
  private void onUiEvent(EnvironmentLoginState event) {
    if (event == null) {
      return;
    }
    if (event == EnvironmentLoginState.ErrorState.INSTANCE) {
      showProgress();

    } else if (event instanceof EnvironmentLoginState.SuccessState) {
      EnvironmentLoginState.SuccessState state = (EnvironmentLoginState.SuccessState) event;
      recordSession();

      if (viewModel.editing.get()) {
        hideProgress();
        sharedViewModel.postAction(EnvironmentManagementViewModel.EnvironmentAction.Reset.INSTANCE);
      } else {
        sharedViewModel.postAction(new EnvironmentManagementViewModel.EnvironmentAction.LoginStarted(
                state.getEnvironmentModel(), state.getPreAuthResponse()));
      }

    } else if (event == EnvironmentLoginState.InitialState.INSTANCE) {
      hideProgress();
    }
  }

  private void onSaveClicked(View view) {
    checkNetworkAndSave(view.getContext());
  }

  /**
   * Validation runs only when NetworkSecurityUtils.isRestricted returns true; otherwise the
   * no-network snackbar is shown.
   */
  private void checkNetworkAndSave(Context context) {
    if (NetworkSecurityUtils.isRestricted(context)) {
      KeyboardUtils.Companion.hideKeyboard(binding.urlInput);
      viewModel.validate();
    } else {
      showNoNetworkSnackbar(getView());
    }
  }

  private void launchBarcodeScanner(View view) {
    // Mixes the injected primary and accent colors with the barcode_accent color resource.
    BarcodeActivity.Theme theme = new BarcodeActivity.Theme(
        settingsProvider.get().getPrimaryColor(),
        requireActivity().getColor(DimenIds.barcode_accent),
        settingsProvider.get().getAccentColor(),
        requireActivity().getColor(DimenIds.barcode_accent)
    );

    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    barcodeLauncher.launch(BarcodeActivity.createIntent(
        activity,
        "barcode",
        theme,
        false,
        false
    ));
  }

  private void onBarcodeResult(ActivityResult result) {
    // Cancelled scans and results without data leave the URL unchanged.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();

      if (data == null) {
        return;
      }

      // The scanned text is read from the "barcode" extra; a missing extra yields null.
      String barcode = data.getStringExtra("barcode");
      // Updates the URL and notifies the binding but, unlike setUrl, leaves hasUrl as it was.
      viewModel.setUrlFromBarcode(barcode);
    }
  }

  private void showWirelessError() {
    // Shown when no activity handles the wireless settings intent.
    CustomSnackbar.makeWithResId(
        ResourceIds.settings_unavailable,
        Severity.ERROR,
        settingsProvider.get())
        .showOnView(binding.getRoot());
  }

  private void showErrorSnackbar(View view, int msgResId) {
    // Shows nothing once the fragment has no view.
    if (view == null) {
      return;
    }
    CustomSnackbar.makeWithResId(
        msgResId,
        Severity.ERROR,
        settingsProvider.get())
        .withAction(getString(ResourceIds.dismiss),
            Snackbar::dismiss)
        .showOnView(view);
  }

  private void showNoNetworkSnackbar(View view) {
    if (view == null) {
      return;
    }
    // Indefinite, so it stays until dismissed. Its action opens wireless settings and then
    // dismisses the snackbar.
    CustomSnackbar.makeIndefiniteWithResId(
        ResourceIds.no_network,
        Severity.WARNING,
        settingsProvider.get())
        .withActionResId(
        ResourceIds.open_settings,
                this::onSnackbarAction)
        .showOnView(view);
  }

  private void onSnackbarAction(Snackbar snackbar) {
    openWirelessSettings();
    snackbar.dismiss();
  }

  private void openWirelessSettings() {
    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
    // Resolving first avoids the ActivityNotFoundException that startActivity throws when no
    // settings screen handles the intent; in that case the error snackbar is shown instead.
    if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
      startActivity(intent);
    } else {
      showWirelessError();
    }
  }
}
