package com.zennetec.mobilesky.ui.pin

import android.app.Application
import android.os.Looper
import androidx.appcompat.R as AppCompatR
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.accessibility4.ClipboardHelper
import app.servicenow.ServiceNowManager
import app.storage.EnvironmentPreferencesProvider
import com.zennetec.sdk.SecurityPolicy
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import security.FingerprintEnrollment
import theme.ThemeColorsLiveData

/** P04 job 4: the security settings' switch shows whether the user requires the PIN, and turning it off clears that. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SecuritySettingsActivityTest.App::class)
class SecuritySettingsActivityTest {

    /** Injects the screen through its members injector, as the app's object graph does. */
    class App : Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { inject(it as SecuritySettingsActivity) }
    }

    companion object {
        lateinit var inject: (SecuritySettingsActivity) -> Unit
    }

    @Test
    fun switchFollowsThePinRequiredByTheUser() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = object : EnvironmentPreferencesProvider {
            override fun getPreferences(name: String) = context.getSharedPreferences(name, 0)
            override fun getPreferencesOrThrow(name: String) = getPreferences(name)
            override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
        }
        val policy = SecurityPolicy({ null }, context, ClipboardHelper())
        val serviceNow = ServiceNowManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val pinManager = PinManagerFactory.newInstance(context, serviceNow, PinPreferences(preferences), policy,
            FingerprintEnrollment(null, null, null), null, null)
        pinManager.setPinEnabledInternal(true)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = PinViewModelFactory.newInstance(policy, pinManager) as T
        }
        inject = {
            it.setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            SecuritySettingsActivityMembersInjector.create({ pinManager }, { factory }, { policy }, { ThemeColorsLiveData() },
                { MutableLiveData(true) }, { null }).injectMembers(it)
        }

        val activity = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val pinSwitch = activity.requireViewById<androidx.appcompat.widget.SwitchCompat>(app.resources2.R.id.pinSwitch)
        assertTrue(pinSwitch.isChecked)

        pinSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(pinManager.isPinEnabledByUser)
        assertFalse(pinSwitch.isChecked)
    }
}
