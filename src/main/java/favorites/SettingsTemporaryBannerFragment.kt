/*
 * Runs a settings screen with a switch that turns multiple banners on or off, and a tappable
 * subtitle that shows the banner dismiss duration. onCreateView inflates the layout and binds the
 * theme and multi-banner LiveData to it. It also registers an observer on the stored dismiss time
 * that keeps the subtitle text and its accessibility description current. Tapping the subtitle
 * opens the duration picker, and toggling the switch persists the change and reports it to
 * analytics. Because the duration observer is registered with observeForever, onDestroyView must
 * remove it, or the old view would keep receiving updates.
 */
package favorites

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TimePicker
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.accessibility4.AccessibilityUtils
import app.alerts.SnackbarAlertManager
import app.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import dagger.android.support.DaggerFragment as i_2
import app.databinding.SwitchRowBinding
import javax.inject.Provider
import app.storage.BannerPreferences
import theme.ThemeColors

class SettingsTemporaryBannerFragment(

):i_2(), TimePickerDialog.OnTimeSetListener, MenuProvider
{

    lateinit var themeColorsProvider: Provider<ThemeColors>

    // Handed to the binding as its status variable, so the layout reads theme values from this
    // LiveData.
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var preferenceProvider: Provider<BannerPreferences>

    lateinit var binding: SwitchRowBinding

    lateinit var themeColors: ThemeColors

    lateinit var messageManager: SnackbarAlertManager

    lateinit var appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>

    // Returns early when the fragment has no context, so no strings are read while detached. For a
    // duration of 10, the number 10 is placed into the duration format string, and the
    // accessibility text is rebuilt from the same value.
    private val durationObserver: Observer<Int> = object : Observer<Int> {
        override fun onChanged(duration: Int) {
            val resources = context?.resources ?: return
            binding.subtitle.text = String.format(
                resources.getString(R.string.temporary_banner_duration_value_format),
                duration
            )
            updateBannerText(duration)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_temporary_banner_settings, container, false)
        binding.status = themeColorsLiveData
        setupToolbar()
        // Initialize banner text
        preferenceProvider.get().dismissTimeLiveData.observeForever(durationObserver)
        binding.checked = preferenceProvider.get().multiBannerLiveData
        binding.subtitle.setOnClickListener {
            DurationPickerDialogFragment().show(
                childFragmentManager, DurationPickerDialogFragment::class.simpleName
            )
        }
        binding.container.contentDescription =
            resources.getString(R.string.resource_id_settings_label_alert_window) +
                ", " +
                resources.getString(R.string.resource_id_settings_label_alert_window_desc) + " "
        // The comparison with the stored value means that when the switch is set to the value
        // already stored, such as through the bound LiveData, nothing is written or tracked. A
        // null stored value always counts as different, so the first change is persisted.
        binding.toggleSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked != preferenceProvider.get().multiBannerLiveData.value) {
                // persist setting
                preferenceProvider.get().setMultiBannerEnabled(isChecked)
                trackBannerEnabled(isChecked)
            }
            // Runs on every unchecked event, even when the stored value did not change.
            if (!isChecked) {
                messageManager.reset()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        preferenceProvider.get().dismissTimeLiveData.removeObserver(durationObserver)
    }

    // closes fragment
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow that setupToolbar enables.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keep the menu provider alive with the view via viewLifecycleOwner
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null) {
                // When the host is not a ComponentActivity, no menu provider is added and the up
                // arrow is not handled here.
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, viewLifecycleOwner)
                }
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

    }

    private fun trackBannerEnabled(isEnabled: Boolean)
    {
        val appseeAnalyticsTrackerRef = appseeAnalyticsTrackerProvider.get()
        // The safe call skips tracking when the provider yields null.
        appseeAnalyticsTrackerRef?.trackGroupMessagesSetting(isEnabled)
    }

    /**
     * Updates the accessibility announcement for the banner setting.
     *
     * @param durationInSeconds the selected banner duration.
     */
    private fun updateBannerText(durationInSeconds: Int)
    {
        // Reached only from the observer after its context check, so this does not throw there.
        val context = requireContext()
        if (!AccessibilityUtils.isAccessibilityEnabled(context)) {
            return
        }
        val showMessageText = resources.getString(R.string.temporary_banner_display_time)
        val setButtonText = resources.getString(R.string.temporary_banner_description)
        val durationText = String.format(
            resources.getString(R.string.default_duration_value_format), durationInSeconds
        )
        // The spoken text is the display-time label, then the formatted duration, then the
        // description, separated by commas.
        val text = showMessageText + ", " + durationText + ", " + setButtonText + "\n"

        AccessibilityUtils.setRoleAndContentDescription(
            binding.subtitle, Button::class.java.getSimpleName(), text
        )
    }

    fun setupToolbar()
    {
        // Throws if the fragment is unattached or its host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.toolbarTitle.setText(R.string.back_to_settings)
        val ab = activity.supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object
    {
        fun createDestination(): DestinationScreen
        {
            // Builds the static navigation destination that stands for this screen.
            return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.SETTINGS_TEMPORARY_BANNER)
        }

        val durationOptions: IntArray = intArrayOf(3, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60)

        fun newInstance(): SettingsTemporaryBannerFragment
        {
            return SettingsTemporaryBannerFragment()
        }
    }
}
