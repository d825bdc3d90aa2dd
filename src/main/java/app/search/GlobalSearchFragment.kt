/*
 * Runs a search screen: a text field in the toolbar sends each edit to a SearchViewModel, and
 * three child panes (auto-complete, suggestions, results) are shown or hidden with child fragment
 * transactions. Arguments written by createDestination are read back through getters over
 * safeArguments and passed to each child pane as it attaches. The view model holds pane, loading,
 * focus and button-visibility state as LiveData. The fragment writes that state from listeners and
 * activity results, and reacts to it only through the observers set in onViewCreated. Voice and
 * image input run as separate activities behind permission checks, and the text they return is put
 * in the field and searched.
 */
package app.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.R
import app.accessibility4.AccessibilityUtils
import app.databinding.FragmentGlobalSearchBinding
import app.dialogs.MessageDialog
import app.permissions.PermissionManager
import app.permissions.cameraPermissions
import app.resources2.ResourceIdsPrimary
import app.safeargs.BaseFragment
import app.servicenow.ReleaseCodename
import theme.ThemeColors
import app.ui.common.DrawableIds
import app.ui.common.Severity
import app.ui.withOpacity
import app.util.ToolbarFocusHelper
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment
import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment
import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.voice.VoiceInputModalActivity
import javax.inject.Inject
import org.parceler.Parcels

/**
 * Global search screen. Hosts the search field and the suggestions, auto-complete and results panes.
 */
class GlobalSearchFragment : BaseFragment(), SuggestionListener, SearchTermListener, MenuProvider {
    /** Marks a screen whose content can be reached from global search results (document screens). */
    interface GlobalSearchResults

    /**
     * Used by setupViewModel to get the SearchViewModel scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Checks and requests the runtime permissions for the voice (audio) and image (camera) flows.
     */
    @Inject
    lateinit var permissionHelper: PermissionManager

    /**
     * Nullable: every use goes through ?., so a null tracker only skips the voice and text search
     * events.
     */
    @Inject
    @JvmField
    var analyticsLogger: AnalyticsTracker? = null

    /**
     * Provider: get() is called on each voice-button tap rather than once at injection.
     */
    @Inject
    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>

    /**
     * Theme colors tint the search highlight and the home indicator and style the voice failure
     * snackbar; the same LiveData is also handed to the layout binding.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Recomputes the search field's end padding from whether the voice and image buttons are
     * visible at the moment of the call.
     */
    @Inject
    lateinit var searchPaddingManager: SearchEditTextPaddingUpdater

    @Inject
    @JvmField var searchConfig: ReleaseCodename? = null

    /**
     * Assigned in onCreate, so listeners, observers and callbacks that touch it must not run
     * before onCreate.
     */
    private lateinit var viewModel: SearchViewModel
    /**
     * Set in onCreateView; methods that need views return early while it is null.
     */
    private var binding: FragmentGlobalSearchBinding? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * The three child panes are set in onAttachFragment; showSearchPane does nothing until all
     * three are present.
     */
    private var suggestionsFragment: GlobalSearchSuggestionsFragment? = null
    private var autoCompleteFragment: GlobalSearchAutoCompleteFragment? = null
    private var resultsFragment: GlobalSearchResultsFragment? = null
    /**
     * Runs on every edit of the search field, whether typed or set by code. It submits the text
     * with searchAppId, switches to the suggestions pane and posts loading as "text is non-empty".
     * Example: deleting "ab" down to "" posts false, which hides the clear button.
     * onSuggestionAction and onSearchTermChanged detach this watcher around their setText so those
     * edits skip this path.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            viewModel.submitQuery(s.toString(), searchAppId)
            viewModel.setFragmentState(SearchPane.SearchSuggestions)
            viewModel.postLoadingVisibility(s.isNullOrEmpty().not())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    /**
     * The argument getters read safeArguments on every access. Keys that createDestination skipped
     * for null input read back as null, and missing booleans read back as false.
     */
    private val placeholder: String?
        get() = safeArguments.getString(KEY_PLACEHOLDER)
    private val serverSearchType: String?
        get() = safeArguments.getString(KEY_SERVER_SEARCH_TYPE)
    private val isVoiceSearchEnabled: Boolean
        get() = safeArguments.getBoolean(KEY_VOICE_SEARCH_ENABLED)
    private val searchAppId: String?
        get() = safeArguments.getString(KEY_SEARCH_APP_ID)
    private val searchContextAppId: String?
        get() = safeArguments.getString(KEY_SEARCH_CONTEXT_APP_ID)
    private val searchContextConfigId: String?
        get() = safeArguments.getString(KEY_SEARCH_CONTEXT_CONFIG_ID)
    /**
     * The key is absent when createDestination received an empty source list.
     */
    private val searchSources: List<GlobalSearchSource>?
        get() = Parcels.unwrap(safeArguments.getParcelable(KEY_SEARCH_SOURCES))
    private val isImageRecognitionEnabled: Boolean
        get() = safeArguments.getBoolean(KEY_IMAGE_RECOGNITION_ENABLED)

    /**
     * The menu provider is tied to each new view lifecycle owner. It is added whenever a view is
     * created and is dropped when that owner is destroyed. The host must be a ComponentActivity,
     * or no provider is added.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Register the menu provider once the view lifecycle exists
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag tells setupViewModel whether this is a restore. On a restore the retained view
        // model keeps its focus state.
        setupViewModel(savedInstanceState != null)
        if (savedInstanceState == null) {
            // Runs only on first creation, so recreating the fragment after a configuration change
            // does not relaunch the voice or camera activity.
            launchInitialSearch()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_global_search,
            container,
            false,
        ) as FragmentGlobalSearchBinding
        this.binding = binding
        // Reruns on every theme change. It sets the text selection highlight to the accent color
        // at 20% opacity and retints the home indicator.
        themeColorsLiveData.observe(viewLifecycleOwner) { colors ->
            if (context != null) {
                binding.search.highlightColor = colors.accentColor.withOpacity(0.2f)
                (activity as AppCompatActivity?)?.supportActionBar?.let { applyHomeIndicator(it) }
            }
        }
        // The lifecycle owner is needed so that LiveData bound inside the layout updates the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setThemeColors(themeColorsLiveData)
        return binding.root
    }

    /**
     * No items are inflated here; the provider exists only to handle the Up button in
     * onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    /**
     * Up (android.R.id.home) is forwarded to the activity's back handling. It returns true only
     * when an activity is present, so other items fall through as unhandled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity?.let {
                it.onBackPressed()
                return true
            }
        }
        return false
    }

    /**
     * Makes the field focusable in touch mode, focuses it and forces the soft keyboard open.
     * Called through the focus-state observer when the state is true.
     */
    private fun focusSearchInput() {
        val binding = binding ?: return
        binding.search.isFocusableInTouchMode = true
        binding.search.requestFocus()
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun setupViewModel(isRestore: Boolean) {
        // ViewModelProvider returns the same instance for this fragment across configuration
        // changes, so state posted here survives recreation.
        ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java).also {
            viewModel = it
            it.postClearVisibility(isVoiceSearchEnabled)
            it.postVoiceVisibility(isImageRecognitionEnabled)
            // On first creation, focus is requested only when accessibility is off, so the
            // keyboard opens on its own. With accessibility on, the field does not grab focus.
            if (isRestore.not()) {
                context?.let { ctx -> it.setFocusState(AccessibilityUtils.isAccessibilityEnabled(ctx).not()) }
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view. When re-observed,
     * LiveData delivers its latest value, which re-applies pane, buttons and focus to a recreated
     * view.
     */
    private fun observeViewModel() {
        viewModel.apply {
            getFragmentState().observe(viewLifecycleOwner) { showSearchPane(it) }
            getLoadingVisibility().observe(viewLifecycleOwner) { updateSearchButtonVisibility(it) }
            getFocusState().observe(viewLifecycleOwner) { updateKeyboardFocus(it) }
            getClearVisibility().observe(viewLifecycleOwner) { setupVoiceSearch(it) }
            getVoiceVisibility().observe(viewLifecycleOwner) { setupImageSearch(it) }
            getDelayedQuery().observe(viewLifecycleOwner) { onGlobalSearchSuggestionQueryChanged(it) }
        }
    }

    private fun onGlobalSearchSuggestionQueryChanged(query: GlobalSearchSuggestionsQueryWrapper) {
        autoCompleteFragment?.executeQuery(query)
    }

    /**
     * An empty query is ignored. Otherwise it switches to the results pane, runs the search and
     * clears any chip selection. isTypoChanged is true only when the search comes from
     * onSearchTermChanged.
     */
    private fun runSearch(query: String, isTypoChanged: Boolean) {
        if (query.isEmpty()) return
        viewModel.setFragmentState(SearchPane.SearchResults)
        resultsFragment?.performSearch(query, isTypoChanged)
        resultsFragment?.clearChipSelection()
    }

    /**
     * Passes a rationale message and RC_PERMISSION_AUDIO; the outcome arrives in
     * onRequestPermissionsResult.
     */
    private fun requestVoicePermission() {
        val message = getString(R.string.voice_input_permissions)
        permissionHelper.requestPermissionsFromFragment(
            this,
            message,
            VoiceInputModalActivity.permissions,
            RC_PERMISSION_AUDIO,
        )
    }

    /**
     * The image button starts ImageUploadActivity if the camera is granted, or requests the camera
     * permission otherwise. The picture's label returns in onActivityResult; a grant resumes in
     * onRequestPermissionsResult.
     */
    private fun setupImageSearch(isVisible: Boolean) {
        val binding = binding ?: return
        binding.imageButton.setOnClickListener {
            if (permissionHelper.hasPermissions(cameraPermissions())) {
                startActivityForResult(Intent(context, ImageUploadActivity::class.java), RC_SEARCH_QUERY_IMAGE)
            } else {
                requestPermissions(cameraPermissions(), RC_CAMERA_PERMISSION)
            }
        }
        activity?.let {
            searchPaddingManager.updateEndPadding(
                it,
                binding.voiceButton.isVisible,
                binding.imageButton.isVisible,
                binding.search,
            )
        }
    }

    /**
     * Called from onViewStateRestored, which runs after the framework restores the EditText's
     * text. Because the text watcher is attached afterward, restored text does not trigger a
     * query.
     */
    private fun bindSearchListeners() {
        val binding = binding ?: return

        // Add a hint to the Search View
        binding.search.hint = placeholder

        // If X button to "clear query" is clicked then clear the query term in the search
        // bar and the results
        binding.clearButton.setOnClickListener {
            // Setting null text fires the watcher with an empty string, which submits an empty
            // query and shows the suggestions pane. The following calls then reopen the keyboard
            // and empty the results.
            binding.search.setText(null)
            viewModel.postFocusState(true)
            viewModel.postLoadingVisibility(false)
            resultsFragment?.clearResults()
        }

        // If enter key is pressed in the search bar then run a search with the query
        binding.search.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                runSearch((v as android.widget.EditText).text.toString(), false)
                true
            } else {
                false
            }
        }

        // Setup text change listener for the search bar
        binding.search.addTextChangedListener(searchTextWatcher)

        // Acts only on devices with no hardware keyboard (KEYBOARD_NOKEYS). On gaining focus it
        // refreshes auto-complete for the current text, shows the suggestions pane and calls
        // handleSearchInputDone.
        binding.search.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && resources.configuration.keyboard == Configuration.KEYBOARD_NOKEYS) {
                autoCompleteFragment?.searchSuggestions(binding.search.text.toString())
                viewModel.setFragmentState(SearchPane.SearchSuggestions)
                handleSearchInputDone()
            }
        }
    }

    private fun setupVoiceSearch(isVisible: Boolean) {
        val binding = binding ?: return
        // Each tap tracks a voice search. It starts the voice activity when the audio permission
        // is granted, or requests it otherwise.
        binding.voiceButton.setOnClickListener {
            analyticsLogger?.trackSearchVoice()
            if (permissionHelper.hasPermissions(VoiceInputModalActivity.permissions)) {
                // This analytics event is sent only when the voice activity is actually started.
                appseeAnalyticsTracker.get()?.apply {
                    trackSearch(
                        AnalyticsEventTracker.AnalyticsEvent.VOICE_SEARCH_START.eventString,
                        serverSearchType,
                    )
                }
                startActivityForResult(Intent(context, VoiceInputModalActivity::class.java), RC_SEARCH_QUERY_VOICE)
            } else {
                requestVoicePermission()
            }
        }
        activity?.let {
            searchPaddingManager.updateEndPadding(it, binding.voiceButton.isVisible, binding.imageButton.isVisible, binding.search)
        }
    }

    /**
     * Turns the fragment's toolbar into the activity's action bar with an Up button and moves
     * accessibility focus to the toolbar's first image button. Observers are bound last, once the
     * view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Use the global search toolbar as the action bar
        val binding = binding ?: return

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeActionContentDescription(R.string.navigate_up)
            ToolbarFocusHelper.focusFirstImageButton(binding.toolbar, context)
        }

        observeViewModel()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        bindSearchListeners()
    }

    /**
     * Consumes a pending delay if one is set, otherwise reports a text search.
     */
    private fun handleSearchInputDone() {
        // The delay flag is one-shot: the first call clears it without tracking, and later calls
        // track a text search.
        if (viewModel.isDelayEnabled()) {
            viewModel.setDelayEnabled(false)
        } else {
            analyticsLogger?.trackSearchText()
        }
    }

    private fun updateKeyboardFocus(shouldFocus: Boolean) {
        if (shouldFocus) {
            focusSearchInput()
        } else {
            hideKeyboard()
        }
    }

    /**
     * The suggestions pane is hidden in both branches, so only auto-complete or results is ever
     * visible. Choosing results also posts focus false, which hides the keyboard through the
     * observer, and moves accessibility focus back to the toolbar.
     */
    private fun showSearchPane(pane: SearchPane) {
        val results = resultsFragment ?: return
        val suggestions = suggestionsFragment ?: return
        val autoComplete = autoCompleteFragment ?: return
        when (pane) {
            SearchPane.SearchSuggestions -> {
                childFragmentManager.beginTransaction().show(autoComplete).hide(suggestions).hide(results).commit()
            }
            SearchPane.SearchResults -> {
                childFragmentManager.beginTransaction().show(results).hide(suggestions).hide(autoComplete).commit()
                viewModel.postFocusState(false)

                binding?.toolbar?.let {
                    ToolbarFocusHelper.focusFirstImageButton(it, context)
                }
            }
        }
    }

    /**
     * Loading here means the field is non-empty. Example: true shows the clear button and hides
     * voice and image. False with voice enabled and image disabled hides clear, shows voice and
     * hides image.
     */
    private fun updateSearchButtonVisibility(isLoading: Boolean) {
        val binding = binding ?: return
        val isVoiceButtonVisible = isLoading.not() && isVoiceSearchEnabled
        val isImageButtonVisible = isLoading.not() && isImageRecognitionEnabled
        binding.apply {
            clearButton.apply {
                visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            voiceButton.apply {
                visibility = if (isVoiceButtonVisible) View.VISIBLE else View.GONE
            }
            imageButton.apply {
                visibility = if (isImageButtonVisible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun launchInitialSearch() {
        // A missing KEY_SEARCH_TYPE yields null and falls to the else branch, so nothing is
        // launched. This runs once, on first creation of the fragment.
        when (safeArguments.getSerializable(KEY_SEARCH_TYPE)) {
            // VOICE and IMAGE use the same permission-gated launch as the voice and image button
            // handlers.
            SearchType.VOICE -> {
                if (permissionHelper.hasPermissions(VoiceInputModalActivity.permissions)) {
                    startActivityForResult(Intent(context, VoiceInputModalActivity::class.java), RC_SEARCH_QUERY_VOICE)
                } else {
                    requestVoicePermission()
                }
            }
            SearchType.IMAGE -> {
                if (permissionHelper.hasPermissions(cameraPermissions())) {
                    startActivityForResult(Intent(context, ImageUploadActivity::class.java), RC_SEARCH_QUERY_IMAGE)
                } else {
                    requestPermissions(cameraPermissions(), RC_CAMERA_PERMISSION)
                }
            }
            else -> Unit
        }
    }

    /**
     * Clears focus before hiding the keyboard, so the field does not keep a cursor.
     */
    private fun hideKeyboard() {
        val binding = binding ?: return
        binding.search.clearFocus()
        inputMethodManager?.hideSoftInputFromWindow(binding.search.windowToken, 0)
    }

    /**
     * The drawable is tinted with the header text color only once a theme value exists; before
     * that it keeps its own colors.
     */
    private fun applyHomeIndicator(bar: ActionBar) {
        val binding = binding ?: return
        val indicator = ResourcesCompat.getDrawable(binding.root.resources, DrawableIds.ic_home_as_up, null)?.apply {
            themeColorsLiveData.value?.let { setTint(it.screenHeaderTextColor) }
        }
        bar.setHomeAsUpIndicator(indicator)
    }

    /**
     * setText fires the watcher, so the term is submitted for suggestions rather than searched.
     * The cursor is then moved to the end of the text.
     */
    override fun onSuggestionSelected(globalSearchQueryTerm: String) {
        val binding = binding ?: return
        binding.search.setText(globalSearchQueryTerm)
        binding.search.text?.length?.let { binding.search.setSelection(it) }
    }

    /**
     * Results that arrive while there is no binding are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val binding = binding ?: return
        when (requestCode) {
            RC_SEARCH_QUERY_VOICE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The recognized text comes in the "translation" extra. Blank text is
                        // ignored. Otherwise setText fires the watcher, and runSearch then
                        // switches to the results pane.
                        data?.getStringExtra("translation")?.let {
                            if (it.isBlank() == false) {
                                binding.search.setText(it)
                                runSearch(it, false)
                            }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // Uses the "failureReason" extra when present, or the default string
                        // otherwise.
                        val message = data?.getStringExtra("failureReason")
                            ?: getString(R.string.voice_input_failure_reason_default)

                        CustomSnackbar.factory.makeWithText(message, Severity.INFO, themeColorsLiveData.value)
                            .showOnView(binding.root)
                    }
                }
            }

            RC_SEARCH_QUERY_IMAGE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The recognized label comes in the "label" extra and is handled the same
                        // way as voice text.
                        data?.getStringExtra("label")?.let {
                            if (it.isBlank() == false) {
                                binding.search.setText(it)
                                runSearch(it, false)
                            }
                        }
                    }
                    123 -> viewModel.postFocusState(true)
                }
            }
        }
    }

    /**
     * Runs after the permission dialog. If audio is now granted, the voice activity starts right
     * away.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            RC_PERMISSION_AUDIO -> {
                if (permissionHelper.hasPermissions(VoiceInputModalActivity.permissions)) {
                    startActivityForResult(Intent(context, VoiceInputModalActivity::class.java), RC_SEARCH_QUERY_VOICE)
                    return
                }
                // Permission was denied permanently, so explain why voice search is unavailable
                if (!shouldShowRequestPermissionRationale(VoiceInputModalActivity.permissions.first())) {
                    timber.log.Timber.d("can't voice search due to permission denied")
                    val fragment: DialogFragment = MessageDialog.newInstance(
                        getString(R.string.voice_permission_denied_title),
                        getString(ResourceIdsPrimary.permission_denied_message),
                    )
                    activity?.let { fragment.show(it.supportFragmentManager, "ERROR") }
                }
            }
            RC_CAMERA_PERMISSION -> {
                // A camera denial is silent; only a grant continues to image upload.
                if (permissionHelper.hasPermissions(cameraPermissions())) {
                    startActivityForResult(Intent(context, ImageUploadActivity::class.java), RC_SEARCH_QUERY_IMAGE)
                }
            }
        }
    }

    /**
     * The watcher is detached around setText so that no suggestion query is sent, and the pane and
     * loading state are set by hand instead. runSearch then switches to results for a non-empty
     * term; an empty term stays on suggestions.
     */
    override fun onSuggestionAction(globalSearchQueryTerm: String) {
        val binding = binding ?: return
        binding.search.removeTextChangedListener(searchTextWatcher)
        binding.search.setText(globalSearchQueryTerm)
        viewModel.setFragmentState(SearchPane.SearchSuggestions)
        viewModel.postLoadingVisibility(globalSearchQueryTerm.isEmpty().not())
        binding.search.addTextChangedListener(searchTextWatcher)
        runSearch(globalSearchQueryTerm, false)
    }

    /**
     * Same sequence as onSuggestionAction, but the search is flagged as typo-changed. The results
     * pane calls this through setSearchTypoListener.
     */
    override fun onSearchTermChanged(typoTerm: String) {
        val binding = binding ?: return
        binding.search.removeTextChangedListener(searchTextWatcher)
        binding.search.setText(typoTerm)
        viewModel.setFragmentState(SearchPane.SearchSuggestions)
        viewModel.postLoadingVisibility(typoTerm.isEmpty().not())
        binding.search.addTextChangedListener(searchTextWatcher)
        runSearch(typoTerm, true)
    }

    override fun onSuggestionDismissed(globalSearchQueryTerm: String) {
        autoCompleteFragment?.deleteSuggestion(globalSearchQueryTerm)
    }

    /**
     * Hides the keyboard whenever the fragment pauses.
     */
    override fun onPause() {
        val binding = binding ?: return
        inputMethodManager?.hideSoftInputFromWindow(binding.search.windowToken, 0)
        super.onPause()
    }

    /**
     * Children are matched by their container id in the layout. Each is given its argument values
     * as it attaches, before it can run a query. The results pane also gets this fragment as its
     * typo listener.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment.id == R.id.fragment_global_search_suggestions) {
            (childFragment as GlobalSearchSuggestionsFragment).also {
                suggestionsFragment = it
                it.query = searchContextConfigId
            }
        }
        if (childFragment.id == R.id.fragment_global_search_autocomplete) {
            (childFragment as GlobalSearchAutoCompleteFragment).also {
                autoCompleteFragment = it
                it.searchType = searchAppId
            }
        }
        if (childFragment.id == R.id.fragment_global_search_results) {
            (childFragment as GlobalSearchResultsFragment).also {
                resultsFragment = it
                it.sources = searchSources
                it.searchOrigin = searchAppId
                it.searchFilter = searchContextAppId
                it.searchType = serverSearchType
                it.setSearchTypoListener(this)
            }
        }
    }

    /**
     * Read from KEY_SEARCH_TYPE by launchInitialSearch; TEXT launches nothing.
     */
    enum class SearchType { TEXT, VOICE, IMAGE }

    /**
     * Values posted to the view model's fragment state and applied by showSearchPane.
     */
    enum class SearchPane { SearchSuggestions, SearchResults }

    companion object {
        /**
         * The same keys are written by createDestination and read by the argument getters.
         */
        private const val KEY_SEARCH_CONTEXT_CONFIG_ID = "key_search_context_config_id"
        private const val KEY_SEARCH_APP_ID = "key_search_app_id"
        private const val KEY_SEARCH_SOURCES = "key_search_sources"
        private const val KEY_PLACEHOLDER = "key_placeholder"
        private const val KEY_SEARCH_CONTEXT_APP_ID = "key_search_context_app_id"
        private const val KEY_SEARCH_TYPE = "launch_search_type"
        private const val KEY_VOICE_SEARCH_ENABLED = "is_voice_search_enabled"
        private const val KEY_IMAGE_RECOGNITION_ENABLED = "is_image_recogntion_enabled"
        private const val KEY_SERVER_SEARCH_TYPE = "key_server_search_type"

        /**
         * Distinct request codes let onActivityResult and onRequestPermissionsResult tell the
         * voice, image, audio and camera flows apart.
         */
        private const val RC_SEARCH_QUERY_VOICE = 123
        private const val RC_SEARCH_QUERY_IMAGE = 456
        private const val RC_PERMISSION_AUDIO = 321
        private const val RC_CAMERA_PERMISSION = 654

        /**
         * Stores the given bundle as safeArguments, where all the argument getters read it.
         */
        fun newInstance(args: Bundle): GlobalSearchFragment {
            return GlobalSearchFragment().apply { safeArguments = args }
        }

        fun createDestination(
            globalSearchContextConfigId: String,
            globalSearchAppId: String?,
            globalSearchSources: List<GlobalSearchSource>,
            placeholderText: String?,
            globalSearchContextApplicationId: String?,
            voiceSearchEnabled: Boolean,
            imageRecognitionEnabled: Boolean,
            startSearchType: SearchType,
            serverSearchTypeInfo: String?,
        ): DestinationScreen {
            // Optional values are written only when non-null, and sources only when non-empty, so
            // the getters see a missing key. The server search type is written even when null. The
            // return inside apply exits createDestination with the destination built from this
            // bundle.
            Bundle().apply {
                putString(KEY_SEARCH_CONTEXT_CONFIG_ID, globalSearchContextConfigId)
                globalSearchAppId?.let { putString(KEY_SEARCH_APP_ID, it) }
                if (globalSearchSources.isNotEmpty()) {
                    putParcelable(KEY_SEARCH_SOURCES, Parcels.wrap(globalSearchSources))
                }
                placeholderText?.let { putString(KEY_PLACEHOLDER, it) }
                globalSearchContextApplicationId?.let { putString(KEY_SEARCH_CONTEXT_APP_ID, it) }
                putSerializable(KEY_SEARCH_TYPE, startSearchType)
                putBoolean(KEY_VOICE_SEARCH_ENABLED, voiceSearchEnabled)
                putBoolean(KEY_IMAGE_RECOGNITION_ENABLED, imageRecognitionEnabled)
                putString(KEY_SERVER_SEARCH_TYPE, serverSearchTypeInfo)
                return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.GLOBAL_SEARCH, this)
            }
        }
    }
}
