/*
 * Debug settings screen that inflates a data-bound layout and connects its buttons, switches and
 * text field to injected managers and preferences; it also hosts two Compose tri-state pickers.
 * onCreateView inflates the binding first, then runs setupToolbar and bindListeners, and both of
 * those read the binding. The layout colours and the toolbar up-arrow tint follow the injected
 * theme LiveData for as long as the view lives. Environment reset, data wipe and client script
 * logging run in coroutines. The test trace and the deliberate crash use RxJava on the io
 * scheduler.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.App
import app.R
import app.resources2.ThemedDialogBuilder
import app.input.bridge.ClientScriptLogger
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import app.servicenow.DrawableIds as IconIds
import app.servicenow.ServiceNowManager
import dagger.android.support.DaggerFragment as i_2
import databinding.FragmentSettingsDebugBinding
import app.environment.BravoTecManager
import host.ThemeHost
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.util.findDynamicMenu
import app.injection3.PerformanceTrackerFacade
import popups.PopupManager
import app.injection2.DebugPreferences
import app.registration.DeviceRegistrationManager
import ui.lifecycle.ErrorReporter
import app.document.model.EnvironmentManager
import resources.DrawableIds
import app.storage.JsonDatabase
import app.theme.NowTheme
import app.theme.color
import theme.ThemeColors
import app.toggle.FeatureToggle
import app.popup.ReportGson as ScreenTracker
import api.mobile.NetworkMetricsInterceptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.showIfActivityAlive
import app.dialogs2.toHexColor
import app.auth3.AppDataWiper

class SettingsDebugFragment : i_2(), MenuProvider {

    @Inject
    lateinit var environmentRepository: EnvironmentManager

    @Inject
    lateinit var debugSettings: BravoTecManager

    @Inject
    lateinit var debugPreferences: DebugPreferences

    @Inject
    lateinit var serviceNow: ServiceNowManager

    /**
     * Holds the subscription from the most recent crash-button tap. It is replaced on every tap.
     */
    private var crashSubscription: Disposable? = null
    /**
     * Set from outside through setDatabase. When it is null, exportLocalDatabase still shares a
     * file, but that file is empty.
     */
    private var database: JsonDatabase? = null
    /**
     * Only stored here, through setLogSink.
     */
    private var logSink: DeviceRegistrationManager? = null

    @Inject
    lateinit var performanceTraceRepository: PerformanceTrackerFacade

    private lateinit var binding: FragmentSettingsDebugBinding

    @Inject
    lateinit var networkMetricsRepository: RestCallHistoryViewModel

    @Inject
    lateinit var deviceInfo: NetworkMetricsInterceptor

    @Inject
    lateinit var clientScriptLogger: ClientScriptLogger

    @Inject
    internal lateinit var leakCanaryWrapper: FeatureToggle

    @Inject
    lateinit var dataWipeHandler: AppDataWiper

    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    /**
     * Assigned only when the hosting context is a ThemeHost. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeProvider: PopupManager

    companion object {
        /**
         * Builds the fragment without an arguments bundle, because the screen reads all of its
         * state from injected objects.
         */
        fun newInstance(): SettingsDebugFragment {
            return SettingsDebugFragment()
        }
    }

    override fun onAttach(context: Context) {
        // super.onAttach performs the Dagger injection, so the injected fields are usable only
        // after this call.
        super.onAttach(context)

        // Each time a new view lifecycle appears, the fragment registers itself as the menu
        // provider tied to that owner. Because of that tie, the provider is removed automatically
        // when the view is destroyed and added again when the view is recreated.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (context as? ThemeHost)?.let { themeProvider = it.themeProvider }
        // Data binding receives the theme LiveData directly. Setting lifecycleOwner lets the
        // layout observe those values and update as they change.
        binding = DataBindingUtil.inflate<FragmentSettingsDebugBinding>(
            inflater, R.layout.fragment_settings_debug, container, false
        ).apply {
            colors = themeColors
            darkTheme = isDark
            lifecycleOwner = viewLifecycleOwner
        }

        // Must run after the binding exists, because it reaches into binding.toolbarLayout.
        setupToolbar()

        (context as? ThemeHost)?.let { themeProvider = it.themeProvider }
        bindListeners()

        return binding.root
    }

    // Writes a plaintext copy of the encrypted local database and offers it for sharing
    @SuppressLint("PlaintextFileIssue")
    private fun SettingsDebugFragment.exportLocalDatabase(it: View) {
        val ctx = this.context ?: return

        // The file sits in filesDir. The FileProvider authority used below must be declared in the
        // manifest with paths that cover this directory, or getUriForFile throws.
        val plaintextDb = File(ctx.filesDir, "plaintext.sqlite3")
        // Deleting and recreating the file gives each export a fresh, empty target rather than one
        // mixed with a previous export.
        plaintextDb.delete()
        plaintextDb.createNewFile()

        val dbOrNull = database
        if (dbOrNull != null) {
            // sqlcipher_export copies the schema and data of the open database into the attached
            // database. DETACH then releases the file so it can be shared.
            dbOrNull.executeStatement("ATTACH DATABASE '${plaintextDb.absolutePath}' AS plaintext KEY ''")
            dbOrNull.executeQuery("SELECT sqlcipher_export('plaintext')")
            dbOrNull.executeStatement("DETACH DATABASE plaintext")
        }

        val uri = FileProvider.getUriForFile(ctx, "com.zennetec.public.peoplecentral.requestor.fileprovider", plaintextDb)
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.sqlite3"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, "Local Glide DB")
        }

        // The read-URI grant on the chooser intent lets the app the user picks open the content
        // URI without holding any file permission of its own.
        startActivity(Intent.createChooser(emailIntent, "Send email...")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    /**
     * Called once per view creation, from onCreateView. It relies on viewLifecycleOwner already
     * being available for the theme observer at the end.
     */
    private fun SettingsDebugFragment.bindListeners() {
        binding.testTraceButton.setOnClickListener(::onTriggerTraceClick)
        binding.indexCrashButton.setOnClickListener(::onIndexCrashClick)
        binding.crashButton.setOnClickListener { onCrashClick(it) }
        binding.nukeButton.setOnClickListener { nukeData() }
        binding.switchEnvironmentButton.setOnClickListener { onSwitchEnvironmentClick(it) }

        binding.versionEditText.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Writes on every keystroke. An edit such as 1.2 to 1.23 stores 1.2, then
                        // 1.23, with no debounce.
                        s?.toString()?.let { value ->
                            serviceNow.propertiesStore?.setInstanceAppVersion(value)
                        }
                    }

                    // Not implemented
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }
            )
            // "Done" only clears focus; the action is not consumed
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Returning false leaves the action unconsumed, so the default handling for
                    // the IME action also runs.
                    view.clearFocus()
                }
                false
            }

            // The text watcher is registered before this setText, so populating the field also
            // fires afterTextChanged and writes the loaded value back to the store.
            setText(serviceNow.propertiesStore?.instanceCurrentAppVersion)
        }

        binding.triStateComposeView.setContent {
            NowTheme(themeColors) {
                SettingsTriStateCard()
            }
        }

        binding.secondaryTriStateComposeView.setContent {
            NowTheme(themeColors) {
                SecondaryTriStateCard()
            }
        }

        binding.resetEnvironmentButton.setOnClickListener { onResetEnvironmentClick(it) }
        binding.exportDbButton.setOnClickListener { exportLocalDatabase(it) }
        binding.dbViewerButton.setOnClickListener(::onOpenDbViewerClick)
        // In each switch block, isChecked is set before the listener is attached, so seeding the
        // initial state does not fire the handler or write the preference again.
        binding.optionOneSwitch.apply {
            isChecked = debugPreferences.forceUseOnDiskCache
            setOnCheckedChangeListener(::onOptionOneToggled)
        }

        binding.optionTwoSwitch.apply {
            isChecked = debugPreferences.showEventsTime
            setOnCheckedChangeListener(::onOptionTwoToggled)
        }

        binding.optionThreeSwitch.apply {
            isChecked = debugPreferences.isUnsupported
            setOnCheckedChangeListener(::onOptionThreeToggled)
        }

        binding.optionFourSwitch.apply {
            isChecked = debugPreferences.themeColorsRandomizer
            setOnCheckedChangeListener(::onOptionFourToggled)
        }

        binding.networkMetricsSwitch.apply {
            visibility = View.VISIBLE
            isChecked = debugPreferences.networkMetricEnabled
            // Syncs the metrics button with the stored flag on first display. After that,
            // onNetworkMetricsToggled keeps it in step.
            updateNetworkVisibility(debugPreferences.networkMetricEnabled)
            setOnCheckedChangeListener(::onNetworkMetricsToggled)
        }

        binding.leakCanarySwitch.apply {
            isChecked = leakCanaryWrapper.isEnabled
            setOnCheckedChangeListener(::onLeakCanaryToggled)
        }

        binding.networkMetricsButton.setOnClickListener(::onNetworkMetricsClick)
        binding.themeColorsButton.setOnClickListener(::showThemeColorsDialog)

        // LiveData delivers its current value when the view starts, so the up arrow is tinted once
        // right away and again on every theme change.
        themeColors.observe(viewLifecycleOwner) {
            (activity as? AppCompatActivity)?.supportActionBar?.let { applyToolbarTint(it) }
        }
        updateLoggingButton()
        binding.clientScriptLoggingButton.setOnClickListener(::onToggleClientScriptLogging)
    }

    private fun SettingsDebugFragment.onSwitchEnvironmentClick(it: View) {
        // Selects an environment only when findModel returns a model. A null result leaves the
        // current selection unchanged.
        environmentRepository.findModel(serviceNow.environmentUrl)?.let(serviceNow::selectEnvironment)
    }

    @Composable
    private fun SettingsTriStateCard() {
        // The picker shows the negation of the stored flag. A stored true starts the picker on
        // False, and a stored null stays Null. The setters go through setScriptVersionFoundNegated
        // to keep that mapping. The remembered state is local, so each callback writes to the
        // store and also updates nullableBool to trigger recomposition. When propertiesStore is
        // null the writes are skipped, but the picker still moves.
        var nullableBool by remember { mutableStateOf(serviceNow.propertiesStore?.instanceCurrentScriptVersionFound?.let { !it }) }

        TriStateCardContent(
            nullableBool = nullableBool,
            onSelectTrue = {
                serviceNow.propertiesStore?.setScriptVersionFoundNegated(true)
                nullableBool = true
            },
            onSelectFalse = {
                serviceNow.propertiesStore?.setScriptVersionFoundNegated(false)
                nullableBool = false
            },
            onSelectNull = {
                serviceNow.propertiesStore?.setScriptVersionFoundNegated(null)
                nullableBool = null
            }
        )
    }

    @Composable
    private fun SecondaryTriStateCard() {
        // Unlike the first card, this mirrors dataMetadataEnable directly, with no negation.
        var nullableBool by remember { mutableStateOf(serviceNow.propertiesStore?.dataMetadataEnable) }

        SecondaryTriStateCardContent(
            nullableBool = nullableBool,
            onSelectTrue = {
                serviceNow.propertiesStore?.setDataMetadataEnable(true)
                nullableBool = true
            },
            onSelectFalse = {
                serviceNow.propertiesStore?.setDataMetadataEnable(false)
                nullableBool = false
            },
            onSelectNull = {
                serviceNow.propertiesStore?.setDataMetadataEnable(null)
                nullableBool = null
            }
        )
    }

    @Composable
    private fun TriStateCardContent(
        nullableBool: Boolean?,
        onSelectTrue: () -> Unit,
        onSelectFalse: () -> Unit,
        onSelectNull: () -> Unit
    ) {
        // Fixed at 200dp wide. TriStateRow divides that width among its three options.
        Card(
            modifier = Modifier.width(200.dp),
            backgroundColor = color { cardBackgroundColor }
        ) {
            TriStateRow(nullableBool, onSelectTrue, onSelectFalse, onSelectNull)
        }
    }

    @Composable
    private fun SecondaryTriStateCardContent(
        nullableBool: Boolean?,
        onSelectTrue: () -> Unit,
        onSelectFalse: () -> Unit,
        onSelectNull: () -> Unit
    ) {
        Card(
            modifier = Modifier.width(200.dp),
            backgroundColor = color { cardBackgroundColor }
        ) {
            TriStateRow(nullableBool, onSelectTrue, onSelectFalse, onSelectNull)
        }
    }

    // The currently selected value gets a highlighted background
    @Composable
    private fun TriStateRow(
        nullableBool: Boolean?,
        onSelectTrue: () -> Unit,
        onSelectFalse: () -> Unit,
        onSelectNull: () -> Unit
    ) {
        Row {
            // Because of weight(1f), each of the three labels takes one third of the row. Only the
            // label whose value equals nullableBool gets the highlight, so at most one is
            // highlighted at a time.
            Text(
                text = "True",
                modifier = Modifier
                    .clickable { onSelectTrue.invoke() }
                    .let { if (nullableBool == true) it.background(color { selectedBackgroundColor }) else it }
                    .weight(1f),
                textAlign = TextAlign.Center
            )
            Text(
                text = "False",
                modifier = Modifier
                    .clickable { onSelectFalse.invoke() }
                    .let { if (nullableBool == false) it.background(color { selectedBackgroundColor }) else it }
                    .weight(1f),
                textAlign = TextAlign.Center
            )
            Text(
                text = "Null",
                modifier = Modifier
                    .clickable { onSelectNull.invoke() }
                    .let { if (nullableBool == null) it.background(color { selectedBackgroundColor }) else it }
                    .weight(1f),
                textAlign = TextAlign.Center
            )
        }
    }

    private fun onResetEnvironmentClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // it starts. loadEnvironment itself does not suspend and runs on the main thread.
        this.viewLifecycleOwner.lifecycleScope.launch {
            loadEnvironment()
        }
    }

    private fun loadEnvironment() {
        // Returns early when no environment URL is set. If the URL has no matching entry,
        // selectEnvironment receives null.
        val entry = environmentRepository.findEntry(serviceNow.environmentUrl ?: return)
        serviceNow.selectEnvironment(entry?.toEnvironmentModel())
    }

    private fun onOptionOneToggled(@Suppress("UNUSED_PARAMETER") cb: CompoundButton, on: Boolean) {
        debugPreferences.forceUseOnDiskCache = on
    }

    private fun onOptionTwoToggled(@Suppress("UNUSED_PARAMETER") cb: CompoundButton, on: Boolean) {
        debugPreferences.showEventsTime = on
    }

    private fun onOptionThreeToggled(@Suppress("UNUSED_PARAMETER") cb: CompoundButton, on: Boolean) {
        debugPreferences.isUnsupported = on
    }

    private fun onOptionFourToggled(@Suppress("UNUSED_PARAMETER") cb: CompoundButton, on: Boolean) {
        debugPreferences.themeColorsRandomizer = on
    }

    /**
     * The preference is stored first, then the repository state and the metrics button follow it.
     * App.reset is skipped when the application context is not an App.
     */
    private fun onNetworkMetricsToggled(@Suppress("UNUSED_PARAMETER") cb: CompoundButton, on: Boolean) {
        debugPreferences.networkMetricEnabled = on
        networkMetricsRepository.setEnabled(on)
        updateNetworkVisibility(on)
        networkMetricsRepository.refreshRecords()

        (context?.applicationContext as? App)?.reset()

        networkMetricsRepository.notifyEnabledChanged()
    }

    private fun onLeakCanaryToggled(@Suppress("UNUSED_PARAMETER") cb: CompoundButton, on: Boolean) {
        leakCanaryWrapper.setEnabled(on)
    }

    private fun onNetworkMetricsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateTo(NetworkMetricsFragment.createScreen())
    }

    private fun showThemeColorsDialog(@Suppress("UNUSED_PARAMETER") view: View) {
        // Get the current theme colors
        val colors = themeColors.value ?: return

        // Create a list of color values from the ThemeColors object
        val colorFields = colors.javaClass.declaredFields
        // Treats a null LiveData value as light mode.
        val darkModeActive = isDark.value == true

        // The filter keeps only fields whose type is primitive int, because the canonical name of
        // Integer.TYPE is int. The synthetic field named $stable is dropped below, and any field
        // whose read throws becomes null and is removed by mapNotNull.
        val colorItems = colorFields
            .filter { it.type.canonicalName == Integer.TYPE.canonicalName }
            .mapNotNull { field ->
                try {
                    val colorName = field.name
                    if (colorName == "\$stable") return@mapNotNull null

                    // Use reflection to get the color value
                    field.isAccessible = true
                    val colorInt = field.getInt(colors)
                    // Accessibility is turned back off after each read. If getInt throws, the flag
                    // stays set, and the catch drops that entry.
                    field.isAccessible = false

                    // The three block characters take indexes 0 to 2. That is why the colour span
                    // covers 0 until 3 and the white span starts at 3. For example, a colour
                    // 0xFF112233 paints only the blocks in that colour.
                    val fullText = "▇▇▇ $colorName | ${colorInt.toHexColor()}"
                    Logger.log("Polaris color: $fullText")
                    SpannableString(fullText).apply {
                        // Apply the actual color to the "▇▇▇" part
                        setSpan(
                            ForegroundColorSpan(colorInt),
                            0,
                            3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // Apply white text to the rest of the string only in dark mode
                        if (darkModeActive) {
                            setSpan(ForegroundColorSpan(Color.WHITE), 3, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }
            .toTypedArray()

        // Show dialog with theme colors
        ThemedDialogBuilder.ThemedAlertDialogBuilder(requireContext(), darkModeActive).apply {
            setTitle("Polaris Colors (also in log)")
            setItems(colorItems, null)
        }.create().showIfActivityAlive()
    }

    private fun onToggleClientScriptLogging(@Suppress("UNUSED_PARAMETER") v: View) {
        if (clientScriptLogger.isActive) {
            // Both branches use the fragment's own lifecycleScope, not the view's, so a start or
            // stop that has begun continues even if the view is torn down.
            lifecycleScope.launch {
                clientScriptLogger.forceStop()
            }
        } else {
            lifecycleScope.launch {
                clientScriptLogger.start()
            }
        }

        // Reads isActive once, right after launching. The label reflects only what the logger
        // reports at that moment.
        updateLoggingButton()
    }

    private fun onTriggerTraceClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Completable.fromCallable ignores the callable's result, so a null return from
        // runTestTrace when there is no tracker still completes normally. Errors are sent to
        // ErrorReporter.
        Completable
            .fromCallable {
                runTestTrace()
            }
            .subscribeOn(Schedulers.io())
            .subscribe(::onTraceDone) { ErrorReporter.e(it) }
    }

    private fun runTestTrace(): Unit? {
        val trace = performanceTraceRepository.getFirebaseTracker()
        trace?.startCustomTrace("TestTrace")
        // Gives the custom trace a short span between its start and the following call. This runs
        // on an io thread, so it does not block the UI.
        Thread.sleep(50)
        return trace?.setUserId("TestTrace")
    }

    private fun onTraceDone() {
    }

    private fun onIndexCrashClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Reading index 1 of an empty array throws ArrayIndexOutOfBoundsException on the main
        // thread, which crashes the app directly.
        @Suppress("UNUSED_VARIABLE") val x = arrayOf<String>()[1]
    }

    private fun SettingsDebugFragment.onCrashClick(@Suppress("UNUSED_PARAMETER") it: View) {
        // The error raised on io is delivered on the main thread, and the error consumer rethrows
        // it, so it escapes into RxJava's global error handling there. The field is assigned only
        // after subscribe returns, while emitCrash runs on an io thread, so the dispose in
        // emitCrash acts on whatever the field holds at that moment.
        crashSubscription = Completable.create(::emitCrash)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCrashHandled) { throw it }
    }

    private fun emitCrash(it: CompletableEmitter) {
        crashSubscription?.dispose()
        it.onError(Throwable("Crash!"))
    }

    private fun onCrashHandled() {
        Logger.log("Didn't crash!")
    }

    private fun nukeData() {
        this.viewLifecycleOwner.lifecycleScope.launch {
            nukeIt()
        }
    }

    private suspend fun nukeIt() {
        // The Snackbar is given a custom 3000 ms duration that matches the delay, so the message
        // stays on screen until the wipe starts. If the view is destroyed during the delay, the
        // coroutine is cancelled and no wipe happens.
        Snackbar.make(binding.root, "Nuking it from orbit", 3000).show()
        delay(3000)
        dataWipeHandler.clearAppData()
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        // Does nothing when the host is not an AppCompatActivity. In that case the toolbar keeps
        // its layout defaults, and home presses never reach this provider.
        val activity = (activity as? AppCompatActivity) ?: return
        val toolbar = binding.toolbarLayout.toolbar
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title goes into a separate text view inside the toolbar layout, not into the action
        // bar title.
        binding.toolbarLayout.toolbarTitle.text = "Debug"
    }

    private fun onOpenDbViewerClick(@Suppress("UNUSED_PARAMETER") view: View) {
        context?.let { LocalDbViewerActivity.start(it) }
    }

    private fun navigateTo(screen: DestinationScreen) {
        // Does nothing when findDynamicMenu returns null.
        findDynamicMenu()?.pushScreen(screen)
    }

    private fun updateLoggingButton() {
        val isLogging = clientScriptLogger.isActive
        // Inactive shows Start with the placeholder icon. Active shows Stop with the error icon.
        if (!isLogging) {
            binding.clientScriptLoggingText.text = "Start client script logging"
            binding.clientScriptLoggingIcon.setImageResource(IconIds.iconPlaceholder)
        } else {
            binding.clientScriptLoggingText.text = "Stop client script logging"
            binding.clientScriptLoggingIcon.setImageResource(IconIds.iconError)
        }
    }

    private fun updateNetworkVisibility(show: Boolean) {
        binding.networkMetricsButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Adds no items. The provider exists only so that onMenuItemSelected can handle the home
     * button.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Returns true to mark the home press as handled. Every other item returns false, so
            // other providers can handle it.
            android.R.id.home -> {
                // Handle back navigation properly
                activity?.onBackPressedDispatcher?.onBackPressed()
                return true
            }

            else -> false
        }
    }

    private fun applyToolbarTint(actionBar: ActionBar) {
        // Loads the icon again on each theme change. If the theme value is null, the arrow is
        // installed untinted.
        val upArrow = ResourcesCompat.getDrawable(binding.root.resources, DrawableIds.iconHome, null)

        themeColors.value?.let { colors ->
            val iconColor = colors.screenHeaderTextColor
            upArrow?.setTint(iconColor)
        }

        actionBar.setHomeAsUpIndicator(upArrow)
    }

    /**
     * Only stores the value.
     */
    fun setLogSink(logSink: DeviceRegistrationManager?) {
        this.logSink = logSink
    }

    /**
     * Supplies the database used by exportLocalDatabase. It must be called before the export
     * button is tapped, or the shared file will be empty.
     */
    fun setDatabase(database: JsonDatabase?) {
        this.database = database
    }
}
