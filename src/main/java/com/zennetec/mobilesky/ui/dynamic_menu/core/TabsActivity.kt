package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.emptystate.MenuItemsSource
import app.emptystate.PinAwareActivity
import app.environment.EnvironmentManagementLauncher
import app.environment.EnvironmentManagementLauncherOwner
import androidx.activity.result.ActivityResultLauncher
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.util.MessageBannerBinder
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen.Type
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import org.parceler.Parcels
import tabs.visibility.TabVisibility
import javax.inject.Inject
import javax.inject.Provider

/**
 * The home screen: the user client's tabs, each with its own stack of screens. The tab bar
 * (TabFragment) selects a tab; the selected tab's top screen is shown in the container.
 */
class TabsActivity : PinAwareActivity(), MenuItemsSource, EnvironmentManagementLauncherOwner,
    popups.PopupsManagerProvider, host.TemplateSourceProvider {

    @Inject
    lateinit var viewModel: DynamicMenuViewModel

    @Inject
    lateinit var actionManager: ActionManager

    @Inject
    lateinit var documentRepository: DocumentRepository

    @Inject
    lateinit var messageBanner: MessageBannerBinder

    /** Lives while this screen is in front (resumed): the messages posted meanwhile show on it. */
    private var inFront: LifecycleRegistry? = null

    /** The instance list; an instance picked there logs the active one out, and the launch screen signs in to it. */
    override val environmentManagementLauncher: ActivityResultLauncher<EnvironmentManagementType> =
        EnvironmentManagementLauncher.registerEnvironmentManagement(this)

    private val tabBar: TabBarViewModel
        get() = viewModel.tabBarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_tabs)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.tabs_bar_container, TabFragment(), TAG_TAB_BAR)
                .commit()
        }
        tabBar.selectedTabData.observe(this, ::showScreen)
        viewModel.tabVisibility.observe(this) { visibility ->
            findViewById<View>(ViewIds.tabs_bar_container)?.visibility =
                if (visibility == TabVisibility.Visible) View.VISIBLE else View.GONE
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back pops the selected tab's stack; at its root it leaves the app as usual.
                if (tabBar.activeTabViewModel?.popFragment() != true) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        handleIntent(intent)
        app.popup.PopupDialogFragment.observe(this, getPopupsManager())
    }

    override fun onResume() {
        super.onResume()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        inFront = owner.lifecycle
        messageBanner.bind(owner, actionManager, requireViewById<ViewGroup>(ViewIds.snackbar_container))
    }

    override fun onPause() {
        inFront?.currentState = Lifecycle.State.DESTROYED
        super.onPause()
    }

    /** A form's result keeps its extras in the bundle cache: they are merged back before the tab's screen reads them. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let { ParameterActivity.restoreResultExtras(it) }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** The popups of the tabs' screens (their actions' events), shown over this screen. */
    override fun getPopupsManager(): popups.PopupManager = viewModel.popupsManager

    override fun getTemplateSource(): popups.PopupManager = viewModel.popupsManager

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Tabs opened for another instance's push or link open its screens over them; those ask to switch.
        intent?.getParcelableExtra<CrossInstanceData>(EXTRA_CROSS_INSTANCE)?.let {
            intent.removeExtra(EXTRA_CROSS_INSTANCE)
            startActivities(it.intentList.toTypedArray())
        }
        val button = intent?.getParcelableExtra<android.os.Parcelable>(EXTRA_ACTION_BUTTON) ?: return
        intent.removeExtra(EXTRA_ACTION_BUTTON)
        Parcels.unwrap<ActionButtonModel>(button)?.actionModel?.let { actionManager.onChildAction(it, emptyList()) }
    }

    /**
     * Shows the fragment of the selected tab's top screen: it is attached again when it still
     * exists, made otherwise. Fragments of screens no stack holds any more are removed, those of
     * other screens detached.
     */
    private fun showScreen(state: FragmentState?) {
        state ?: return
        val fragmentManager = supportFragmentManager
        val liveTags = tabBar.buildSelectionState().overflowTabTags
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it.id == ViewIds.tabs_container && it.tag != state.tag }
            .forEach { if (it.tag in liveTags) transaction.detach(it) else transaction.remove(it) }
        val existing = fragmentManager.findFragmentByTag(state.tag)
        if (existing != null) {
            transaction.attach(existing)
        } else {
            DestinationFragmentFactory.create(fragmentManager.fragmentFactory, classLoader, state.destinationScreen, documentRepository::getDocumentMetadata)
                ?.let { transaction.add(ViewIds.tabs_container, it, state.tag) }
        }
        transaction.commitAllowingStateLoss()
    }

    override fun getMenuProvider(): Provider<FragmentStateStack> = Provider { tabBar.activeTabViewModel }

    fun getFragmentStack(): Provider<FragmentStateStack> = menuProvider

    fun getTabsAvailable(): LiveData<Boolean> = tabBar.tabState.map { it != null && it.tabs.isNotEmpty() }

    fun refreshTabs() {
        viewModel.refreshTabs()
    }

    /** Selects the favorites tab, or opens the favorites on the selected tab when the bar has none. */
    fun navigateToFavorites() {
        val index = tabBar.tabModels?.indexOfFirst { it.type == com.zennetec.sdk.rest.models.dynamic_menu.TabModel.TabType.FAVORITES } ?: -1
        if (index >= 0) {
            tabBar.selectTab(index)
        } else {
            tabBar.activeTabViewModel?.pushScreen(DestinationFactory.create(Type.FAVORITES))
        }
    }

    fun openFavorites() = navigateToFavorites()

    fun getEnvironmentLauncher(): ActivityResultLauncher<EnvironmentManagementType> = environmentManagementLauncher

    /** Offline, the instance can't be switched: the offline settings open, as from a list's root. */
    fun onEnvironmentSwitchRequested() = openOfflineMode()

    fun openOfflineMode() {
        tabBar.activeTabViewModel?.pushScreen(DestinationFactory.create(Type.OFFLINE_SETTINGS))
    }

    companion object {
        private const val TAG_TAB_BAR = "tab_bar"
        const val EXTRA_SHOW_BANNER = "show_banner"
        const val EXTRA_ACTION_BUTTON = "action_button"
        const val EXTRA_CROSS_INSTANCE = "cross_instance"
        const val EXTRA_CROSS_ORIGIN_LAUNCH = "cross_origin_launch"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, TabsActivity::class.java)

        @JvmStatic
        fun createStartIntent(context: Context): Intent =
            newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        @JvmStatic
        fun start(context: Context, showBanner: Boolean) {
            context.startActivity(createStartIntent(context).putExtra(EXTRA_SHOW_BANNER, showBanner))
        }

        @JvmStatic
        fun newCrossInstanceIntent(context: Context, data: CrossInstanceData, isCrossOriginLaunch: Boolean): Intent =
            newIntent(context)
                .putExtra(EXTRA_CROSS_INSTANCE, data)
                .putExtra(EXTRA_CROSS_ORIGIN_LAUNCH, isCrossOriginLaunch)

        @JvmStatic
        fun newDeeplinkIntent(context: Context, actionButton: ActionButtonModel): Intent =
            newIntent(context).putExtra(EXTRA_ACTION_BUTTON, Parcels.wrap(actionButton))
    }
}
