/*
 * Hosts the chat screen: onCreate requires the chat SDK to be initialized, injects dependencies,
 * builds the view model and layout, and then connects the view model's LiveData streams to the
 * toolbar, the options menu, dialogs, snackbars and activity launches. Menu observers only act
 * once the framework has handed a Menu to onCreateOptionsMenu or onPrepareOptionsMenu and it has
 * been stored in chatOptionsMenu. Launches requested through startActivityForController keep their
 * result callback in the view model's map keyed by request code, and onActivityResult removes and
 * runs that callback. The host callback's onExit is called either by the exit-event observer or by
 * onDestroy when the Activity is finishing, and exitReported keeps the two apart. Back presses pop
 * fragments first, then may show a close prompt or end the conversation before finishing, while
 * the companion builds the launch intent and reads the exit code back from the result.
 */
package com.zennetec.nowchat.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.bottomsheet.BottomSheetContentDescriber
import app.ui.common.AccessibilityUtils
import app.ui.common.BaseSnackbarBuilder
import app.ui.common.Severity
import com.google.android.material.snackbar.Snackbar
import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.ActivityChatBinding
import com.zennetec.nowchat.models.FileUploadUIAction
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.TopButtons
import com.zennetec.nowchat.network.themeAsTextPrimary
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.ControlRequestCodes
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment
import com.zennetec.nowchat.ui.views.EndConversationWarningDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.setThrottledMenuItemClick
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel.LiveAgentChatState
import com.zennetec.nowviews.baseactivity.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The Activity hosting the chat UI. This class is also responsible for:
 *
 *  - Proxying [startActivityForController] requests and delivering their results
 *  - Hosting and managing this Activity's [Toolbar]
 *
 *  Within its implementation this Activity delegates most responsibilities to its [ChatAndroidViewModel].
 *
 *  Dependencies for this class are provided thru standard dependency injection.
 */
internal class ChatActivity : BaseActivity(), ControlHelper,
    ThemeManagerProvider, BottomSheetContentDescriber, HasAndroidInjector {

    // region Injected Dependencies
    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var nowChat: NowChat

    @Inject lateinit var longClickMenuManager: LongClickMenuManager

    @Inject lateinit var themingManager: ThemingManager

    @Inject lateinit var feedbackUiHandler: FeedbackUIHandler

    @Inject
    lateinit var contactSupportManager: ContactSupportManager
    // endregion

    val permissionLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Recomputed on every setupAppBar call and passed to longClickMenuManager.onCreateOptionsMenu;
     * stays null when neither the chat up-drawable attribute nor homeAsUpIndicator resolves.
     */
    @VisibleForTesting
    var defaultUpDrawable: Drawable? = null
    /**
     * Also loaded in setupAppBar and handed to the long-click menu manager alongside the up
     * drawable.
     */
    @VisibleForTesting
    var longClickCancelDrawable: Drawable? = null

    /**
     * Assigned in onCreate before any observer or setupAppBar runs, so every later access finds it
     * set.
     */
    private lateinit var binding: ActivityChatBinding

    /**
     * The [ChatAndroidViewModel] used to orchestrate and manage the state of this Activity.
     */
    private lateinit var chatAndroidViewModel: ChatAndroidViewModel

    /**
     * Holds the support-queue update and feedback-result subscriptions; disposed in onDestroy,
     * which ends any work still in flight.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Last state applied by handleCurrentChatStateUpdate; null until the first emission, and null
     * compares unequal to NO_ACTIVE_CHAT, so the conversation menu item treats it like an active
     * chat.
     */
    private var currentChatState: ChatState? = null
    /**
     * Set by onCreateOptionsMenu only when the chat menu is inflated, and on every
     * onPrepareOptionsMenu; observers that edit menu items do nothing while it is null.
     */
    private var chatOptionsMenu: Menu? = null
    /**
     * Only ever changed to true, and read once in onDestroy.
     */
    private var exitReported = false

    /**
     * Returning the Dagger dispatcher lets fragments attached to this Activity inject themselves
     * through HasAndroidInjector.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Exposes the injected ThemingManager; only valid after injection in onCreate.
     */
    override val themeManager: ThemingManager
        get() = themingManager
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fails before injection or super.onCreate, so the screen never reaches a usable state
        // without SDK initialization.
        if (!NowChat.isInitialized()) {
            throw IllegalStateException("NowChat must be initialized")
        }
        // Installs a process-wide RxJava handler for errors that cannot be delivered to a
        // subscriber; it only logs, so such errors no longer reach the thread's uncaught-exception
        // handler, and it replaces any handler set earlier.
        RxJavaPlugins.setErrorHandler { e ->
            NowChatLog.e("Default Rx Error Handler logged exception, ${e.message}")
        }

        // Fills the @Inject fields; it has to run before themingManager and viewModelFactory are
        // used below and before super.onCreate attaches any restored fragments.
        NowChat.getInjector()?.inject(this)

        super.onCreate(savedInstanceState)

        // Runs before the status bar and toolbar are themed, so a theme passed in the launch
        // intent is stored first.
        configureThemeFromIntent()

        themingManager.themeStatusBar(window)

        // The provider is scoped to this Activity, so the same view model, including
        // startActivityRequestMap, survives configuration changes.
        chatAndroidViewModel = ViewModelProvider(this, viewModelFactory).get(ChatAndroidViewModel::class.java)

        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applied after setContentView; whether the window is marked secure depends only on the
        // SDK setting.
        protectWindowContentIfSecurityPolicyEnabled()
        // Needs binding, so it must follow inflation.
        setupAppBar()

        // LiveData replays the current value to a new observer, so a recreated Activity reapplies
        // the latest state immediately.
        chatAndroidViewModel.currentChatStateLiveData.observe(this) { currentChatState ->
            handleCurrentChatStateUpdate(currentChatState)
        }

        // The emitted value is not read; each emission just rebuilds the app bar and forces the
        // options menu to be recreated, unless the activity menu is disabled.
        chatAndroidViewModel.menuItemsLiveData.observe(this) { contactMenu ->
            if (!chatAndroidViewModel.enableActivityMenu) {
                return@observe
            }
            setupAppBar()
            invalidateOptionsMenu()
        }

        // The error code is returned in the result Intent for exitCodeFromActivityResultIntent.
        // onDestroy does not report NowChatExitCode.UserExit after this finish.
        chatAndroidViewModel.exitChatSingleLiveEvent.observe(this) { chatErrorCode ->
            val data = Intent()
            data.putExtra(CHAT_ERROR_CODE, chatErrorCode.code)
            setResult(Activity.RESULT_CANCELED, data)
            exitReported = true
            // The host is told the server's code here, before finish, and onDestroy will not add a
            // second onExit.
            nowChat.nowChatCallback.onExit(chatErrorCode)
            NowChatLog.d("Finishing ChatActivity on SingleLiveEvent")
            finish()
        }

        // The request is cleared after launching so a new observer, for example after recreation,
        // does not receive the same request and open the picker twice; the null emission this
        // causes is skipped by the check below.
        chatAndroidViewModel.fileUploadIntentData.observe(this, { fileUploadIntentDataRequest ->
            if (fileUploadIntentDataRequest != null) {
                startActivityForController(
                    fileUploadIntentDataRequest.intent,
                    fileUploadIntentDataRequest.requestCode,
                    fileUploadIntentDataRequest.onResult
                )
                chatAndroidViewModel.fileUploadIntentData.value = null
            }
        })

        // The three file-error actions share one indefinite snackbar; any other action, including
        // null, is ignored here.
        chatAndroidViewModel.fileUploadUIActionData.observe(this, { fileUploadUIAction ->
            when (fileUploadUIAction) {
                FileUploadUIAction.SHOW_SERVER_DENIED_FILE_MESSAGE -> showFileSelectionError()
                FileUploadUIAction.INTERNAL_FILE_ERROR -> showFileSelectionError()
                FileUploadUIAction.SHOW_FILENAME_ERROR -> showFileSelectionError()
                FileUploadUIAction.SHOW_ACTION_BLOCKED_BY_POLICY -> showActionBlockedByPolicySnackBar()
                else -> {}
            }
        })

        // Registered after the exit and file-upload observers; its menu observers wait for
        // chatOptionsMenu to be set.
        setUpOptionMenuObservables()

        // Bound to this lifecycle and created enabled, so every back press while the Activity is
        // alive goes through handleOnBackPressed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Inflates the chat menu only when the activity menu is enabled and the long-click manager has
     * not filled the menu itself; otherwise chatOptionsMenu is left as it was until
     * onPrepareOptionsMenu stores it. The toolbar is re-themed after any inflation, and returning
     * true keeps the menu shown in both cases.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (chatAndroidViewModel.enableActivityMenu && !longClickMenuManager.onCreateOptionsMenu(
                this,
                menu,
                defaultUpDrawable,
                longClickCancelDrawable
            )
        ) {
            menuInflater.inflate(R.menu.chat_activity_menu, menu)
            chatOptionsMenu = menu
        }
        themingManager.themeToolbar(binding.toolbar)
        return true
    }

    /**
     * The long-click manager gets first refusal; the home (up) button is routed through the back
     * dispatcher, so it takes the same close-prompt and end-conversation path as a system back
     * press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // We have to first check if the longClickMenuManager handled the menu options
        if (longClickMenuManager.onOptionsItemSelected(this, item)) {
            // Handled by the longClickMenuManager
            return true
        }

        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Processes [Toolbar] menu item selections
     */
    internal fun onToolbarItemSelected(item: MenuItem) {
        // Reached through the throttled click listener set in updateToolbar. Item ids are matched
        // both against resource ids and against ContactType ordinals, because removeMenuGroup adds
        // each contact item with its type's ordinal as the item id.
        if (longClickMenuManager.onOptionsItemSelected(this, item)) {
            // Handled by the longClickMenuManager
            return
        }
        when (item.itemId) {
            R.ViewIds.contact_support_menu_item -> {
                nowChat.nowChatCallback.trackAnalyticsEvent("Chat Contact Support")
                val contactSupportDialogFragment = ContactSupportDialogFragment()
                contactSupportDialogFragment.show(supportFragmentManager, "contact_support_fragment")
            }
            R.ViewIds.conversation_action_menu_item -> {
                // Any state other than NO_ACTIVE_CHAT, including null, needs confirmation in the
                // warning dialog before the view model acts; with no active chat, a new
                // conversation starts directly unless the configuration disables it, in which case
                // the tap does nothing.
                if (currentChatState != ChatState.NO_ACTIVE_CHAT) {
                    val dialog = EndConversationWarningDialogFragment()
                    dialog.setOnYesSelectedCallback {
                        chatAndroidViewModel.onConversationMenuButtonSelected()
                    }
                    dialog.show(supportFragmentManager, "end_conversation_fragment")
                } else if (!chatAndroidViewModel.isNewConversationDisabledByChatConfiguration()) {
                    chatAndroidViewModel.onConversationMenuButtonSelected()
                    uiInteractionHandler.endConversation()
                }
            }
            // The item's text is handed to the view model; a false return means nothing could be
            // opened and a short toast is shown.
            ContactType.Phone.ordinal -> {
                if (!chatAndroidViewModel.openPhone(item.toString())) {
                    Toast.makeText(this, getString(R.string.err_no_number_available), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            ContactType.Email.ordinal -> {
                if (!chatAndroidViewModel.sendEmail(item.toString())) {
                    val str = getString(R.string.err_no_email_available)
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
                }
            }
            ContactType.Link.ordinal -> {
                if (!chatAndroidViewModel.openMenuLink(item.toString())) {
                    Toast.makeText(this, getString(R.string.err_no_number_available), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Whether this item can be tapped is set by removeMenuGroup from the live-agent state.
            ContactType.Chat.ordinal -> {
                // For analytics
                nowChat.nowChatCallback.trackAnalyticsEvent("Chat Contact Support")
                uiInteractionHandler.startLiveAgentChat()
            }
        }
    }

    /**
     * isFinishing separates a real exit from recreation after a configuration change, so rotation
     * neither records the exit event nor calls onExit; a UserExit is reported only when the exit
     * event has not already reported a code.
     */
    override fun onDestroy() {
        if (isFinishing) {
            nowChat.nowChatCallback.trackAnalyticsEvent("Chat Exit")
            if (!exitReported) {
                nowChat.nowChatCallback.onExit(NowChatExitCode.UserExit)
            }
        }
        super.onDestroy()
        // Disposed after super.onDestroy, which also ends any support-queue or feedback
        // subscription still active.
        compositeDisposable.dispose()
    }

    /**
     * Runs before each display of the menu and after every invalidateOptionsMenu; it stores the
     * menu even when the long-click manager populated it and passes the current state, possibly
     * null, to the view model.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        chatOptionsMenu = menu
        chatAndroidViewModel.onMenuOptionClicked(currentChatState)
        return true
    }

    /**
     * Starts [intent] for a result and registers [func] to receive it. If no Activity can handle
     * the [intent], [func] is invoked right away with [Activity.RESULT_CANCELED].
     */
    override fun startActivityForController(
        intent: Intent,
        requestCode: Int,
        func: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ) {
        // resolveActivity is null when no installed activity matches; checking first avoids an
        // ActivityNotFoundException from startActivityForResult.
        val canResolve = intent.resolveActivity(packageManager) != null

        if (canResolve) {
            startActivityForResult(intent, requestCode)
            // Stored in the view model's map so the callback survives recreation while the
            // launched activity is on top; a later request with the same code replaces it.
            chatAndroidViewModel.startActivityRequestMap[requestCode] = func
        } else {
            // Called synchronously with null data, and nothing is added to the map.
            func.invoke(requestCode, Activity.RESULT_CANCELED, null)
        }
    }

    /**
     * Deliver the result to the result consumer provided
     * by [ChatActivity.startActivityForController]
     *
     * @param requestCode The request code provided in [ChatActivity.startActivityForController].
     * Used to determine which result consumer will receive this activity's result.
     * @param resultCode The Activity result code
     * @param data The Intent data provided from the result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // remove both returns and clears the callback, so each registration runs at most once; a
        // code with no entry yields null and nothing runs.
        chatAndroidViewModel.startActivityRequestMap.remove(requestCode)?.invoke(requestCode, resultCode, data)

        // Collect all ControlRequestCodes into a List
        val controlRequestCodes = ControlRequestCodes.values().map(ControlRequestCodes::value).toList()
        // If this is included in the ControlRequestCode list then do not call super
        if (!controlRequestCodes.contains(requestCode)) {
            // Codes outside ControlRequestCodes still reach the superclass, which keeps result
            // delivery working for requests this class did not register.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only request code 1 is handled here. True is posted when the first result is granted and
     * ACCESS_FINE_LOCATION is held at this moment; an empty result array or a denial posts false;
     * a grant while fine location is not held posts nothing. postValue delivers on the main thread
     * later, not at once.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLiveData.postValue(true)
                }
            } else {
                permissionLiveData.postValue(false)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStop() {
        super.onStop()
        // Asks for the unread count as soon as the chat screen is no longer visible.
        nowChat.unreadMessageCountPoller.pollImmediate()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from activities launched by this screen.
        nowChat.nowChatCallback.onVisible()
    }

    /**
     * Reads theme data from the intent being used to start this Activity and themes the UI accordingly
     */
    private fun configureThemeFromIntent() {
        // A missing extra or any other serializable type leaves the theme unchanged.
        intent.getSerializableExtra(THEME_KEY)?.let {
            if (it !is NowChatThemeColors) return@let
            nowChat.setCustomThemeColors(it)
        }
    }

    private fun protectWindowContentIfSecurityPolicyEnabled() {
        if (nowChat.isBlurUiInBackgroundEnabled()) {
            // FLAG_SECURE blocks screenshots and screen recording and hides the window in the
            // recent-apps preview.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Prefers the chat-specific up-drawable attribute and otherwise falls back to AppCompat's
     * homeAsUpIndicator; each TypedArray is recycled before the method returns, and null is
     * returned when neither attribute resolves.
     */
    private fun getUpDrawable(): Drawable? {
        val typedValue = TypedValue()
        val upDrawableAttr = intArrayOf(R.attr.nowchat_up_drawable)
        val upArrowStyledAttrs = obtainStyledAttributes(typedValue.data, upDrawableAttr)
        val chatUpArrowDrawable =
            upArrowStyledAttrs.getDrawable(0)
        upArrowStyledAttrs.recycle()

        if (chatUpArrowDrawable != null) {
            return chatUpArrowDrawable
        } else {
            val defaultTypedValue = TypedValue()
            val homeAsUpAttr = intArrayOf(androidx.appcompat.R.attr.homeAsUpIndicator)
            val defaultUpArrowStyledAttrs = obtainStyledAttributes(defaultTypedValue.data, homeAsUpAttr)
            val defaultUpArrowDrawable =
                defaultUpArrowStyledAttrs.getDrawable(0)
            defaultUpArrowStyledAttrs.recycle()
            return defaultUpArrowDrawable
        }
    }

    /**
     * Called from onCreate, after menu-item updates and after back-stack pops, so each step is
     * written to be repeatable.
     */
    private fun setupAppBar() {
        // Makes screen readers visit the toolbar after the root view instead of before it.
        binding.toolbar.accessibilityTraversalAfter = R.ViewIds.root
        setSupportActionBar(binding.toolbar)

        // The up arrow is shown only when this Activity was opened on top of another one in its
        // task.
        if (!isTaskRoot) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        defaultUpDrawable = getUpDrawable()
        longClickCancelDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_va_close)

        defaultUpDrawable?.let {
            supportActionBar?.setHomeAsUpIndicator(it)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Keeps the toolbar's first child, if any, from taking default focus when the window gains
        // focus.
        binding.toolbar.getChildAt(0)?.isFocusedByDefault = false

        updateToolbar()
    }

    /**
     * Updates and re-themes the [Toolbar].
     */
    private fun updateToolbar() {
        // Hides the logo, re-themes, requests a menu rebuild and reinstalls the throttled item
        // listener on every call, so it can be called repeatedly without piling up listeners.
        binding.logoImageView.visibility = View.GONE
        themingManager.themeToolbar(binding.toolbar)

        invalidateOptionsMenu()
        binding.toolbar.setThrottledMenuItemClick(this::onToolbarItemSelected)
        AccessibilityUtils.setAccessibilityHeading(binding.titleTextView, true)
    }

    private fun handleCurrentChatStateUpdate(currentChatState: ChatState) {
        // Repeated emissions of the same state are ignored, so the toolbar refresh and the error
        // dialog happen only on transitions; for example ERROR then ERROR shows at most one
        // dialog.
        if (this.currentChatState == currentChatState) return

        this.currentChatState = currentChatState

        when (currentChatState) {
            ChatState.NO_ACTIVE_CHAT,
            ChatState.LIVE_AGENT_CHAT -> {
                updateToolbar()
            }
            ChatState.ERROR -> {
                val errorDialog = supportFragmentManager.findFragmentByTag("error_dialog")
                // After recreation currentChatState is null again and ERROR is replayed; the tag
                // lookup finds the restored dialog and keeps a second one from stacking.
                if (errorDialog as? DialogFragment == null) {
                    val newErrorDialog = ErrorDialogFragment()
                    newErrorDialog.show(supportFragmentManager, "error_dialog")
                }
            }
            else -> {}
        }
    }

    /**
     * True means the item becomes "new conversation", shown only when the configuration allows it,
     * with the new-chat icon; false turns it into an always-visible "end conversation" item. The
     * icon is themed before it is assigned.
     */
    private fun updateChatMenuItemStartNewConversation(menu: Menu, isNewConversation: Boolean) {
        menu.findItem(R.ViewIds.conversation_action_menu_item)?.let { conversationMenuItem ->

            val drawableRes = if (isNewConversation) {
                conversationMenuItem.title = getString(R.string.menu_new_conversation)
                conversationMenuItem.isVisible = !chatAndroidViewModel.isNewConversationDisabledByChatConfiguration()
                R.drawable.ic_new_chat
            } else {
                conversationMenuItem.title = getString(R.string.end_conversation)
                conversationMenuItem.isVisible = true
                R.drawable.ic_new_chat_close
            }

            val drawable = ContextCompat.getDrawable(this@ChatActivity, drawableRes)
            drawable?.let {
                themingManager.themeToolbarButtonIcon(it)
                conversationMenuItem.icon = it
            }
        }
    }

    /**
     * Enabled state comes from the top buttons' newConversation.enabled, then from the view model,
     * then false; for example, null top buttons and a null view model answer leave the item
     * disabled.
     */
    private fun updateChatMenuItemEndConversation(menu: Menu, topButtonsActions: TopButtons?) {
        val newConversation = topButtonsActions?.newConversation
        menu.findItem(R.ViewIds.conversation_action_menu_item)?.let { conversationMenuItem ->
            conversationMenuItem.title = getString(R.string.end_conversation)

            val isEnabled = newConversation?.enabled ?: chatAndroidViewModel.isConversationButtonEnd() ?: false
            conversationMenuItem.isEnabled = isEnabled
            val drawable = ContextCompat.getDrawable(this@ChatActivity, R.drawable.ic_new_chat_close)
            drawable?.let {
                themingManager.themeToolbarButtonIcon(drawable)
                conversationMenuItem.icon = drawable
            }
            val icon = conversationMenuItem.icon
            // Full opacity (255) when enabled and dimmed (130) when disabled, so the disabled
            // state is visible.
            icon?.alpha = if (conversationMenuItem.isEnabled) 255 else 130
        }
    }

    /**
     * Handles the [ChatConfiguration.ClosePrompt] UI interactions
     */
    private fun showChatClosePrompt(closePrompt: ChatConfiguration.ClosePrompt, isEndConversationOnExit: Boolean) {
        // Finishes only on the positive answer and ends the conversation first when asked to; a
        // null header or decline title is shown as an empty string.
        val dialogFragment = ChatClosePromptDialogFragment()
        dialogFragment.setOnYesSelectedCallback {
            if (isEndConversationOnExit) {
                uiInteractionHandler.endConversation()
            }
            NowChatLog.d("Finishing ChatActivity on chat close prompt")
            finish()
        }
        dialogFragment.setHeader(closePrompt.header ?: "")
        dialogFragment.setMessage(closePrompt.message)
        dialogFragment.setPositiveButton(closePrompt.acceptButtonTitle)
        dialogFragment.setNegativeButton(closePrompt.declineButtonTitle ?: "")
        dialogFragment.show(supportFragmentManager, "chat_close_prompt_fragment")
    }

    /**
     * Menu updates from these observers need chatOptionsMenu; an emission that arrives before the
     * menu exists is dropped rather than queued.
     */
    private fun setUpOptionMenuObservables() {
        chatAndroidViewModel.toolbarTitle.observe(this, { binding.titleTextView.text = it})
        chatAndroidViewModel.currentTopButtonsLiveData.observe(this) {
            chatOptionsMenu?.let { menu ->
                updateChatMenuItemEndConversation(
                    menu,
                    it
                )
            }
        }
        chatAndroidViewModel.newConversationVisibilityLiveData.observe(this) {
            chatOptionsMenu?.let { menu ->
                updateChatMenuItemStartNewConversation(
                    menu,
                    it
                )
            }
        }

        // Each emission starts its own update on the io scheduler with results on the main thread;
        // adding it to compositeDisposable means onDestroy cancels it, and errors go to RxUtils.
        chatAndroidViewModel.supportQueueActionMessageLiveData.observe(
            this
        ) { supportQueueActionMessage ->
            compositeDisposable.add(
                contactSupportManager.updateSupportQueue(supportQueueActionMessage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { NowChatLog.d("Updated menu with support queue from system action") },
                        RxUtils.Companion::handleError
                    )
            )
        }
        // Disabled with the new menu hides the support item and rebuilds the contact group;
        // Enabled with the new menu only rebuilds the group; either state with the old menu shows
        // the support item instead.
        chatAndroidViewModel.liveAgentChatStateLiveData.observe(this) { state ->
            when (state) {
                is LiveAgentChatState.Disabled -> {
                    if (state.isNewMenu) {
                        chatOptionsMenu?.findItem(R.ViewIds.contact_support_menu_item)?.setVisible(false)
                        removeMenuGroup(state)
                    } else {
                        chatOptionsMenu?.findItem(R.ViewIds.contact_support_menu_item)?.setVisible(true)
                    }
                }

                is LiveAgentChatState.Enabled -> {
                    if (state.isNewMenu) {
                        removeMenuGroup(state)
                    } else {
                        chatOptionsMenu?.findItem(R.ViewIds.contact_support_menu_item)?.setVisible(true)
                    }
                }

                else -> {}
            }
        }

        // A successful feedback result shows a long success snackbar and a failed one a long error
        // snackbar; stream errors go to RxUtils.
        compositeDisposable.add(
            feedbackUiHandler.getFeedbackResultObservable()
                .subscribe(
                    { feedbackResult ->
                        if (feedbackResult.isSuccessful) {
                            showSnackbar(R.string.feedback_success, Snackbar.LENGTH_LONG, Severity.SUCCESS)
                        } else {
                            showSnackbar(R.string.feedback_error, Snackbar.LENGTH_LONG, Severity.ERROR)
                        }
                    },
                    RxUtils.Companion::handleError
                )
        )
    }

    /**
     * The contact group is always cleared first and is refilled only when the activity menu is
     * enabled and long-click mode is not active, so otherwise the group stays empty. Entries are
     * skipped unless visible is exactly true and both order and type are present; each added item
     * uses its type's ordinal as its id, which onToolbarItemSelected matches on.
     */
    private fun removeMenuGroup(state: LiveAgentChatState) {
        // 2021 is the menu group holding the contact menu items
        chatOptionsMenu?.removeGroup(2021)
        if (chatAndroidViewModel.enableActivityMenu && !longClickMenuManager.isLongClickActive) {
            state.contactMenuSettings?.contactMenu?.forEach { contactMenuItem ->
                if (contactMenuItem.visible != true) {
                    return@forEach
                }
                val order = contactMenuItem.order ?: return@forEach
                val type = contactMenuItem.type ?: return@forEach
                when (type) {
                    ContactType.Phone,
                    ContactType.Email -> {
                        chatOptionsMenu?.add(
                            2021,
                            type.ordinal,
                            order,
                            themeAsTextPrimary(contactMenuItem.label, themingManager)
                        )
                    }
                    ContactType.Link -> {
                        val value = contactMenuItem.value
                        // A Link entry is added only when its value is non-null and
                        // URLUtil.isValidUrl accepts it; otherwise it is left out without any
                        // message.
                        if (value != null && URLUtil.isValidUrl(value)) {
                            val spannable = SpannableString(contactMenuItem.label)
                            // The span end is the label length, or 0 when there is no label.
                            val endIndex = contactMenuItem.label?.length ?: 0
                            themingManager.themeLinkOptionsMenu(spannable, endIndex, this)
                            chatOptionsMenu?.add(
                                2021,
                                type.ordinal,
                                order,
                                spannable
                            )
                        }
                    }
                    ContactType.Chat -> {
                        // An enabled chat shows the label and the state title joined by a space
                        // (for example "Chat" and "Online" give "Chat Online"); otherwise the
                        // no-agent text is shown, and the item found by the Chat ordinal is
                        // enabled to match.
                        val chatEnabled = state is LiveAgentChatState.Enabled
                        if (chatEnabled) {
                            chatOptionsMenu?.add(
                                2021,
                                type.ordinal,
                                order,
                                themeAsTextPrimary(
                                    "${contactMenuItem.label} ${state.title}",
                                    themingManager
                                )
                            )
                        } else {
                            chatOptionsMenu?.add(
                                2021,
                                type.ordinal,
                                order,
                                themeAsTextPrimary(
                                    getString(R.string.live_agent_no_agent_available),
                                    themingManager
                                )
                            )
                        }
                        val startAgentItem = chatOptionsMenu?.findItem(ContactType.Chat.ordinal)
                        startAgentItem ?: return@forEach
                        startAgentItem.isEnabled = chatEnabled
                    }
                    // Text entries show their value, not their label.
                    ContactType.Text -> {
                        chatOptionsMenu?.add(
                            2021,
                            type.ordinal,
                            order,
                            themeAsTextPrimary(contactMenuItem.value, themingManager)
                        )
                    }
                    // Icon and Unknown entries are only logged, so they never appear in the menu.
                    ContactType.Icon -> {
                        NowChatLog.d("Contact Menu Item type Icon is not supported - ignoring")
                    }
                    ContactType.Unknown -> {
                        NowChatLog.d("Contact Menu item has null or unknown type label: ${contactMenuItem.label}, value: ${contactMenuItem.value}")
                    }
                }
            }
        }
    }

    private fun showFileSelectionError() {
        showSnackbar(R.string.file_selection_error, Snackbar.LENGTH_INDEFINITE)
    }

    private fun showActionBlockedByPolicySnackBar() {
        showSnackbar(R.string.action_blocked_message, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * The host callback gets the first chance to show the message; only when it returns false does
     * the SDK build its own snackbar with a dismiss action in fragment_holder. requireViewById
     * throws if that view is missing, and the severity defaults to ERROR.
     */
    private fun showSnackbar(
        @StringRes messageResId: Int,
        duration: Int,
        severity: Severity = Severity.ERROR
    ) {
        val parentLayout = requireViewById<FrameLayout>(R.ViewIds.fragment_holder)
        if (!nowChat.nowChatCallback.showSnackbar(parentLayout, getString(messageResId), duration, severity)) {
            BaseSnackbarBuilder.make(
                messageResId,
                duration,
                severity,
                themingManager.themeColorSupplier.snackbarColorProvider,
            ).setAction(
                R.string.dismiss,
                Snackbar::dismiss
                )
                .show(parentLayout)
        }
    }

    /**
     * Back order is: pop a fragment and refresh the app bar; otherwise work out whether to end on
     * exit; a configured close prompt then takes over; failing that, end the conversation if
     * needed, set RESULT_OK and finish. For example END_CONVERSATION_ON_EXIT with LIVE_AGENT_CHAT
     * and no prompt ends the conversation and then finishes, while with NO_ACTIVE_CHAT it just
     * finishes. A null current state counts as active.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                setupAppBar()
                return
            }
            val isNoActiveChat = chatAndroidViewModel.currentChatStateLiveData.value == ChatState.NO_ACTIVE_CHAT
            val chatConfiguration = nowChat.nowChatCallback.provideChatConfiguration()
            val shouldEndConversationOnExit = chatConfiguration?.conversationOptions?.let {
                ChatConfiguration.ConversationOption.END_CONVERSATION_ON_EXIT in it &&
                        !isNoActiveChat
            } ?: false
            chatConfiguration?.closePrompt?.let {
                showChatClosePrompt(it, shouldEndConversationOnExit)
                return
            }

            if (shouldEndConversationOnExit) {
                uiInteractionHandler.endConversation()
            }
            setResult(Activity.RESULT_OK)
            NowChatLog.d("Finishing ChatActivity on back pressed")
            finish()
        }
    }

    companion object {
        /**
         * Used by start and checked by isChatActivityRequestCode.
         */
        private const val CHAT_REQUEST_CODE = 46366
        /**
         * Shared by buildIntent and configureThemeFromIntent.
         */
        private const val THEME_KEY = "theme"

        /**
         * Extra key for the exit code set by the exit-event observer and read by
         * exitCodeFromActivityResultIntent.
         */
        const val CHAT_ERROR_CODE = "ChatErrorCode"

        /**
         * The entry point for the ChatActivity
         *
         * @param context The parent [Context]
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = buildIntent(context)
            // Only an Activity context can receive a result, so other contexts get a plain start
            // and no exit code comes back to them.
            if (context is Activity) {
                context.startActivityForResult(intent, CHAT_REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Builds an intent to start this activity
         */
        @JvmStatic
        fun buildIntent(context: Context, theme: NowChatThemeColors? = null): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance in the task to the front instead of
            // stacking a new one; the assignment replaces any flags set earlier.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            theme?.let { intent.putExtra(THEME_KEY, it) }
            return intent
        }

        /**
         * Parse the exit code from the Intent provided in the [ChatActivity]'s [onActivityResult]
         */
        @JvmStatic
        fun exitCodeFromActivityResultIntent(intent: Intent?): NowChatExitCode {
            // Bundle.getInt gives 0 when the key is missing; a null intent or null extras passes
            // null to fromInt.
            val exitCodeFromServer = intent?.extras?.getInt(CHAT_ERROR_CODE)
            return NowChatExitCode.fromInt(exitCodeFromServer)
        }

        /**
         * Check if a request code is the [ChatActivity] validation request code
         */
        @JvmStatic
        fun isChatActivityRequestCode(requestCode: Int): Boolean {
            // Only this one code matches, so callers can route results from start to
            // exitCodeFromActivityResultIntent.
            return requestCode == CHAT_REQUEST_CODE
        }
    }
}
