package com.zennetec.mobilesky.ui.environments

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.accessibility4.NetworkStateMonitor
import app.auth.environments.DemoEnvironmentCheck
import app.auth.environments.EnvironmentListFactory
import app.auth.environments.EnvironmentListFragmentMembersInjector
import app.auth.environments.EnvironmentLoginStatusCacheStore
import app.auth.environments.EnvironmentPresenterFactory
import app.auth.environments.ErrorDisplayHelper
import app.auth3.LocalAccountManager
import app.browser2.SettingsProvider
import app.databinding.EnvironmentBindingBase
import app.document.model.EnvironmentManager
import app.emptystate.NetworkSettingsPrompt
import app.environment.BravoTecManager
import app.environment.EnvironmentStatusRepository
import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver
import app.resources2.ThemedDialogBuilder
import app.servicenow.AuthMetaData
import app.servicenow.ServiceNowManager
import app.storage.EnvironmentPreferencesProvider
import app.viewmodel.ViewModelFactory2
import com.google.gson.Gson
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.EnvironmentAction
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.auth.AccountManagerDatabase
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import theme.ThemeColors

/**
 * Jobs 1 and 2: the instance list shows each stored instance as a row with its name, and picking a
 * row starts the login for that instance (the list's activity-wide EnvironmentAction.LoginStarted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EnvironmentsFragmentTest.App::class)
class EnvironmentsFragmentTest {

    /** Injects the list through its generated members injector, as the app's object graph does. */
    class App : Application(), HasAndroidInjector {
        var inject: (Any) -> Unit = {}
        override fun androidInjector() = AndroidInjector<Any> { inject(it) }
    }

    /** The instance list's activity as far as the list needs it: an AppCompat screen without a window action bar. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val context = RuntimeEnvironment.getApplication() as App
    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }
    private val settings = object : SettingsProvider {
        override fun getBaseUrl() = ""
        override fun getApiKey() = ""
        override fun isDebugMode() = false
        override fun getOptionalFlag(): Boolean? = null
        override fun getSecurityConfig() = throw UnsupportedOperationException()
        override fun getRegion() = ""
        override fun getUserAgent() = ""
        override fun isTelemetryEnabled() = false
        override fun isSyncEnabled() = false
        override fun isLoggingEnabled() = false
    }
    private val background = object : TimedBackgroundObserver {
        override fun cancelTimer() {}
        override fun addListener(listener: LifecycleListener) = true
        override fun removeListener(listener: LifecycleListener) = true
    }
    private val store = Room.inMemoryDatabaseBuilder(context, EnvironmentsDatabase::class.java).allowMainThreadQueries().build()
    private val accounts = Room.inMemoryDatabaseBuilder(context, AccountManagerDatabase::class.java).allowMainThreadQueries().build()
    private val metaData = AuthMetaData::class.java.getDeclaredConstructor(Context::class.java)
        .apply { isAccessible = true }.newInstance(context)
    private val serviceNow = ServiceNowManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    private val appPreferences = AppPreferences(preferences)
    private val themeColors = ThemeColors()
    private lateinit var statuses: EnvironmentStatusRepository
    private val environments = EnvironmentManager(context, store.getItemDao(), settings, null, null, { statuses }, { appPreferences })

    init {
        statuses = EnvironmentStatusRepository(
            AccountStorage(LocalAccountManager(accounts.accountDao()), metaData), serviceNow,
            BravoTecManager(preferences, settings, { throw UnsupportedOperationException() }, background),
            environments, "push", Single.just("token")
        )
    }

    private val viewModelFactory = ViewModelFactory2(mapOf(
        EnvironmentsListViewModel::class.java to Provider<ViewModel> {
            EnvironmentPresenterFactory.newInstance(environments, statuses, serviceNow, DemoEnvironmentCheck(null, false),
                EnvironmentLoginStatusCacheStore(appPreferences, Gson()), true)
        },
        EnvironmentManagementViewModel::class.java to Provider<ViewModel> {
            EnvironmentListFactory.newInstance(environments, serviceNow, DemoEnvironmentCheck(null, false), true)
        },
    ))

    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            // Moves the main looper's clock on a frame, so that posted frame callbacks (the list's updates) run too.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun aStoredInstanceShowsAsARowAndPickingItStartsItsLogin() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        context.inject = {
            EnvironmentListFragmentMembersInjector.create(
                { EnvironmentsAdapter2({ themeColors }, context.resources, { false }) },
                Provider<AnalyticsEventTracker?> { null }, { NetworkSettingsPrompt { themeColors } },
                { NetworkStateMonitor(connectivity) },
                Provider<EnvironmentModel?> { null }, Provider<ErrorDisplayHelper?> { null }, { Handler(Looper.getMainLooper()) },
                Provider<NetworkHelper?> { null }, { serviceNow }, { themeColors }, { MutableLiveData(themeColors) },
                Provider<ThemedDialogBuilder?> { null }, { viewModelFactory }
            ).injectMembers(it as EnvironmentsFragment)
        }
        // An instance added from the form is stored through EnvironmentManager.
        environments.upsertEnvironment(null, "Dev", "https://dev.example.com", EnvironmentType.CUSTOM, "", false,
            null, null, false, false, null)
        waitUntil { environments.count == 1 }

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, EnvironmentsFragment.create(null)).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { list.adapter!!.itemCount == 1 }
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }

        val row = DataBindingUtil.getBinding<EnvironmentBindingBase>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("Dev", row.tvEnvironmentName.text.toString())

        row.itemLayout.performClick()
        val actions = ViewModelProvider(host, viewModelFactory)[EnvironmentManagementViewModel::class.java].getActions()
        waitUntil { actions.value is EnvironmentAction.LoginStarted }
        assertEquals("https://dev.example.com", (actions.value as EnvironmentAction.LoginStarted).environmentModel.url)
        store.close()
        accounts.close()
    }
}
