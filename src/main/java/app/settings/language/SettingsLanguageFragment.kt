/*
 * Shows the language settings screen: the current app language as a checked row at the top and,
 * below it, the other supported locales. setupLanguageList builds each row as ((name in its own
 * language, name in the current locale's language), language tag) and hands the list to
 * LanguageAdapter. A row tap calls handleVariantSelected, which forwards the choice to
 * SettingsLanguageViewModel and, below API 33, restarts the process. onCreateView must create the
 * binding and view model before any tap can arrive. The menu provider is attached per view
 * lifecycle and handles only the Up button.
 */
package app.settings.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.LocaleListCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility4.makeGone
import app.databinding.SettingsLanguageBinding
import app.di.factories.ThemeRepository
import app.resources2.ResourceIds
import theme.ThemeColors
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.createDestinationScreen
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.analytics.LocaleHelper
import dagger.android.support.DaggerFragment as i_2
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class SettingsLanguageFragment : i_2(), MenuProvider {

    companion object {
        fun newInstance() = SettingsLanguageFragment()
        fun createDestination(): DestinationScreen =
            createDestinationScreen(DestinationScreen.StaticDestinationScreen.Type.LANGUAGE_SETTING)
    }
    @Inject
    lateinit var settingsLanguageViewHolderBinder: SettingsLanguageViewHolderBinder
    @Inject
    lateinit var toolbarTitle : ThemeRepository
    @Inject
    lateinit var settingsAccessibilityVoiceOver: LanguageBinder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var localeRepository: Provider<LocaleHelper>

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    private lateinit var viewModel: SettingsLanguageViewModel
    private lateinit var binding: SettingsLanguageBinding
    private lateinit var settingsLanguageAdapter: LanguageAdapter

    // True if the app needs to be restarted to apply the new locale to resources (below API 33).
    private var needsRestart : Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

    /**
     * Order matters: the view model is told first, because below API 33 this method ends the
     * process and nothing after exit(0) runs.
     */
    private fun handleVariantSelected(variant: Pair<Pair<String, String>, String>) {
        viewModel.onAction(
            SettingsLanguageAction.Event2.VariantAction.VariantSelected(
                variant
            )
        )
        if (needsRestart) {
            // Restart the app so that resources are loaded with the new locale.
            val intent = Intent(context, LaunchActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops the current task's activities, so the
                // app comes back with LaunchActivity alone.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
            (context as? Activity)?.finish()
            // Ends the whole process so the app starts fresh; on API 33 and above this branch is
            // skipped and the locale is applied without a restart.
            Runtime.getRuntime().exit(0)
        }
    }

    private fun setupToolbar() {
        // Assumes the host is an AppCompatActivity; the cast throws otherwise.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbarLayout.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.toolbarTitle.setText(getString(ResourceIds.title_language_fragment))

    }

// The function to setup the language list
    private fun setupLanguageList() {
        // Each row's tap is routed back to handleVariantSelected.
        settingsLanguageAdapter = LanguageAdapter(settingsLanguageViewHolderBinder, ::handleVariantSelected)

        // The top row always shows the current language, so its radio button is checked
        // unconditionally.
        binding.currentLanguage.radioButton.isChecked = true
        binding.languageList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingsLanguageAdapter
        }

        val arrayOfSync =
            "ar,en,cs,de,es,fi,fr,fr-CA,he,hu,it,ja,ko,nb,nl,pl,pt,pt-br,ru,sv,th,tr,zh,zh-TW"
        // Comma-separated BCP 47 tags become a LocaleListCompat; every lookup below is by index
        // into this list.
        val localeList = LocaleListCompat.forLanguageTags(arrayOfSync)

        // A temp list for adding items
        val temp = ArrayList<Pair<Pair<String, String>, String>>()

        // Variables to track the selected language
        val (displayItems, _, selectedIndex) = findSelectedLanguage(0, localeList, "", 0)
        // selectedIndex is the list position matching the default locale, or 0 if none matches. In
        // that case the second names come out in the first listed locale (ar), and displayItems is
        // empty.
        var displayItems1 = displayItems

        // Loop through all locales and add eligible ones
        for (i in 0 until localeList.size()) {
            // Name of the locale in its own language
            val systemLanguage =
                localeList[i]?.let { localeList[i]?.getDisplayName(it) }

            // The default locale is left out because the top row already shows it; the comparison
            // uses the full Locale, so fr-CA is not equal to fr.
            if (localeList[i] != Locale.getDefault()) {
                // Second entry is the name of the locale in the selected language
                val items = Pair(
                    systemLanguage as String,
                    localeList[selectedIndex]?.let { localeList[i]?.getDisplayName(it) } as String
                )

                // The third element, the language tag, is what the view model later saves and
                // applies.
                val fullItem = Pair(items, localeList[i]?.toLanguageTag() as String)
                temp.add(fullItem)
            }


        }

        // Handle the case where no display item is available
        if (displayItems1.isEmpty()) {
            // No list entry matched the default locale: fall back to the stored display name, then
            // to LocaleHelper's current UI language if that is empty.
            displayItems1 = preferences.getDisplayLanguage().ifEmpty {
                localeRepository.get().getCurrentUiLanguage()
            }
        }
        binding.currentLanguage.titleText.setText(displayItems1)
        // Submit the filtered list to the adapter
        settingsLanguageAdapter.submitList(temp)
    }

    // Helper function to find the selected language
    private fun findSelectedLanguage(
        index: Int,
        localeList: LocaleListCompat,
        displayItems : String,
        temp : Int
    ): Triple<String, Int, Int> {
        // Scans the whole list instead of stopping at the first hit, so if several entries match,
        // the last one wins; the returned middle value always ends up equal to localeList.size().
        var localIndex = index
        var localDisplayItems = displayItems
        var localTemp = temp
        while (localIndex < localeList.size()) {
            // A default locale whose tag is "und" is compared by its lowercased display name
            // instead. Lowercasing both sides lets the list's pt-br match a default tag of pt-BR.
            var locale = if(Locale.getDefault().toLanguageTag()== "und") Locale.getDefault().displayName.lowercase() else Locale.getDefault().toLanguageTag()
                .lowercase()
            var locale1 = localeList[localIndex]?.toLanguageTag()?.lowercase()
            if (locale == locale1) {
                val selectedName = localeList[localIndex]?.let { localeList[localIndex]?.getDisplayName(it) } as String
                localTemp = localIndex
                localDisplayItems = selectedName
            }
            localIndex++
        }
        // Returns (the matched locale's name in its own language or the caller's default, the
        // scanned count, the matched index or the caller's default).
        return Triple(localDisplayItems, localIndex, localTemp) // Return the selected language details
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Waiting for the view lifecycle owner ties the menu provider to the view, so it is
        // removed when the view is destroyed and added again for each new view.
        viewLifecycleOwnerLiveData.observe(this) {
            if (it != null) {
                (context as? ComponentActivity)?.addMenuProvider(
                    this,
                    it
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsLanguageBinding.inflate(inflater, container, false)
        binding.themeColors = themeColors
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to the fragment's own viewModelStore, so the view model lives as long as this
        // fragment, not the activity.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(SettingsLanguageViewModel::class.java)

        // setupLanguageList needs binding, and later taps need viewModel, so both are set before
        // it runs.
        setupToolbar()
        setupLanguageList()

        binding.currentLanguage.subtitleText.makeGone()
        binding.languageList.scrollToPosition(0)
        settingsAccessibilityVoiceOver.setupCurrentLanguage(binding)
        return binding.root
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                // Up returns true only while the fragment is still attached to an activity; any
                // other item is left unhandled.
                activity?.let {
                    it.onBackPressed()
                    true
                } ?: false
            }
            else -> false
        }
    }
}
