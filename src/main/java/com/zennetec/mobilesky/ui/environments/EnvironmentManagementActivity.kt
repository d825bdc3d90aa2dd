/*
 * Hosts the environment screens shown before sign-in and hands the chosen environment back to its
 * caller. A caller starts it through LaunchContract with an EnvironmentManagementType, and
 * onCreate reads that type to pick a logout reason, a deep link or an error to show. After that
 * the view model's action stream drives the screen. LoginStarted finishes the activity with the
 * model as its result, ModelSelected swaps in the form fragment, Reset rebuilds the initial screen
 * and ShowProgress toggles a progress dialog. parseResult turns the result intent back into a
 * LaunchResult, and the binding lives from setContentView in onCreate until onDestroy.
 */
package com.zennetec.mobilesky.ui.environments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.EnvironmentAction
import com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import core.CommonStrings
import com.zennetec.mobilesky.utils.DeepLinkHandler
import app.databinding.EnvironmentManagementBinding
import app.auth.environments.CredentialsDialog
import app.auth.environments.ErrorDisplayHelper
import io.BaseActivity2
import javax.inject.Inject
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import net.openid.appauth.AuthorizationException
import org.parceler.Parcels
import app.progress.ProgressDialogFragment
import app.push.NotificationPermissionHelper
import app.document.model.EnvironmentManager
import resources.LayoutIds
import app.resources2.OfflineModeController
import resources.StringIds
import app.resources2.ViewIds
import theme.ActionHandler
import theme.ThemeColors

class EnvironmentManagementActivity : BaseActivity2() {

    /**
     * Kept so that a later ShowProgress(false) can dismiss the same dialog that ShowProgress(true)
     * showed.
     */
    private var customProgressDialogFragment: ProgressDialogFragment? = null
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: EnvironmentManagementViewModel
    @Inject lateinit var preferences: AppPreferences
    /**
     * Read from the intent in onCreate. It is replaced with StandardInstanceList once a model is
     * selected, so later initial screens pass no logout reason.
     */
    private lateinit var type: EnvironmentManagementType
    /**
     * Nullable so onDestroy can drop it. getBinding asserts non-null, so it may only be called
     * between setContentView in onCreate and onDestroy.
     */
    private var binding: EnvironmentManagementBinding? = null
    @Inject lateinit var deepLinkHandler: DeepLinkHandler
    @Inject lateinit var environmentNavigator: OfflineModeController
    @Inject lateinit var themeSettings: ActionHandler
    @Inject lateinit var environmentRepository: EnvironmentManager
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var bravoTecEnabledFlagProvider: javax.inject.Provider<Boolean>
    @Inject lateinit var offlineFeatureLifecycleObserver: OfflineFeatureLifecycleObserver

    @Inject lateinit var environmentErrorHandler: ErrorDisplayHelper

    /**
     * Read once, at the end of onCreate, by setupConfirmButton. If it is still null then, the
     * confirm button gets no listener.
     */
    @JvmField
    var environmentModel: EnvironmentModel? = null

    @Inject lateinit var pushNotificationPermissionHelper: NotificationPermissionHelper

    /**
     * Launch mode carried as the EXTRA_TYPE intent extra. Each variant is parcelized so it can
     * travel inside the intent.
     */
    sealed class EnvironmentManagementType : Parcelable {
        @Parcelize
        data class StandardInstanceList(val isEmbeddedUI: Boolean = false) : EnvironmentManagementType()

        @Parcelize
        data class LoggedOut(val logoutReason: BravoTecReason) : EnvironmentManagementType()

        @Parcelize
        data class AuthError(val data: Intent?) : EnvironmentManagementType()

        @Parcelize
        data class EnvironmentValidationError(val error: Throwable) : EnvironmentManagementType() {
            // The error is parcelled through its Serializable form
            companion object : Parceler<EnvironmentValidationError> {
                /**
                 * The cast restores the concrete Throwable subclass, and that class later decides
                 * which branch showTypeError takes.
                 */
                override fun create(parcel: Parcel): EnvironmentValidationError {
                    return EnvironmentValidationError(parcel.readSerializable() as Throwable)
                }

                override fun EnvironmentValidationError.write(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(error)
                }
            }
        }
    }

    /**
     * Decides by the first fragment in the manager. The list, sign-in, or a form opened while a
     * session exists closes the activity. A form with no session returns to the initial screen
     * instead.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            supportFragmentManager.fragments[0].let {
                if (it is EnvironmentsFragment ||
                    it is SignInFragment ||
                    (it is EnvironmentFormFragment && environmentRepository.hasSession())
                ) {
                    finish()
                } else {
                    showInitialScreen()
                }
            }
        }
    }

    /**
     * Starts from the environments list, given a logout reason only for the LoggedOut type. When
     * editing is allowed and prefill data exists, it posts LoginStarted for the prefill
     * environment, and the observer turns that into finishing with a result. With no prefill but a
     * live session, it enters forced-logout state and shows the form instead of the list.
     */
    private fun showInitialScreen() {
        viewModel.postAction(EnvironmentAction.ShowProgress(false))
        val hasSession = environmentRepository.hasSession()
        var container: Fragment = EnvironmentsFragment.create((type as? EnvironmentManagementType.LoggedOut)?.logoutReason)
        if (viewModel.canEditEnvironments()) {
            if (viewModel.prefillData != null) {
                val prefillEnvironment = viewModel.getPrefillEnvironment()
                if (prefillEnvironment != null) {
                    viewModel.postAction(
                        EnvironmentAction.LoginStarted(
                            prefillEnvironment,
                            null
                        )
                    )
                }
            } else if (hasSession) {
                viewModel.setForcedLogoutState(true)
                container = EnvironmentFormFragment.newInstance()
            }
        }
        replaceContent(fragment = container)
    }

    private fun getBinding() = binding!!

    /**
     * Runs only on first creation, so a recreated activity does not show the same error again.
     */
    private fun showTypeError(initialStart: Boolean) {
        if (!initialStart) return
        when (type) {
            is EnvironmentManagementType.AuthError -> {
                // The intent must hold an AuthorizationException under KEY_ERROR_CODE. A null
                // intent or any other value there falls back to the generic error.
                val error = (type as EnvironmentManagementType.AuthError).data
                if (error == null) {
                    timber.log.Timber.d("Intent is null in handleLoginFail()")
                    environmentErrorHandler.showGenericError(getBinding().container, supportFragmentManager)
                } else {
                    val exception = error.getSerializableExtra(KEY_ERROR_CODE)
                    if (exception !is AuthorizationException) {
                        timber.log.Timber.d("AuthError not returned in intent data")
                        environmentErrorHandler.showGenericError(getBinding().container, supportFragmentManager)
                    } else {
                        environmentErrorHandler.handleError(exception, getBinding().container, supportFragmentManager)
                    }
                }
            }
            is EnvironmentManagementType.EnvironmentValidationError -> {
                val (error) = type as EnvironmentManagementType.EnvironmentValidationError
                // A blocked-app error gets a message dialog with its redirect URL. Every other
                // error goes through the generic handling.
                if (error is ResourceError.BlockedAppError) {
                    environmentErrorHandler.showMessageDialog(supportFragmentManager, error.redirectUrl)
                } else {
                    environmentErrorHandler.handleError(error, getBinding().container, supportFragmentManager)
                }
            }
            else -> {}
        }
    }

    /**
     * The model is wrapped with Parcels under KEY_ENVIRONMENT_MODEL, the same key
     * LaunchContract.parseResult unwraps.
     */
    private fun finishWithEnvironment(env: EnvironmentModel) {
        setResult(RESULT_OK, Intent().apply {
            putExtra(KEY_ENVIRONMENT_MODEL, Parcels.wrap(env))
        })
        finish()
    }

    private fun setupConfirmButton() {
        val model = environmentModel ?: return
        getBinding().confirmButton.setOnClickListener {
            // The flag is read on each click because it comes from a Provider. The environment is
            // updated first only when the flag is true, and login starts in both cases.
            if (bravoTecEnabledFlagProvider.get()) {
                viewModel.updateEnvironment(model)
            }
            viewModel.postAction(EnvironmentAction.LoginStarted(model, null))
            app.ui.DimensionUtils2.hideKeyboard(it)
        }
    }


    /**
     * Tagged "content" in the content container. Committing with state loss lets observer
     * callbacks replace fragments even after state has been saved, but such a change can be lost
     * if the activity is restored.
     */
    @SuppressLint("CommitTransaction")
    private fun replaceContent(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(ViewIds.contentContainer, fragment, "content")
            .commitAllowingStateLoss()
        showActionBar()
    }

    /**
     * Acts only on first start with a LoggedOut DeepLink reason. A null reason also returns,
     * because null is not a DeepLink.
     */
    private fun handleDeepLink(firstStart: Boolean) {
        if (!firstStart) return
        (type as? EnvironmentManagementType.LoggedOut)?.logoutReason.let {
            if (it !is BravoTecReason.DeepLink) return
            viewModel.handleDeepLink(it)
        }
    }

    private fun showMessageDialog(message: String?) {
        CredentialsDialog.newInstanceWithArgs(
            getString(StringIds.logoutMessageTitle),
            message,
            getString(CommonStrings.dialogButtonLabel)
        ).show(supportFragmentManager, "dialog")
    }

    private fun showPendingLogoutMessage() {
        // Starts from the explanation of an ActiveInstanceLogout reason. A non-empty stored
        // force-logout message overrides it. For example, explanation "A" with stored "B" shows
        // "B", while stored "" shows "A".
        var message = (type as? EnvironmentManagementType.LoggedOut)?.logoutReason.let {
            if (it !is BravoTecReason.ActiveInstanceLogout) null else it.explanation
        }
        preferences.forceLogoutMessage?.let {
            if (it.isNotEmpty()) message = it
        }
        // The stored message is cleared only when a dialog is actually shown.
        message?.let {
            showMessageDialog(it)
            preferences.clearForceLogoutMessage()
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            // A new dialog is shown only when none exists or the current one is not added, so
            // repeated true values do not stack dialogs. Dismissing keeps the reference.
            if (customProgressDialogFragment?.isAdded == false || customProgressDialogFragment == null) {
                customProgressDialogFragment = ProgressDialogFragment().show(this)
            }
        } else {
            customProgressDialogFragment?.dismiss()
        }
    }
    private fun showActionBar() {
        supportActionBar?.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra, the activity behaves as a plain instance list.
        type = intent.extras?.getParcelable(EXTRA_TYPE) ?: EnvironmentManagementType.StandardInstanceList()
        viewModel = ViewModelProvider(this, viewModelFactory).get(EnvironmentManagementViewModel::class.java)
        viewModel.resetEnvironments(this)

        binding = DataBindingUtil.setContentView<EnvironmentManagementBinding>(this, LayoutIds.environmentManagementLayout).apply {
            themeColors = themeColorsLiveData
            lifecycleOwner = this@EnvironmentManagementActivity
            viewModel = this@EnvironmentManagementActivity.viewModel
        }
        // Runs before showInitialScreen, so deep-link handling in the view model comes before the
        // first fragment is placed.
        handleDeepLink(savedInstanceState == null)
        if (savedInstanceState == null) {
            showInitialScreen()
            // The notification permission is requested at most once per first creation, and only
            // if it has not been asked before.
            if (!pushNotificationPermissionHelper.alreadyAsked) {
                pushNotificationPermissionHelper.requestNotificationPermission(this)
            }
        }
        viewModel.getActions().observe(this) { action: EnvironmentAction? ->
            when (action) {
                is EnvironmentAction.LoginStarted -> {
                    finishWithEnvironment(action.environmentModel)
                }

                is EnvironmentAction.ModelSelected -> {
                    viewModel.setForcedLogoutState(false)
                    replaceContent(
                        EnvironmentFormFragment.newInstanceWithModel(
                            action.environmentModel
                        )
                    )
                    // After a manual selection, later Reset and back actions rebuild the list
                    // without the original logout reason.
                    type = EnvironmentManagementType.StandardInstanceList()
                }

                EnvironmentAction.Reset -> {
                    showInitialScreen()
                }

                EnvironmentAction.LogoutRequested -> {
                    showPendingLogoutMessage()
                }

                is EnvironmentAction.ShowProgress -> {
                    setProgressVisible(action.enabled)
                }

                else -> {}
            }
        }

        // Like the type errors below, this runs only on first creation, not on recreation.
        if (savedInstanceState == null) {
            showPendingLogoutMessage()
        }
        // Called after the observer is registered, with the same first-start check as the logout
        // message above.
        showTypeError(savedInstanceState == null)
        setupConfirmButton()
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this@EnvironmentManagementActivity, onBackPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so views are not held after destruction.
        binding = null
    }

    /**
     * Lets callers start this activity with a type and receive a typed LaunchResult.
     */
    class LaunchContract : ActivityResultContract<EnvironmentManagementType, LaunchResult>() {
        override fun createIntent(context: Context, input: EnvironmentManagementType): Intent {
            return Intent(context, EnvironmentManagementActivity::class.java)
                .apply { putExtra(EXTRA_TYPE, input) }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): LaunchResult {
            // Both values are read only on RESULT_OK. Any other code, or an OK result with no
            // environment model, yields Canceled, and a missing pre-auth response is left null.
            val environmentModel = if (resultCode == Activity.RESULT_OK) intent?.extras?.getParcelable<Parcelable>(KEY_ENVIRONMENT_MODEL)?.let { Parcels.unwrap<EnvironmentModel>(it) } else null
            val preAuthResponse = if (resultCode == Activity.RESULT_OK) intent?.extras?.getParcelable<Parcelable>(KEY_PRE_AUTH_RESPONSE)?.let { Parcels.unwrap<PreAuthResponse>(it) } else null
            return if (environmentModel != null) {
                LaunchResult.LaunchSSO(environmentModel, preAuthResponse)
            } else {
                LaunchResult.Canceled
            }
        }
    }

    sealed class LaunchResult {
        object Canceled : LaunchResult()
        data class LaunchSSO(val environmentModel: EnvironmentModel, val preAuthResponse: PreAuthResponse?) : LaunchResult()
    }

    /**
     * Intent and result keys shared by the activity and LaunchContract.
     */
    companion object {
        private const val EXTRA_TYPE = "type"
        private const val KEY_ENVIRONMENT_MODEL = "environmentModel"
        private const val KEY_PRE_AUTH_RESPONSE = "preAuthResponse"
        private const val KEY_ERROR_CODE = "key_error_code"
    }
}
