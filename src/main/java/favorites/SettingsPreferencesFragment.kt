/*
 * Builds the settings preferences screen from a data-bound layout, wiring each row to a
 * destination pushed onto the dynamic menu and showing or hiding rows from offline, impersonation,
 * analytics and release state. During view creation it binds the activity-scoped
 * SettingsViewModel, then sets up the toolbar, click handlers, theme label and Rx subscriptions,
 * and finally replays the ScreenState marker held in the view model. Most open* methods store a
 * distinct marker before navigating, and handleClickedItem maps that marker back to its row when
 * the view is rebuilt. The security row is guarded by a PIN check that comes back through
 * onActivityResult with request code 100, and both Rx subscriptions are disposed in onDestroyView.
 */
package favorites

import analytics.AnalyticsSettingsFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.servicenow.ReleaseCodename
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory.createStaticDestination
import com.zennetec.mobilesky.ui.pin.PinManager
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.mobilesky.utils.ColorAnimator
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.mobilesky.utils.TitledDialog
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import app.resources2.StyleResourceIds
import app.databinding.ThemeSettingsBinding
import app.galnotro.GalnoTroPreferencesFragment
import app.injection.analytics.ImpersonationRepository
import javax.inject.Inject
import javax.inject.Provider
import app.settings.language.LanguageBinder
import app.settings.language.LanguageSettingsFragment
import logging.Logger
import app.util.ToolbarFocusHelper
import app.util.findDynamicMenu
import app.util.listenForLayoutReady
import notifications.NotificationsSettingsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import security.PinSettingsFragment
import app.di.factories.ThemeRepository
import theme.ThemeColors
import app.inject.SettingsThemeFragment
import app.inject.ThemeBinder
import app.theme.NowTheme
import app.accessibility4.AccessibilityUtils
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Implements MenuProvider so the toolbar's up arrow is handled in onMenuItemSelected, and
 * DynamicMenuScreen so the hosting menu can call applyDynamicTheme and applyToolbarTheme;
 * DaggerFragment injects the fields below in onAttach, so they can be used from onCreateView on.
 */
class SettingsPreferencesFragment :
    dagger.android.support.DaggerFragment(),
    MenuProvider,
    DynamicMenuScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeRepository: ThemeRepository

    @Inject
    lateinit var analyticsProvider: Provider<AnalyticsEventTracker>

    @Inject
    lateinit var impersonationRepositoryProvider: Provider<ImpersonationRepository>

    @Inject
    lateinit var pinManager: PinManager

    /**
     * This provider is the one every analytics call in this class reads, through get() at each
     * use: the property and consent streams, the visibility check and theme tracking.
     */
    @Inject
    lateinit var appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>

    @Inject
    lateinit var settingsAccessibilityVoiceOver: ThemeBinder

    @Inject
    lateinit var settingsLanguageAccessibilityVoiceOver: LanguageBinder

    /**
     * Its codename's isVancouverGroup() decides whether the theme row and the GalnoTro row are
     * shown.
     */
    @Inject
    lateinit var apiVersionProvider: Provider<ReleaseCodename>

    /**
     * Bound into the layout and also read directly for row highlight colours; while it has no
     * value yet, the highlight in handleClickedItem is skipped.
     */
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var networkHelper: NetworkHelper
    /**
     * Checked when a tap on the theme row happens and once when the theme label is set up.
     */
    @Inject lateinit var offlineModeTracker: OfflineModeController

    /**
     * Assigned in onCreateView; any method here that reads it earlier, including
     * applyToolbarTheme, throws because the property is still uninitialised.
     */
    private lateinit var binding: ThemeSettingsBinding
    /**
     * Scoped to the activity, so the remembered clicked item outlives this fragment's view while a
     * sub-screen is pushed in front of it.
     */
    private lateinit var settingsViewModel: SettingsViewModel

    /**
     * Kept so onDestroyView can cancel the stream; each onCreateView replaces it with a new
     * subscription.
     */
    private var analyticsDisposable: Disposable? = null
    private var consentDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The provider is registered once per view lifecycle; passing the owner removes it when
        // that view is destroyed, and the null owner emitted after destruction is ignored.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // No actions for now
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in setupToolbar; true is returned only when
        // there is an activity to send back to, otherwise false lets other providers handle the
        // item.
        if (menuItem.itemId == android.R.id.home) {
            activity?.let {
                it.onBackPressed()
                return true
            }
        }
        return false
    }

    override fun applyDynamicTheme() {
        listenForLayoutReady()
    }

    override fun applyToolbarTheme() {
        ToolbarFocusHelper.focusFirstImageButton(binding.settingsPreferencesToolbar.toolbar, context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ThemeSettingsBinding.inflate(inflater, container, false)
        // Must come before the setters and handleClickedItem below, since they all read
        // settingsViewModel.
        initViewModel()
        binding.setThemeColors(themeColors)
        binding.setIsDark(isDark)
        binding.setViewModel(settingsViewModel)

        // Without a lifecycle owner the binding would not observe the LiveData values set above
        // and the layout would not update when they change.
        binding.lifecycleOwner = viewLifecycleOwner

        setupToolbar()
        bindClickListeners()
        // This is the only call to updateThemeLabel, so the dimmed state reflects connectivity at
        // the moment the view is created.
        updateThemeLabel()
        setupListeners()
        // Runs last so the marker left by an open* method before navigating is consumed after
        // every row is bound.
        handleClickedItem(settingsViewModel.clickedItemType)

        settingsAccessibilityVoiceOver.setupAccessibility(binding)
        settingsLanguageAccessibilityVoiceOver.setupAccessibilityHeader(binding)

        return binding.root
    }

    override fun onDestroyView() {
        // Stops the Rx callbacks from touching binding after the view is gone.
        analyticsDisposable?.let { if (!it.isDisposed) it.dispose() }
        consentDisposable?.let { if (!it.isDisposed) it.dispose() }
        super.onDestroyView()
    }

    private fun initViewModel() {
        settingsViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[SettingsViewModel::class.java]
        // For a duration of 1 the plural resource picks its singular form and for 5 its plural
        // form, with the number also passed as the format argument; the same string goes into both
        // the description and the visible label.
        settingsViewModel.bannerDurationLiveData().observe(
            viewLifecycleOwner
        ) { duration ->
            AccessibilityUtils
                .setRoleAndContentDescription(
                    view = binding.navigationMenuConstraintLayoutTemporaryBanner,
                    roleDescription = Button::class.simpleName,
                    contentDescription = buildString {
                        append(binding.temporaryBannerTitle.text)
                        append(", ")
                        // The trailing space separates the label from the quantity string appended
                        // next.
                        append(getString(ResourceIds.temporary_banner_duration_label) + " ")
                        append(resources.getQuantityString(StyleResourceIds.temporary_banner_duration, duration, duration))
                    },
                )
            binding.temporaryBannerDuration.text =
                resources.getQuantityString(StyleResourceIds.temporary_banner_duration, duration, duration)
        }

        // Showing and hiding the dialog is driven only by this flag: true puts the dialog into
        // composeView, false clears composeView so the dialog disappears.
        settingsViewModel.showCannotChangeThemeDialogLiveData().observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                binding.composeView.setContent {
                    NowTheme(themeColorsLiveData = themeColors) {
                        ShowCannotChangeThemeInOfflineModeAlertDialog()
                    }
                }
            } else {
                binding.composeView.setContent {}
            }
        }
    }

    /**
     * Both dismissing and pressing OK only clear the view model flag; the dialog actually closes
     * when the observer above clears composeView.
     */
    @Composable
    private fun ShowCannotChangeThemeInOfflineModeAlertDialog() {
        AlertDialog(
            onDismissRequest = { settingsViewModel.setShowCannotChangeThemeDialog(false) },
            confirmButton = {
                TextButton(onClick = {
                    settingsViewModel.setShowCannotChangeThemeDialog(false)
                }) {
                    Text(
                        text = stringResource(id = ResourceIds.ok),
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(id = ResourceIds.cannot_change_theme_title),
                )
            },
            text = {
                Text(
                    text = stringResource(id = ResourceIds.cannot_change_theme_offline_message),
                )
            }
        )
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.settingsPreferencesToolbar.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.settingsPreferencesToolbar.toolbarTitle.text = getString(ResourceIds.settings_preferences)
    }

    private fun setupListeners() {
        // Computed once right away, then recomputed on every emission of the two streams below.
        updateVoiceOverVisibility()
        listenForAnalyticsChanges()
        listenForConsentChanges()
    }

    private fun listenForAnalyticsChanges() {
        // Work is subscribed on the io scheduler but delivered on the main thread because the
        // callback changes view visibility; an error is logged and ends the subscription.
        analyticsDisposable = appseeAnalyticsTrackerProvider.get().getPropertyChanges()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateVoiceOverVisibility()
            }, {
                Logger.e(it)
            })
    }

    private fun listenForConsentChanges() {
        // Same pattern as the property stream: any change to consent requirements re-evaluates the
        // analytics row.
        consentDisposable = appseeAnalyticsTrackerProvider.get().getConsentRequirementsStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateVoiceOverVisibility()
            }, {
                Logger.e(it)
            })
    }

    private fun bindClickListeners() {
        // Offline taps raise the explanatory dialog through the view model instead of opening the
        // theme screen.
        binding.themeContainer.setOnClickListener {
            if (offlineModeTracker.isOffline()) {
                settingsViewModel.setShowCannotChangeThemeDialog(true)
            } else {
                openThemeSettings()
            }
        }

        binding.notificationsContainer.setOnClickListener { openNotificationsSettings() }
        binding.languageContainer.setOnClickListener {
            openLanguagePicker()
        }
        binding.swipeFromEdgeContainer.setOnClickListener { openSwipeFromEdge() }
        binding.analyticsContainer.setOnClickListener { openAccessibilitySettings() }
        binding.officeMapPreferencesContainer.setOnClickListener { openOfficeMapPreferences() }

        // A null codename fails the safe-call comparison, so the row is hidden.
        if (apiVersionProvider.get()?.isVancouverGroup() == true) {
            binding.galnoTroContainer.makeVisible()
        } else {
            binding.galnoTroContainer.makeGone()
        }

        binding.galnoTroContainer.setOnClickListener { openLanguageSettings() }
        // With a PIN lock the security screen opens only after AuthPinActivity returns RESULT_OK.
        binding.securityContainer.setOnClickListener {
            if (pinManager.isPinLockActive()) {
                // Request code 100 is handled in onActivityResult
                AuthPinActivity.launchFromFragment(this, false, 100)
            } else {
                openSecurityPreferences()
            }
        }
        binding.navigationMenuConstraintLayoutTemporaryBanner.setOnClickListener { openNavigationMenuPreferences() }
    }

    private fun updateThemeLabel() {
        // Offline dims the row to a quarter opacity (0.25) but leaves it clickable, so the tap
        // handler can show the dialog.
        binding.themeContainer.alpha = if (offlineModeTracker.isOffline()) 0.25f else 1.0f

        binding.themeContainer.visibility =
            if (apiVersionProvider.get().isVancouverGroup()) View.VISIBLE else View.GONE

        // Takes the first theme entry and its first active variant; an empty list, no variants or
        // no active variant yields null, which leaves the label empty.
        val selectedLabel = themeRepository.themesInformationList.firstOrNull()
            ?.variants?.firstOrNull { it.isActive }?.name

        binding.selectedThemeName.text = selectedLabel
    }

    // The analytics row is shown only when analytics are allowed, nobody is impersonated and the device is online
    private fun updateVoiceOverVisibility() {
        // Reads the tracker provider and requireContext(), so it must run while the fragment is
        // attached; it is called from onCreateView and from the Rx callbacks, which onDestroyView
        // cancels.
        val shouldShowVoiceOver = appseeAnalyticsTrackerProvider.get() != null &&
            appseeAnalyticsTrackerProvider.get().isAnalyticsAllowed() &&
            !impersonationRepositoryProvider.get().isImpersonating &&
            networkHelper.isConnected(requireContext())
        binding.analyticsContainer.visibility = if (shouldShowVoiceOver) View.VISIBLE else View.GONE
    }

    private fun openThemeSettings() {
        // Progress.Skipped is the marker that handleClickedItem maps back to themeContainer.
        settingsViewModel.updateClickedItem(ScreenState.Progress.Skipped)
        navigateTo(SettingsThemeFragment.settingsThemeDestination())
        // Tracking happens after the push and is skipped when the provider yields null.
        appseeAnalyticsTrackerProvider.get()?.trackThemeSettingsOpen()
    }

    private fun openNotificationsSettings() {
        // Outcome.Cancelled maps back to notificationsContainer.
        settingsViewModel.updateClickedItem(ScreenState.Outcome.Cancelled)
        navigateTo(NotificationsSettingsFragment.factory.create())
    }

    private fun openSwipeFromEdge() {
        // Progress.Unauthorized maps back to swipeFromEdgeContainer.
        settingsViewModel.updateClickedItem(ScreenState.Progress.Unauthorized)
        navigateTo(SwipeFromEdgeFragment.swipeFromEdgeDestination())
    }

    private fun openLanguagePicker() {
        // No marker is stored here, so coming back from the language picker highlights no row.
        navigateTo(LanguageSettingsFragment.languageScreen())
    }

    private fun openAccessibilitySettings() {
        // Outcome.Success maps back to analyticsContainer.
        settingsViewModel.updateClickedItem(ScreenState.Outcome.Success)
        navigateTo(AnalyticsSettingsFragment.factory.create())
    }

    private fun openLanguageSettings() {
        // Outcome.Failure maps back to galnoTroContainer.
        settingsViewModel.updateClickedItem(ScreenState.Outcome.Failure)
        navigateTo(GalnoTroPreferencesFragment.destination())
    }

    private fun openOfficeMapPreferences() {
        // Outcome.Timeout maps back to officeMapPreferencesContainer.
        settingsViewModel.updateClickedItem(ScreenState.Outcome.Timeout)
        navigateTo(DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.INDOOR_NAVIGATION)) // MapsSettingsFragment.indoorNavigationDestination
    }

    private fun openNavigationMenuPreferences() {
        // Outcome.Pending maps back to the temporary banner row.
        settingsViewModel.updateClickedItem(ScreenState.Outcome.Pending)
        navigateTo(SettingsTemporaryBannerFragment.createDestination())
    }

    private fun openSecurityPreferences() {
        // Reached both directly and after PIN confirmation; while impersonating, only the dialog
        // is shown, with no marker and no navigation.
        if (settingsViewModel.isImpersonating()) {
            showImpersonatingDialog(ResourceIds.security_impersonating_message)
            return
        }

        // Outcome.Offline maps back to securityContainer.
        settingsViewModel.updateClickedItem(ScreenState.Outcome.Offline)

        navigateTo(PinSettingsFragment.securityDestination())
    }

    private fun showImpersonatingDialog(resId: Int) {
        // With no context attached nothing is shown.
        context?.let {
            val dialog = TitledDialog.createWithTitleRes(it, resId)
            dialog.show(parentFragmentManager, "ImpersonatingTag")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled PIN check or any other request code goes to the default handling, so the
        // security screen stays closed.
        if (requestCode == 100 &&
            resultCode == Activity.RESULT_OK
        ) {
            // The PIN was confirmed, so the security screen may open
            openSecurityPreferences()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun navigateTo(screen: DestinationScreen) {
        // If no dynamic menu is found the tap does nothing.
        findDynamicMenu()?.pushScreen(screen)
    }

    // Resets the remembered item and highlights the row the user came back from
    private fun handleClickedItem(type: ScreenState) {
        // Example: tapping notifications stores Outcome.Cancelled and pushes its screen; on return
        // onCreateView runs again, this branch matches and the notifications row gets the theme
        // background animation; Idle and unmapped states fall to the empty else.
        when (type) {
            ScreenState.Outcome.Cancelled -> {
                // Resetting before animating means a later view rebuild without a new tap finds
                // Idle and highlights nothing.
                settingsViewModel.updateClickedItem(ScreenState.Idle)
                themeColors.value?.let { colors ->
                    binding.notificationsContainer.let { ColorAnimator.animateThemeBackground(it, colors) }
                }
            }
            ScreenState.Outcome.Offline -> {
                settingsViewModel.updateClickedItem(ScreenState.Idle)
                themeColors.value?.let { colors ->
                    binding.securityContainer.let { ColorAnimator.animateThemeBackground(it, colors) }
                }
            }
            ScreenState.Progress.Skipped -> {
                settingsViewModel.updateClickedItem(ScreenState.Idle)
                themeColors.value?.let { colors ->
                    binding.themeContainer.let { ColorAnimator.animateThemeBackground(it, colors) }
                }
            }
            ScreenState.Outcome.Success -> {
                settingsViewModel.updateClickedItem(ScreenState.Idle)
                themeColors.value?.let { colors ->
                    binding.analyticsContainer.let { ColorAnimator.animateThemeBackground(it, colors) }
                }
            }
            ScreenState.Outcome.Timeout -> {
                settingsViewModel.updateClickedItem(ScreenState.Idle)
                themeColors.value?.let { colors ->
                    binding.officeMapPreferencesContainer.let { ColorAnimator.animateThemeBackground(it, colors) }
                }
            }
            ScreenState.Progress.Unauthorized -> {
                settingsViewModel.updateClickedItem(ScreenState.Idle)
                themeColors.value?.let { colors ->
                    binding.swipeFromEdgeContainer.let { ColorAnimator.animateThemeBackground(it, colors) }
                }
            }
            ScreenState.Outcome.Failure -> {
                settingsViewModel.updateClickedItem(ScreenState.Idle)
                themeColors.value?.let { colors ->
                    binding.galnoTroContainer.let { ColorAnimator.animateThemeBackground(it, colors) }
                }
            }
            ScreenState.Outcome.Pending -> {
                settingsViewModel.updateClickedItem(ScreenState.Idle)
                themeColors.value?.let { colors ->
                    binding.navigationMenuConstraintLayoutTemporaryBanner.let {
                        ColorAnimator.animateThemeBackground(it, colors)
                    }
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Takes no arguments, so nothing is put into a fragment bundle.
         */
        fun newInstance() = SettingsPreferencesFragment()

        @JvmStatic
        fun createSettingsDestination(): DestinationScreen {
            return createStaticDestination(
                DestinationScreen.StaticDestinationScreen.Type.SETTINGS_PREFERENCES
            )
        }
    }
}
