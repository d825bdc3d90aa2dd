/*
 * Builds the settings menu screen. onCreate obtains an activity-scoped SettingsViewModel, and
 * onCreateView inflates a data-bound layout, wires click listeners and subscribes to the view
 * model's LiveData and result events for as long as the view lives. Taps push a destination onto
 * the host activity's fragment stack, start another activity, or hand work to the view model or to
 * injected managers. Before navigating to legal, account, offline or geolocation, or starting
 * logout, the code stores a ScreenState in the view model. Because that model outlives the view,
 * the next onCreateView reads the state back, resets it to Idle and animates the matching option.
 * Device registration results come back through onActivityResult and can trigger logout.
 */
package favorites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.accessibility4.AccessibilityUtils;
import app.servicenow.ServiceNowManager;
import app.servicenow.ReleaseCodename;
import app.input.bridge.ClientScriptLogger;

import com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.AppFeedbackManager;
import com.zennetec.mobilesky.utils.ColorAnimator;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.TitledDialog;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.general.UserModel;

import dagger.android.support.DaggerFragment;
import databinding.SettingsBinding;
import design.DesignDrawableIds;
import app.ui.common.Severity;
import app.binding.ErrorReporter;
import app.binding.RegistrationState;
import app.binding.SettingsDeviceRegistrationFragment;
import devices.DevicesFragment;
import app.ui.applications.ConfirmDialog;
import app.environment.EnvironmentManagementLauncherOwner;
import app.impersonate.ImpersonationDialogFragment;
import app.injection.analytics.ImpersonationRepository;
import javax.inject.Provider;
import logging.Logger;
import app.emptystate.MenuItemsSource;
import app.servicenow.ForegroundNotifier;
import app.registration.DeviceRegistrationManager;
import resources.DrawableIds;
import resources.LayoutIds;
import resources.LayoutIdsPrimary;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.resources2.StyleResourceIds;
import app.resources2.ViewIds;
import ui.lifecycle.RxDisposeHelper;
import theme.ThemeColors;
import logging.FirebaseLogger;
import app.util.FragmentUtilsKt;

/**
 * The app settings menu which initializes a {@link SettingsViewModel} to perform the following actions:
 *
 * <ul>
 *     <li>{@link SettingsPreferencesFragment}</li>
 *     <li>{@link EnvironmentManagementActivity}</li>
 *     <li>Open {@link GeolocationSettingsActivity}</li>
 *     <li>{@link DeviceRegistrationActivity}</li>
 * </ul>
 */
public class SettingsFragment extends DaggerFragment {

	/**
	 * Request code passed to DeviceRegistrationActivity.startForResult; onActivityResult acts only
	 * when both this code and RESULT_OK come back.
	 */
	private static final int REQUEST_CODE_DEVICE_REGISTRATION = 200;

	/**
	 * Scoped to the host activity in initViewModel, so the same instance, together with its
	 * ScreenState, survives this fragment's view being destroyed and recreated.
	 */
	private SettingsViewModel viewModel;

	/**
	 * Injected fields are package-private so SettingsFragmentMembersInjector can assign them. This
	 * factory must be set before onCreate runs, because initViewModel reads it there.
	 */
	ViewModelProvider.Factory viewModelFactory;

	ServiceNowManager authManager;

	FirebaseLogger logger;

	AppFeedbackManager supportHelper;

	Provider<AnalyticsEventTracker> analyticsTracker;

	Provider<AppseePropertiesRepository> propertiesProvider;

	LinkManager settings;

	Provider<ReleaseCodename> navigatorProvider;

	Provider<ImpersonationDialogFragment> sheetProvider;

	ForegroundNotifier notifier;

	Provider<ServerPropertiesPreferences> preferencesProvider;

	DeviceRegistrationManager prefsStore;

	OfflineModeController connectivity;

	EnvironmentManagementLauncherOwner launcher;

	ImpersonationRepository handler;

	Provider<ImpersonationRepository> handlerProvider;

	RepositoryFacade tabsRepo;

	ClientScriptLogger clientScriptLogger;

	/**
	 * Held as a Provider rather than a value. observeVisibility calls get() and skips observing
	 * when the result is null.
	 */
	Provider<LiveData<Boolean>> isVisibleToUser;

	LiveData<Boolean> flagLiveData;

	/**
	 * Theme colors whose current value is read on demand for snackbars and highlight animations;
	 * LiveData gives null until a value has been set.
	 */
	LiveData<ThemeColors> accountLiveData;

	PinManager pinManager;

	SecurityPolicy securityPolicy;

	ErrorReporter errorDialogs;

	/**
	 * Set in onCreateView; the handlers below use it and so assume the view has been created.
	 */
	private SettingsBinding binding;

	/**
	 * Destination with no arguments that the menu stack uses to show this screen.
	 */
	public static DestinationScreen settingsDestination() {
		return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.SETTINGS, null);
	}

	/**
	 * Use this factory method to create a new instance of this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment {@link SettingsFragment}.
	 */
	public static SettingsFragment newInstance() {
		return new SettingsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs here, before onCreateView, because the binding and every observer need viewModel.
		initViewModel();
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container; the method returns the root and the
        // framework attaches it.
        binding = DataBindingUtil.inflate(inflater, LayoutIdsPrimary.settings_fragment, container, false);
       	binding.setLifecycleOwner(getViewLifecycleOwner());
        // Binding variables are set before observers and listeners are wired, so binding
        // expressions have values on the first layout pass.
        binding.setViewModel(viewModel);
        binding.setThemeColors(accountLiveData);
        binding.setFlag(flagLiveData);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVisible(isVisibleToUser.get());
        observeViewModel(); //Watch for user events
        setupViews(); //Setup user interface
        // The screen title is sent to analytics each time the view is created, unless the provider
        // yields null.
        AnalyticsEventTracker unwrappedAnalyticsProvider = analyticsTracker.get();
        if (unwrappedAnalyticsProvider != null) {
            unwrappedAnalyticsProvider.sendScreenTitle(AnalyticsEventTracker.ScreenSource.SETTINGS.getScreenString());
        }
        // Must run after setupViews because it animates buttons from the binding. It consumes any
        // ScreenState left by the last navigation.
        highlightSection(viewModel.getScreenState()); //Animate the settings options
        return binding.getRoot();
    }

	@SuppressLint({"CheckResult", "RxJavaSubscribeWithoutOnErrorIssue"})
	private void observeViewModel() {
		// Result events are disposed with the view lifecycle; each true or false emission shows a
		// snackbar.
		RxDisposeHelper.bindToLifecycle(getViewLifecycleOwner(), viewModel.getResultEvents())
				.subscribe(this::showResultMessage);
		// Every observer uses the view lifecycle owner, so it is removed when the view is
		// destroyed and a recreated view adds fresh observers without stacking old ones.
		viewModel.getGeolocationEnabled().observe(getViewLifecycleOwner(), this::refreshGeolocation);
		viewModel.getBadgeCount().observe(getViewLifecycleOwner(), this::onCountChanged);
		viewModel.getGeolocationStatus().observe(getViewLifecycleOwner(), this::onGeolocationStatusChanged);
		viewModel.getRegistrationState().observe(getViewLifecycleOwner(), this::handleRegistrationResult);
		viewModel.getUserModel().observe(getViewLifecycleOwner(), this::updateUserDescription);
	}

	private void setupViews() {
		final var appVersion = (TextView) binding.contentLayout.findViewById(ViewIds.app_version);
		final var versionString = buildVersionString();
		appVersion.setText(versionString);
		// The content description joins a title string and the version string through a format
		// resource, so screen readers hear the version together with its label.
		final var settingsButtonDescription = String.format(
				getString(ResourceIds.version_description_format),
				getString(ResourceIds.version_description_title),
				versionString
		);
		binding.versionHeader.setContentDescription(settingsButtonDescription);
		binding.userName.setText(viewModel.getUserName());
		authManager.getEnvironmentUrl();
		binding.accountButton.setOnClickListener(this::onAccountClick);

		// The devices button is visible only when a preferences provider exists and reports
		// client-script debugging as enabled; otherwise it is GONE.
		binding.devicesButton.setVisibility(preferencesProvider != null && preferencesProvider.get().isClientScriptDebuggingEnabled() ? View.VISIBLE : View.GONE);
		binding.devicesButton.setOnClickListener(this::onDevicesClick);

		AccessibilityUtils.setRoleAndContentDescription(binding.infoButton, Button.class.getSimpleName(),
				binding.infoButton.getText().toString());
		binding.logoutButton.setOnClickListener(this::onLogoutClick);
		binding.legalButton.setOnClickListener(this::onLegalClick);
		binding.offlineButton.setOnClickListener(this::onOfflineClick);
		binding.geolocationButton.setOnClickListener(this::onGeolocationClick);
		binding.debugDrawerButton.setOnClickListener(this::onDebugDrawerClick);
		binding.signOutButton.setOnClickListener(this::onSignOutClick);
		// Feedback is offered only in the requestor app. Elsewhere the button is hidden and gets
		// no listener.
		if (supportHelper.isRequestorApp()) {
			binding.feedbackButton.setVisibility(View.VISIBLE);
			binding.feedbackButton.setOnClickListener(this::onHelpClick);
		} else {
			binding.feedbackButton.setVisibility(View.GONE);
		}
		binding.extraOptions.setVisibility(View.GONE);
		// Rebinds the profile header click handler each time the actions flag changes.
		viewModel.getActionsEnabled().observe(getViewLifecycleOwner(), this::bindActionsButton);
		binding.header.navigationButton.setOnClickListener(this::onBackNavigation);
		// The applet count drives the header navigation button through updateTabBadge.
		tabsRepo.getAppletCount().observe(getViewLifecycleOwner(), this::onNotificationCountChanged);
		observeVisibility();
		// Called after the bound label views have their text, because several descriptions are
		// copied from those labels.
		setAccessibilityLabels();
	}

	private void observeVisibility() {
		// The environment button gets its listener through bindBackButton only when the provider
		// returns a LiveData.
		LiveData<Boolean> visibleLiveData = isVisibleToUser.get();
		if (visibleLiveData != null)
			visibleLiveData.observe(getViewLifecycleOwner(), this::bindBackButton);
	}

	/**
	 * Gives each option a Button role and a spoken label. Most labels are copied from the visible
	 * label text; logout uses a dedicated string, and sign-out gets only the role.
	 */
	private void setAccessibilityLabels() {
		AccessibilityUtils.setRoleAndContentDescription(binding.logoutButton,
				Button.class.getSimpleName(), getString(ResourceIds.logout_button_description));
		AccessibilityUtils.setRoleAndContentDescription(binding.geolocationButton,
				Button.class.getSimpleName(), binding.geolocationLabel.getText().toString());
		AccessibilityUtils.setRoleAndContentDescription(binding.statusSummaryButton,
				Button.class.getSimpleName(), binding.statusSummaryLabel.getText().toString());
		AccessibilityUtils.setRoleAndContentDescription(binding.accountButton,
				Button.class.getSimpleName(), binding.accountLabel.getText().toString());
		AccessibilityUtils.setRoleAndContentDescription(binding.legalButton,
				Button.class.getSimpleName(), binding.legalLabel.getText().toString());
		AccessibilityUtils.setRoleAndContentDescription(binding.feedbackButton,
				Button.class.getSimpleName(), binding.feedbackButton.getText().toString());
		AccessibilityUtils.setRoleDescription(binding.signOutButton, Button.class.getSimpleName());
	}

	private String buildVersionString() {
        // The build number comes from an integer resource.
        var buildNumber = requireContext().getResources().getInteger(LayoutIds.build_number);
        // For example, 2000000457 becomes 457, while exactly 2000000000 is kept as it is because
        // the test is strictly greater.
        if (buildNumber > 2000000000) {
            //Strip the 2,000,000,000 offset from large build numbers
            buildNumber = buildNumber - 2000000000;
        }
        var buildString = String.valueOf(buildNumber);
		// The result is the fixed version name followed by the build in parentheses; build 457
		// gives "18.3.0 (457)".
		buildString = String.format("%s (%s)", "18.3.0", buildString);
		return buildString;
	}

	/**
	 * The header navigation button has three modes, checked in order. A hidden menu gives a back
	 * arrow whatever the count. Otherwise, an enabled count of at least 2 gives the instances
	 * icon. In any other case the button is hidden; for example, count 1 with counting enabled and
	 * the menu visible hides it.
	 */
	private void updateTabBadge(int count) {
		if (FragmentUtilsKt.isMenuHidden(this)) {
			binding.header.navigationButton.setVisibility(View.VISIBLE);
			String contentDescription = getResources().getString(ResourceIds.navigate_back_description_format,
					getResources().getString(ResourceIds.navigate_back_target));
			binding.header.navigationButton.setContentDescription(contentDescription);
			binding.header.navigationButton.setImageResource(DesignDrawableIds.back_arrow);
		} else if (tabsRepo.isCountEnabled() && count > 1) {
			binding.header.navigationButton.setVisibility(View.VISIBLE);
			binding.header.navigationButton.setImageResource(DrawableIds.instances_icon);
			binding.header.navigationButton.setContentDescription(getResources().
					getString(ResourceIds.instances_button_description));
		} else {
			binding.header.navigationButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The lambda captures the flag at the time of the change, so a tap opens the actions sheet
	 * only if the latest emitted value was true.
	 */
	private void bindActionsButton(Boolean shown) {
		binding.profileHeader.setOnClickListener((view) -> onActionsButtonClick(shown, view));
	}

	/**
	 * Setting the listener to null makes the environment button ignore taps while the visibility
	 * flag is false.
	 */
	private void bindBackButton(Boolean shown) {
		if (shown)
			binding.environmentButton.setOnClickListener(this::onTabsEnvironmentClick);
		else
			binding.environmentButton.setOnClickListener(null);
	}

	/**
	 * Matches the header button modes from updateTabBadge. With the menu hidden it acts as back.
	 * Otherwise it opens the environment list, or, when offline inside TabsActivity, asks that
	 * activity to switch environments instead. Only the launcher path records analytics.
	 */
	private void onBackNavigation(View view) {
		var menuIsHidden = FragmentUtilsKt.isMenuHidden(this);
		if (menuIsHidden) {
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		} else {
			if (connectivity.isOffline() && getActivity() instanceof TabsActivity) {
				((TabsActivity) getActivity()).onEnvironmentSwitchRequested();
			} else {
				launcher.getEnvironmentManagementLauncher().launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
				trackLauncherAnalytics();
			}
		}
	}

	private void onNotificationCountChanged(int count) {
		updateTabBadge(count);
	}

	/**
	 * Returns null when the host activity does not implement MenuItemsSource, which navigateTo
	 * treats as an error.
	 */
	private FragmentStateStack getStackManager() {
		if(getActivity() instanceof MenuItemsSource) {
			return ((MenuItemsSource) getActivity()).getMenuProvider().get();
		}
		return null;
	}

	/**
	 * Displays a new {@link DestinationScreen} on the navigation menu stack.  For an example of building a new destination,
	 * see {@link SettingsFragment#settingsDestination()}
	 *
	 * @param screen The target screen to display.
	 */
	private void navigateTo(DestinationScreen screen) {
		FragmentStateStack stackManager = getStackManager();
		if (null != stackManager) {
			stackManager.pushScreen(screen);
		} else {
			// The user sees nothing when navigation fails; only this log line records it.
			Logger.error("fragment stack manager not available when opening screen: %s", screen);
		}
	}

	private void openLegalScreen() {
		// Each open method stores its own ScreenState before leaving, so highlightSection can
		// later animate the right option: Running for legal, Finished for account, Stopped for
		// offline and Paused for geolocation.
		viewModel.setScreenState(ScreenState.Progress.Running.INSTANCE);
		navigateTo(LegalFragment.legalDestination());
	}

	private void openAccountScreen() {
		viewModel.setScreenState(ScreenState.Progress.Finished.INSTANCE);
		navigateTo(SettingsPreferencesFragment.createSettingsDestination());
	}

	private void openDevicesScreen() {
		viewModel.setScreenState(ScreenState.Progress.Resumed.INSTANCE);
		navigateTo(DevicesFragment.devicesDestination());
	}

	private void logoutUser() {
		// Started is stored before logout, so if this view is rebuilt, highlightSection animates
		// the logout button.
		viewModel.setScreenState(ScreenState.Progress.Started.INSTANCE);
		viewModel.performLogout();
	}

	private void onHelpClick(View v) {
		openHelp();
	}

	private void onActionsButtonClick(Boolean isSharing, View v) {
		// isSharing is the actions flag captured by bindActionsButton; when it is false the tap
		// does nothing.
		if (isSharing) {
			showActionsSheet();
		}
	}

	private void onAccountClick(View v) {
		openAccountScreen();
	}

	private void onDevicesClick(View v) {
		openDevicesScreen();
	}

	private void onLogoutClick(View v) {
		logoutUser();
	}

	private void onLegalClick(View v) {
		openLegalScreen();
	}

	private void onOfflineClick(View v) {
		openOfflineScreen();
	}

	private void onGeolocationClick(View v) {
		// getContext returns null when the fragment is detached. In that case the tap only logs,
		// and the screen state is left untouched.
		Context context = getContext();
		if(context != null) {
			viewModel.setScreenState(ScreenState.Progress.Paused.INSTANCE);
			context.startActivity(new Intent(context, GeolocationSettingsActivity.class));
		} else {
			Logger.error("No context, cannot start geolocation screen");
		}
	}

	private void onDebugDrawerClick(View v) {
		DebugDrawerHistoryActivity.start(requireContext());
	}

	private void onSignOutClick(View v) {
		// When offline, sign-out shows a confirmation dialog instead of calling signOut directly.
		if(connectivity.isOffline()) {
			showOfflineWarning();
		} else {
			signOut();
		}
	}

	/**
	 * Same routing as the non-hidden branch of onBackNavigation, but it tracks the settings
	 * trigger with the view model's instance count.
	 */
	private void onTabsEnvironmentClick(View v) {
		if (connectivity.isOffline() && getActivity() instanceof TabsActivity) {
			((TabsActivity) getActivity()).onEnvironmentSwitchRequested();
		} else {
			launcher.getEnvironmentManagementLauncher().launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
			trackSettingsAnalytics();
		}
	}

	/**
	 * Singleton states are compared by identity, while Error is a class and needs instanceof.
	 * Success pushes the registration screen. Loading starts DeviceRegistrationActivity for a
	 * result keyed by REQUEST_CODE_DEVICE_REGISTRATION. Any other state is ignored.
	 */
	private void handleRegistrationResult(RegistrationState state) {
		if (state == RegistrationState.Success.INSTANCE) {
			navigateTo(SettingsDeviceRegistrationFragment.getDestinationScreen());
		} else if (state == RegistrationState.Loading.INSTANCE) {
			DeviceRegistrationActivity.startForResult(this, authManager.getEnvironmentId(), false, REQUEST_CODE_DEVICE_REGISTRATION);
		} else if (state instanceof RegistrationState.Error) {
			applyErrorState((RegistrationState.Error) state);
		}
	}

	private void applyErrorState(RegistrationState.Error state) {
		final Throwable ex = state.getThr();
		// The error is reported with the content layout as its anchor view and the parent fragment
		// manager.
		errorDialogs.reportError(ex, binding.contentLayout, getParentFragmentManager());
	}

	/**
	 * Displays the result message on a {@link CustomSnackbar} over this fragment's view.
	 *
	 * @param resultEvent selects the success or the failure message.
	 */
	public void showResultMessage(Boolean resultEvent) {
		// true maps to the success string and false to the failure string; the snackbar uses
		// whatever theme colors are current.
		int resId = resultEvent ? ResourceIds.result_success_message : ResourceIds.result_failure_message;
		CustomSnackbar.makeWithResId(resId, Severity.INFO, accountLiveData.getValue())
				.showOnView(getView());
	}

	/**
	 * Runs {@link #logoutUser()} once device registration returns successfully.
	 *
	 * @param requestCode - Device Registration Request
	 * @param resultCode  - Device Registration Result
	 * @param data        - Returned Intent
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful registration ends in logoutUser, which also marks the logout option for
		// highlighting. All other results fall through to the default handling.
		if (requestCode == REQUEST_CODE_DEVICE_REGISTRATION && resultCode == Activity.RESULT_OK) {
			logoutUser();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * "Sign Out" button is pressed here.
	 * Logs the click, announces it for accessibility and signs the user out.
	 */
	private void signOut() {
		// The event is logged and announced before authManager is asked to log out.
		logger.logEvent("Logout Button Clicked");
		AccessibilityUtils.announceText(requireContext(),
				getString(ResourceIds.logout_announcement));
		authManager.logout();
	}

	private void openHelp() {
		// bring up the requestor app feedback window
		supportHelper.promptFeedback(getActivity());
	}

	private void showActionsSheet() {
		// The dialog from sheetProvider is shown in the child fragment manager under the tag
		// "actions".
		sheetProvider.get().show(getChildFragmentManager(), "actions");
	}

	private void showImpersonatingDialog(int resId) {
		// Shows nothing when the fragment has no context.
		Context context = getContext();
		if (context != null) {
			TitledDialog.createWithTitleRes(context, resId)
					.show(getParentFragmentManager(), "ImpersonatingTag");
		}
	}

	private void openOfflineScreen() {
		// While impersonating, the offline screen is replaced by a dialog and no ScreenState is
		// stored.
		if(viewModel.isImpersonating()) {
			showImpersonatingDialog(ResourceIds.offline_mode_title);
		} else {
			viewModel.setScreenState(ScreenState.Progress.Stopped.INSTANCE);
			navigateTo(OfflineSettingsFragment.getOfflineSettingsDestination());
		}
	}

	private void showOfflineWarning() {
		ConfirmDialog dialog = ConfirmDialog.newInstance(getString(ResourceIds.offline_warning_title), getString(ResourceIds.offline_warning_message),
				getString(ResourceIds.offline_warning_confirm), getString(ResourceIds.offline_warning_cancel));
		dialog.show(getFragmentManager(), "OfflineWarningTag");
	}

	/**
	 * Each branch resets the state to Idle before animating, so a highlight plays once per
	 * navigation rather than on every later view creation. Idle, and any state without a branch,
	 * changes nothing.
	 */
	private void highlightSection(ScreenState state) {
		if (ScreenState.Progress.Stopped.INSTANCE.equals(state)) {
			viewModel.setScreenState(ScreenState.Idle.INSTANCE);
			ColorAnimator.animateThemeBackground(binding.offlineButton, accountLiveData.getValue());
		} else if (ScreenState.Progress.Paused.INSTANCE.equals(state)) {
			viewModel.setScreenState(ScreenState.Idle.INSTANCE);
			ColorAnimator.animateThemeBackground(binding.geolocationButton, accountLiveData.getValue());
		} else if (ScreenState.Progress.Finished.INSTANCE.equals(state)) {
			viewModel.setScreenState(ScreenState.Idle.INSTANCE);
			ColorAnimator.animateThemeBackground(binding.accountButton, accountLiveData.getValue());
		} else if (ScreenState.Progress.Running.INSTANCE.equals(state)) {
			viewModel.setScreenState(ScreenState.Idle.INSTANCE);
			ColorAnimator.animateThemeBackground(binding.legalButton, accountLiveData.getValue());
		} else if(ScreenState.Progress.Started.INSTANCE.equals(state)){
			viewModel.setScreenState(ScreenState.Idle.INSTANCE);
			ColorAnimator.animateThemeBackground(binding.logoutButton, accountLiveData.getValue());
		}
	}
	
	private void trackSettingsAnalytics() {
		// Uses the view model's instance count, whereas trackLauncherAnalytics reads the applet
		// count LiveData.
		AnalyticsEventTracker unwrappedAnalyticsProvider = analyticsTracker.get();
		if (unwrappedAnalyticsProvider != null) {
			unwrappedAnalyticsProvider.trackInstanceListOpen(AnalyticsEventTracker.TriggerType.SETTINGS_SCREEN, viewModel.getInstanceCount());
		}
	}

	private void trackLauncherAnalytics(){
		AnalyticsEventTracker unwrappedAnalyticsProvider = analyticsTracker.get();
		// This is the current LiveData value, which is null before the first emission; in that
		// case nothing is tracked.
		Integer count = tabsRepo.getAppletCount().getValue();
		if (unwrappedAnalyticsProvider != null && count != null) {
			unwrappedAnalyticsProvider.trackInstanceListOpen(AnalyticsEventTracker.TriggerType.LAUNCHER_SCREEN, count);
		}
	}

	private void initViewModel() {
		// Keyed to the activity, so every fragment of that activity that asks for
		// SettingsViewModel gets the same instance. initialize() runs on each onCreate.
		viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
				.get(SettingsViewModel.class);
		viewModel.initialize();
	}

	/**
	 * Also rebuilds the status summary description, because it includes the geolocation label.
	 */
	private void refreshGeolocation(boolean shareLocation) {
		updateGeolocationText(shareLocation);
		updateSubtitle();
	}

	private void updateGeolocationText(boolean show) {
		binding.geolocationSubtitle.setVisibility(show ? View.VISIBLE : View.GONE);
		// The text is refreshed even while the subtitle is hidden, so it is current once shown.
		binding.geolocationSubtitle.setText(viewModel.getGeolocationLabel(getResources()));
	}

	private void onGeolocationStatusChanged(String status) {
		Logger.debug("geolocation reacting to new status: %s", status);
		// A null status hides the line and leaves the separator out of the spoken label. Otherwise
		// the description is the label, then the separator, then the status.
		binding.geolocationStatus.setVisibility(status != null ? View.VISIBLE : View.GONE);
		binding.geolocationStatus.setText(status);
		AccessibilityUtils.setRoleAndContentDescription(binding.geolocationButton, Button.class.getSimpleName(),
				binding.geolocationLabel.getText() + (status != null ? getString(ResourceIds.description_separator) + status : ""));
	}

	private void onCountChanged(Integer count) { updateSubtitle(); }

	/**
	 * Rebuilt from the current values of both LiveData, so a change to either one yields the full
	 * string. For example, location on with count 3 gives the offline title, the geolocation label
	 * and the plural text for 3, joined by commas. Location off with count 0 gives just the
	 * offline title.
	 */
	private void updateSubtitle() {
		Integer count = viewModel.getBadgeCount().getValue();
		String offlineString = getResources().getString(ResourceIds.offline_mode_title);
		StringBuilder contentDescription = new StringBuilder();
		contentDescription.append(offlineString);
		Boolean locationOn = viewModel.getGeolocationEnabled().getValue();
		if(locationOn != null && locationOn) {
			String geoString = viewModel.getGeolocationLabel(getResources());
			contentDescription.append(", ").append(geoString);
		}
		if(count != null && count > 0) {
			String instanceString = getResources().getQuantityString(StyleResourceIds.instance_count, count, count);
			contentDescription.append(", ").append(instanceString);
		}
		AccessibilityUtils.setRoleAndContentDescription(binding.statusSummaryButton,
				Button.class.getSimpleName(), contentDescription.toString());
	}

	private void updateUserDescription(UserModel userModel) {
		// Read aloud as the display name, a comma, then the user name.
		binding.profileHeader.setContentDescription(
				String.format("%s, %s", userModel.getDisplayName(), viewModel.getUserName()));
	}
}
