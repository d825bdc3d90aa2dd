package app.notifications

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.accessibility4.HashUtils
import app.document.model.PushNotificationsRepository
import app.environment.EnvironmentManagementLauncherOwner
import app.push.NotificationAppseeTracker
import app.resources2.AppDispatchers
import app.resources2.OfflineModeController
import app.resources2.R
import app.resources2.ThemedDialogBuilder
import app.servicenow.ServiceNowManager
import app.storage.EnvironmentPreferencesProvider
import com.google.gson.Gson
import com.zennetec.mobilesky.database.app.AppDatabase
import com.zennetec.mobilesky.database.app.AppTypeConverter
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.rest.models.notifications.PushNotification
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import theme.ThemeColors
import theme.ThemeColorsLiveData

/** P12 (issue 15): a push that the repository keeps shows as a row of the notification list. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {
    /** Hosts the list and injects it as the app's graph does. */
    class HostActivity : AppCompatActivity(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { inject(it as NotificationsFragment) }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    companion object {
        lateinit var inject: (NotificationsFragment) -> Unit
    }

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String) = context.getSharedPreferences(name, 0)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }
    private val serviceNow = ServiceNowManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    private val offline = OfflineModeController(AppPreferences(preferences), null, serviceNow, null, null, null, null)

    /** The document and multi-instance managers are never reached by the list: allocated bare. */
    private inline fun <reified T> unreached(): T {
        val unsafe = Class.forName("sun.misc.Unsafe")
        val instance = unsafe.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.getMethod("allocateInstance", Class::class.java).invoke(instance, T::class.java) as T
    }

    private val repository = PushNotificationsRepository(serviceNow,
        Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).addTypeConverter(AppTypeConverter(Gson())).build(),
        context.getSystemService(NotificationManager::class.java)!!, NotificationAppseeTracker({ null }, offline),
        context.resources, "mobile", unreached(), AppPreferences(preferences), HashUtils(), { "default" },
        unreached(), emptyList(), AppDispatchers.default)

    @Test
    fun keptPushShowsInTheList() {
        val viewModel = NotificationSettingsViewModel(context, serviceNow, repository, null, offline, Provider { ThemeColors() },
            RepositoryFacade(offline, Room.inMemoryDatabaseBuilder(context, EnvironmentsDatabase::class.java).build().getItemDao(), serviceNow, null))
        val themes = ThemeColorsLiveData()
        inject = {
            it.mViewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
            }
            it.adapter = NotificationListAdapter(themes)
            it.appseeAnalyticsTracker = Provider { null }
            it.themeColorsLiveData = themes
            it.environmentManagementLauncherProvider = object : EnvironmentManagementLauncherOwner {
                override val environmentManagementLauncher get() = error("not opened here")
            }
            it.themedAlertDialog = ThemedDialogBuilder(MutableLiveData(false))
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = NotificationsFragment.createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        repository.processIncomingPush(PushNotification(mobileRequestId = "req1", message = "Disk space is low"))
        val deadline = System.currentTimeMillis() + 5000
        while (repository.notifications.value.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(1, list.childCount)
        assertEquals("Disk space is low", list.getChildAt(0).requireViewById<TextView>(R.id.message).text.toString())
    }
}
