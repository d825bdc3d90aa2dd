/*
 * Shows the language settings screen with the display language, the instance language and a row
 * that pushes another screen onto the dynamic menu. The instance language is visible only when
 * apiVersion.isVancouverGroup is true. The fragment registers itself as a menu provider once a
 * view lifecycle exists, takes over the activity's action bar in onStart to show a back arrow, and
 * answers the home item with a back press. Row texts and spoken descriptions come from preferences
 * and the analytics tracker provider. The binding exists only from onCreateView to onDestroyView,
 * so the helpers check it for null first.
 */
package app.settings.language

import android.content.Context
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
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import app.accessibility4.AccessibilityUtils
import app.R
import app.safeargs.BaseFragment
import databinding.FragmentLanguagePreferencesBinding
import theme.ThemeColors
import app.ui.common.DrawableIds
import app.util.findDynamicMenu
import app.util.ToolbarFocusHelper.focusFirstImageButton
import app.util.listenForLayoutReady
import app.servicenow.ReleaseCodename

import com.zennetec.mobilesky.ui.dynamic_menu.core.ToolbarConfigurable
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.createDestinationScreen
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.analytics.AnalyticsEventTracker

import javax.inject.Inject
import javax.inject.Provider

class LanguageSettingsFragment : BaseFragment(),
    MenuProvider,
    ToolbarConfigurable {

    companion object Factory {
        fun languageScreen(): DestinationScreen =
            createDestinationScreen(DestinationScreen.StaticDestinationScreen.Type.LANGUAGE_SCREEN, null)
        fun create(args: Bundle): LanguageSettingsFragment {
            return LanguageSettingsFragment().apply { safeArguments = args }
        }
    }

    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var themeColorsProvider: Provider<ThemeColors>
    private var binding: FragmentLanguagePreferencesBinding? = null
    @Inject
    lateinit var apiVersion: ReleaseCodename

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AnalyticsEventTracker>

    @Inject
    lateinit var preferences: AppPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu provider is added each time a new view lifecycle appears, and tying it to that
        // owner removes it when that view is destroyed. A null owner, or a context that is not a
        // ComponentActivity, adds nothing.
        viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            if (lifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(this, lifecycleOwner)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the home (up) item is handled; returning false leaves every other item to other
        // providers.
        if (menuItem.itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Leave empty.
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the toolbar becomes the support action bar again whenever the
        // fragment returns to the foreground.
        configureToolbar()
    }

    private fun configureToolbar() {
        if (binding == null) return

        // Set up toolbar title
        binding!!.settingsPreferencesToolbar.toolbarTitle.text = getString(R.string.language)

        //back button config
        val currentActivity = activity as AppCompatActivity?
        if (currentActivity != null) {
            // This must come before supportActionBar is read, because that getter then returns the
            // bar built from this toolbar.
            currentActivity.setSupportActionBar(binding!!.settingsPreferencesToolbar.toolbar)
            val bar = currentActivity.supportActionBar
            if (bar != null) {
                bar.setHomeAsUpIndicator(DrawableIds.ic_arrow_back)
                bar.setDisplayHomeAsUpEnabled(true)
                bar.setDisplayShowHomeEnabled(true)
            }
        }
    }

    override fun requestToolbarConfiguration() {
        listenForLayoutReady()
    }

    override fun configureToolbarTheme() {
        if (binding == null) return

        focusFirstImageButton(binding!!.settingsPreferencesToolbar.toolbar, this.context)
    }

    private fun navigateHome() {
        // Pushes the destination from SettingsLanguageFragment.createDestination(); when
        // findDynamicMenu() returns null, the push is skipped.
        navigateTo(SettingsLanguageFragment.createDestination())
    }

    private fun navigateTo(destinationScreen: DestinationScreen) {
        val dynamicMenuNavigator = findDynamicMenu()
        dynamicMenuNavigator?.pushScreen(destinationScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding?>(
            LayoutInflater.from(context),
            R.layout.fragment_language_preferences,
            container,
            false
        ) as FragmentLanguagePreferencesBinding

        // instance language
        binding!!.instanceLanguageValue.setText(appseeAnalyticsTracker.get()?.getUserLanguage())

        binding!!.instanceLanguage.visibility = if(apiVersion.isVancouverGroup) View.VISIBLE else View.GONE
        // An empty stored display language falls back to the tracker's locale tag. For example, ""
        // shows the locale tag while "fr" shows "fr".
        binding!!.displayLanguageValue.setText(preferences.displayLanguage.ifEmpty { appseeAnalyticsTracker.get()?.getLocaleTag() })
        // The subtitle switches on isVancouverGroup, the same flag that sets the instance row's
        // visibility above.
        binding!!.languageSubtitle.setText(getString(if (apiVersion.isVancouverGroup) R.string.am_language_sub else R.string.language_sub))
        // open the language list
        binding!!.language.setOnClickListener(this@LanguageSettingsFragment::onNavigateUpClicked)

        binding!!.colors = themeColorsLiveData
        binding!!.lifecycleOwner = viewLifecycleOwner
        updateLanguageLabels()

        return binding!!.root
    }

    private fun onNavigateUpClicked(view: View) {
        navigateHome()
    }

    /**
     * Each row gets a Button role and a description of a label followed by its value, built from
     * the same sources as the visible texts rather than read from the views.
     */
    private fun updateLanguageLabels() {
        if (binding == null) return

        //display language
        AccessibilityUtils.setRoleAndContentDescription(binding!!.language,
                Button::class.java.simpleName,
            "${getString(R.string.display_language)} ${preferences.displayLanguage.ifEmpty { appseeAnalyticsTracker.get()?.getLocaleTag() }}")

        //instance language
        AccessibilityUtils.setRoleAndContentDescription(binding!!.instanceLanguage,
            Button::class.java.simpleName,
            "${getString(R.string.selection)} ${appseeAnalyticsTracker.get()?.getUserLanguage()}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            // After this, configureToolbar, configureToolbarTheme and updateLanguageLabels return
            // early until the next onCreateView.
            binding!!.unbind()
        }
        binding = null
    }
}
