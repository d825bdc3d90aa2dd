/*
 * Routes the app's start-up: it decides whether to open the tab screen, replay a stored back
 * stack, show the instance list, ask for a new PIN or sign in to an environment. onCreate checks
 * the launch intent, reads an optional BravoTecReason extra and hands it to LaunchViewModel. From
 * then on the view model drives the screen by emitting LaunchState values, and dispatchUiEvent
 * maps each of them to one private handler. Sign-in and environment screens report back through
 * two result launchers, while the PIN screen (request 300) and the browser sign-in (request 1001)
 * come back through onActivityResult. The view model, the progress dialog and the instance list
 * fragment are shared lateinit state, so initViewModel has to run before any handler touches the
 * view model.
 */
package com.zennetec.mobilesky

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.BaseActivity
import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.LaunchResult
import com.zennetec.mobilesky.ui.environments.EnvironmentsFragment
import com.zennetec.mobilesky.ui.pin.PinManager
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.BravoTecReason.AppRefresh
import com.zennetec.sdk.auth.BravoTecReason.DeepLink
import com.zennetec.sdk.auth.BravoTecReason.InstanceSelected
import com.zennetec.sdk.auth.BravoTecReason.Notification
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import theme.ActionHandler
import theme.ThemeColors
import app.resources2.LaunchViewModel
import app.resources2.OfflineModeController
import core.R
import app.emptystate.NetworkSettingsPrompt
import factories.AllowedAppsHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.auth.environments.LaunchState
import app.auth.environments.LoginResult
import logging.CrashLogger
import app.accessibility4.NetworkStateMonitor
import app.injection3.PerformanceTrackerFacade
import app.progress.ProgressDialogFragment
import app.deeplink.ReferrerChecker
import app.servicenow.ServiceNowManager
import app.trace.PerformanceTrace2 as TraceEvent
import app.trace.TraceMetadataFactory
import servicenow.R as ServiceNowR

class LaunchActivity : BaseActivity() {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var serviceNow: ServiceNowManager

	@Inject
	lateinit var appUtils: AppPreferences

	@Inject
	lateinit var pinManager: PinManager

	@Inject
	lateinit var offlineModeTracker: OfflineModeController

	@Inject
	lateinit var appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>

	@Inject
	lateinit var performanceTraceRepository: PerformanceTrackerFacade

	@Inject
	lateinit var logger: NetworkSettingsPrompt

	@Inject
	lateinit var sessionManager: NetworkStateMonitor

	@Inject
	lateinit var appPreferences: UrlLinkHandler

	@Inject
	lateinit var deepLinkHandler: DeepLinkNavigator

	/**
	 * Assigned only in initViewModel; the result callbacks, onResume and every LaunchState handler
	 * read it, so they depend on that call having run.
	 */
	private lateinit var viewModel: LaunchViewModel

	@Inject
	lateinit var appState: LiveData<ThemeColors>

	@Inject
	lateinit var sessionState: ActionHandler

	@Inject
	lateinit var configStore: AllowedAppsHelper

	@Inject
	lateinit var installReferrerChecker: ReferrerChecker

	/**
	 * Created lazily by updateProgressDialog and checked with isInitialized before it is read,
	 * because not every launch path shows a dialog.
	 */
	private lateinit var progressDialogFragment: ProgressDialogFragment
	/**
	 * Set only when showSwitchingProgress adds the list for an InstanceSelected reason;
	 * removeInstanceListFragment may run before it is set.
	 */
	private lateinit var instanceListFragment: EnvironmentsFragment

	companion object Navigator {

		/**
		 * Builds the intent that restarts this activity as the root of a fresh task, since
		 * CLEAR_TASK together with NEW_TASK drops the existing task. The reason goes under the
		 * same key that handleLaunchIntent reads back, and is left out entirely when null.
		 */
		fun createIntent(context: Context, bravoTecReason: BravoTecReason?): Intent {
			return Intent(context, LaunchActivity::class.java).apply {
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
				bravoTecReason?.let { putExtra("bravoTecReason", it) }
			}
		}

		@JvmStatic
		fun start(context: Context, reason: BravoTecReason?) {
			context.startActivity(createIntent(context, reason))
		}
	}

	/**
	 * Receives the sign-in screen's result. On RESULT_OK the progress text follows the current
	 * case, and the view model runs its post-login actions without forcing a new login. On
	 * RESULT_CANCELED the reason is cleared and the environment screen opens with the returned
	 * data as an auth error. Any other result code is ignored. It is registered in a property
	 * initializer, so registration happens before the activity starts.
	 */
	private val startActivityLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			when {
				it.resultCode == Activity.RESULT_OK -> {
					// Update progress based on the case
					updateProgressDialog(
						when {
							viewModel.isInstanceSelected() -> getString(R.string.instance_upgrading)
							viewModel.isAppRefresh() -> getString(R.string.zta_app_is_refreshing)
							else -> getProgressMessage()
						}
					)
					viewModel.setPostLoginPending(true)
					viewModel.setForceLoginFlow(false)
					viewModel.handlePostLoginActions()
				}
				it.resultCode == Activity.RESULT_CANCELED -> {
					viewModel.clearBravoTecReason()
					environmentManagementLauncher.launch(EnvironmentManagementType.AuthError(it.data))
				}
			}
		}

	/**
	 * Receives the environment screen's choice. Cancelling there ends this activity, while
	 * LaunchSSO starts a sign-in for the picked environment and pre-auth response, and that
	 * sign-in's result returns through startActivityLauncher.
	 */
	private val environmentManagementLauncher: ActivityResultLauncher<EnvironmentManagementType> =
		registerForActivityResult(EnvironmentManagementActivity.LaunchContract()) {
			when (it) {
				LaunchResult.Canceled -> finish()
				is LaunchResult.LaunchSSO -> {
					viewModel.login(
						this,
						startActivityLauncher,
						it.environmentModel,
						it.preAuthResponse,
						null,
						null
					)
				}
			}
		}

	/**
	 * Reuses the visible dialog and only swaps its text. A new dialog is shown when none was
	 * created yet or when the old one is no longer added.
	 */
	private fun updateProgressDialog(message: String) {
		if (::progressDialogFragment.isInitialized && progressDialogFragment.isAdded) {
			progressDialogFragment.setMessage(message)
		} else {
			progressDialogFragment = ProgressDialogFragment.newInstance(message, false).show(this)
		}
	}

	private fun addInstanceListFragment(reason: BravoTecReason?) {
		// False only for a Notification that asks to refresh the login status of instances; every
		// other reason, null included, gives true.
		val listener = reason !is Notification || !reason.refreshLoginStatusOfInstances
		instanceListFragment = EnvironmentsFragment.createFromCache(listener)
		supportFragmentManager.beginTransaction()
			.add(R.id.instance_list_container, instanceListFragment)
			.commitAllowingStateLoss()
	}

	private fun initAnalytics() {
		// The provider is asked each time, and a null tracker skips both calls.
		appseeAnalyticsTracker.get()?.let {
			it.startAppsee()
			it.trackAppLaunch(AnalyticsEventTracker.LaunchType.USER, offlineModeTracker.isOffline)
		}
	}

	/**
	 * Intents are added in list order, so the first becomes the bottom of the back stack and the
	 * last is the one shown.
	 */
	private fun buildTaskStack(pendingIntentList: List<Intent>): TaskStackBuilder {
		val taskStackBuilder = TaskStackBuilder.create(this)
		pendingIntentList.forEach {
			taskStackBuilder.addNextIntent(it)
		}
		return taskStackBuilder
	}

	/**
	 * Decides which text the dialog may show. An InstanceSelected reason keeps the message only if
	 * its URL is supported, a Notification always keeps it, and any other reason, AppRefresh and
	 * null included, gets an empty string. For example, an AppRefresh reason turns the refreshing
	 * text into an empty string.
	 */
	private fun resolveMessage(reason: BravoTecReason?, message: String): String {
		return when (reason) {
			is InstanceSelected -> {
				val environmentUrl = reason.environmentModel.url
				if (viewModel.isEnvironmentUrlSupported(environmentUrl)) message else ""
			}
			is Notification -> message
			else -> ""
		}
	}

	/**
	 * Used after a successful sign-in when the view model reports neither an instance selection
	 * nor an app refresh. A dialog whose message is blank gives the logging-in text. A null
	 * message, a non-blank one or no dialog at all gives the instance-changing text.
	 */
	private fun getProgressMessage(): String {
		return getString(
			when {
				::progressDialogFragment.isInitialized ->
					if (progressDialogFragment.message?.isBlank() == true) ServiceNowR.string.environment_logging_in_progress
					else R.string.instance_changing
				else -> R.string.instance_changing
			}
		)
	}

	private fun showSwitchingProgress() {
		// The layout is set here, before any list fragment is added, because
		// addInstanceListFragment needs its container.
		setContentView(R.layout.activity_launch)
		val bravoTecReason = viewModel.getBravoTecReason()
		// A plain instance switch also shows the cached instance list behind the dialog. A deep
		// refresh, an app refresh or any other reason only shows the progress text.
		if (bravoTecReason is InstanceSelected && !bravoTecReason.isDeepRefreshing) {
			addInstanceListFragment(bravoTecReason)
			updateProgressDialog(
				resolveMessage(
					bravoTecReason,
					getString(R.string.instance_changing)
				)
			)
		} else {
			val progressMessage = when (bravoTecReason) {
				is AppRefresh -> R.string.zta_app_is_refreshing
				else -> R.string.instance_upgrading
			}
			updateProgressDialog(
				resolveMessage(
					bravoTecReason,
					getString(progressMessage)
				)
			)
		}
	}

	private fun openSelectedInstance(reason: BravoTecReason?) {
		// DeepLink, Notification and AppRefresh carry only an environment model. Any other reason
		// is read as InstanceSelected, the only one whose pre-auth response is passed on.
		val (instance: EnvironmentModel?, response: PreAuthResponse?) = when (reason) {
			is DeepLink -> Pair(reason.environmentModel, null)
			is Notification -> Pair(reason.environmentModel, null)
			is AppRefresh -> Pair(reason.environmentModel, null)
			else -> (reason as InstanceSelected).run { Pair(environmentModel, preAuthResponse) }
		}
		// A link to an instance not kept here has no model: the instance list takes the link (it prefills its URL).
		instance?.let {
			viewModel.login(this, startActivityLauncher, it, response, null, null)
		} ?: handleEnvironmentError(null, reason)
	}

	private fun handleEnvironmentError(error: Throwable?, reason: BravoTecReason?) {
		// The branches go in priority order: a validation error wins, then a known reason opens
		// the logged-out list for it, and the standard list opens only when there is neither. The
		// list fragment is removed afterwards in every case.
		when {
			error != null -> environmentManagementLauncher.launch(
				EnvironmentManagementType.EnvironmentValidationError(error)
			)
			reason != null -> {
				environmentManagementLauncher.launch(EnvironmentManagementType.LoggedOut(reason))
			}
			else -> environmentManagementLauncher.launch(EnvironmentManagementType.StandardInstanceList())
		}
		removeInstanceListFragment()
	}

	private fun openCreatePin() {
		// Request code 300 is the one onActivityResult matches to continue to the main screen.
		CreatePinActivity.launchForResult(this, CreatePinActivity.PinMode.CREATE_NEW, 300)
	}

	/**
	 * Each launch state emitted by the view model maps to exactly one handler, and the reason
	 * those handlers use is read from the view model at dispatch time.
	 */
	private fun dispatchUiEvent(event: LaunchState) {
		when (event) {
			LaunchState.IdleFlow -> finishIfBlocked()
			LaunchState.CancelledFlow -> openCreatePin()
			LaunchState.RetryFlow -> openTabs()
			is LaunchState.StartScreenFlow -> proceedAfterCheck(event.showLoginStatusBanner, viewModel.getBravoTecReason())
			LaunchState.LoadingFlow -> showSwitchingProgress()
			is LaunchState.LaunchEnvironmentManagementFlow -> handleEnvironmentError(event.validationError, viewModel.getBravoTecReason())
			LaunchState.CompletedFlow -> openSelectedInstance(viewModel.getBravoTecReason())
		}
	}

	private fun openTabs() {
		TabsActivity.start(this, false)
		finish()
	}

	private fun proceedAfterCheck(showBanner: Boolean, reason: BravoTecReason?) {
		navigateToMain(showBanner, reason)
	}

	private fun initViewModel(reason: BravoTecReason?, savedInstanceState: Bundle?, fromLauncher: Boolean) {
		viewModel = ViewModelProvider(this, viewModelFactory).get(LaunchViewModel::class.java)
		// Collection starts before the referrer check so that states emitted after Init reach
		// dispatchUiEvent; it runs in lifecycleScope and stops with the activity.
		viewModel.launchStateFlowPublic.onEach(::dispatchUiEvent).launchIn(lifecycleScope)
		timber.log.Timber.d("Starting mam sign in")
		installReferrerChecker.checkReferrer(
			// A deep link was found in the install referrer
			{ deepLinkUri ->
				timber.log.Timber.tag("InstallReferrerChecker").d("Referrer invoked with deeplink: $deepLinkUri")
				DeepLinkLaunchRedirectionActivity.launch(this, Uri.parse(deepLinkUri), isAppStoreAwareDeeplink = true)
			},
			// Referrer check finished
			{
				// When a launcher start is recreated, only the progress UI is rebuilt instead of
				// sending Init again.
				if (savedInstanceState != null && fromLauncher) {
					showSwitchingProgress()
				} else {
					viewModel.onAction(LoginResult.Init(this, reason))
				}
			}
		)
	}

	private fun navigateToMain(showBanner: Boolean, reason: BravoTecReason?) {
		// Two trackers record the launch: the ServiceNow one when present, and the analytics one
		// in initAnalytics.
		serviceNow.analyticsTracker?.trackAppLaunch(AnalyticsTracker.LaunchTrigger.USER)
		initAnalytics()
		val intentList = when (reason) {
			is DeepLink -> reason.deepLinkIntentList
			is Notification -> reason.intentList
			is AppRefresh -> reason.intentList
			else -> null
		}
		// A reason that carries stored intents replays them as a back stack. An empty or absent
		// list falls back to the tab screen, which replaces this activity.
		if (!intentList.isNullOrEmpty()) {
			buildTaskStack(intentList).startActivities()
		} else {
			TabsActivity.start(this, showBanner)
			finish()
		}
	}

	private fun finishIfBlocked() {
		// IdleFlow ends the launch only while a MAM sign-in is still running, and tells the user
		// why; otherwise the activity stays as it is.
		if (viewModel.isMamLoginInProgress()) {
			Toast.makeText(this, R.string.mam_login_in_progress, Toast.LENGTH_LONG).show()
			finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The launch theme is set before super.onCreate so that it applies when the window is
		// created.
		setTheme(R.style.LaunchTheme)
		super.onCreate(savedInstanceState)
		handleLaunchIntent(savedInstanceState)
	}

	private fun handleLaunchIntent(savedInstanceState: Bundle?) {
		// A SecurityException from reportFullyDrawn is swallowed, so it cannot stop the launch.
		try {
			// Hint to the OS that the launch is done
			reportFullyDrawn()
		} catch (e: SecurityException) {
		}
		// Record a performance metric for the initial loading time of the app, only on a fresh start
		if (savedInstanceState == null) {
			val bundle = TraceMetadataFactory.createLoadTrace()
			performanceTraceRepository.sendMetadataBundle(bundle)
		}
		// PIN prompts are re-enabled on every launch.
		pinManager.isSuppressed = false
		val fromLauncher =
			intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action
		// Equivalent to fromLauncher && !isTaskRoot. A launcher tap that lands on top of an
		// existing task closes this copy, and initViewModel is then never called. Starts from
		// other sources, or as task root, go on.
		if (!(isTaskRoot || !fromLauncher)) {
			timber.log.Timber.w("EnvironmentActivity launched without being the task root")
			finish()
			return
		}
		val reason =
			intent?.extras?.getParcelable<BravoTecReason>("bravoTecReason")
		initViewModel(reason, savedInstanceState, fromLauncher)
	}

	private fun removeInstanceListFragment() {
		try {
			// Also runs when no list was added: reading the uninitialized lateinit then throws,
			// and the empty catch absorbs that exception just as it does a failed transaction.
			supportFragmentManager.beginTransaction().remove(instanceListFragment)
				.commitAllowingStateLoss()
		} catch (e: Exception) {
		}
	}

	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			300 -> if (resultCode == Activity.RESULT_OK) {
				navigateToMain(false, viewModel.getBravoTecReason())
			}
			// Result of the browser-based MAM sign-in. Only a non-null data intent is forwarded to
			// the view model; a null one is logged and the flow stops there.
			1001 -> {
				super.onActivityResult(requestCode, resultCode, data)
				if (data != null) {
					viewModel.onAction(
						LoginResult.MamLoggedInThroughBrowser(
							requestCode,
							resultCode,
							data
						)
					)
				} else
					CrashLogger.logError("Null data object - unable to continue")
			}
			else -> super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, including the return from the sign-in screen, unless the view
		// model still needs an instance to be set up.
		if (!viewModel.requiresInstanceSetup())
			viewModel.handlePostLoginActions()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Sends the environments-visible trace whenever this activity is destroyed, whichever path
		// it left by.
		performanceTraceRepository.sendPerformanceTrace(TraceEvent.EnvironmentsActivityVisible)
	}
}
