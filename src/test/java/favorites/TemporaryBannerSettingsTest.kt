/*
 * Opens the temporary banner settings screen inside a real TabsActivity under Robolectric, then
 * clicks its switch and its duration picker and reads the results back from the fragment's
 * preferences and subtitle. The fragment is made and attached the way the app does it. Every click
 * is followed by idling the main looper so that posted work runs. The after-hook clears a static
 * singleton between tests.
 */
package favorites

import android.widget.Button
import android.widget.NumberPicker
import app.resources2.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen.Type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The banner settings: the switch keeps several banners on; the picker saves how long one shows. */
@RunWith(RobolectricTestRunner::class)
class TemporaryBannerSettingsTest {

    @After
    fun dropTheSessionHub() {
        // Sets ServiceNowManager's static "instance" field to null by reflection, so the next test
        // does not start with the instance this one left behind.
        app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theSwitchAndTheDurationPickerSaveTheBannerSettings() {
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The fragment is built from a SETTINGS_TEMPORARY_BANNER destination using the activity's
        // own fragment factory and class loader. The cast fails if the factory returns another
        // fragment type.
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory,
            activity.classLoader, DestinationFactory.create(Type.SETTINGS_TEMPORARY_BANNER)) as SettingsTemporaryBannerFragment
        // commitNow attaches the fragment synchronously, so its binding exists before the looper
        // is idled and the clicks start.
        activity.supportFragmentManager.beginTransaction().add(R.id.tabs_container, fragment, "banner").commitNow()
        ShadowLooper.idleMainLooper()
        val preferences = fragment.preferenceProvider.get()

        fragment.binding.toggleSwitch.performClick()
        assertEquals(true, preferences.isMultiBannerEnabled)

        fragment.binding.subtitle.performClick()
        ShadowLooper.idleMainLooper()
        // single() throws unless the subtitle click opened exactly one child fragment.
        val picker = fragment.childFragmentManager.fragments.single() as DurationPickerDialogFragment
        // The picker's value is an index into getDurationOptions(), so the index of 10 selects ten
        // seconds.
        picker.requireView().findViewById<NumberPicker>(R.id.picker)!!.value = DurationPickerOptions.getDurationOptions().indexOf(10)
        picker.requireView().findViewById<Button>(R.id.saveButton)!!.performClick()
        // The preferences' change listener posts the new duration to the main looper, maybe from another thread.
        for (attempt in 1..2000) {
            // The loop runs at most 2000 rounds of 10 ms, about 20 s. If the text never appears,
            // the assertions below report the failure.
            ShadowLooper.idleMainLooper()
            if (fragment.binding.subtitle.text.toString() == "10 seconds") break
            Thread.sleep(10)
        }
        assertEquals(10, preferences.dismissTime)
        assertEquals("10 seconds", fragment.binding.subtitle.text.toString())
    }
}
