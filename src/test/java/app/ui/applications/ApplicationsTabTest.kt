package app.ui.applications

import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import com.google.gson.GsonBuilder
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.sdk.rest.deserializers.TabModelDeserializer
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** P13 job 3: a tab bar's Applications tab opens the applications list, injected, on the tab screen. */
@RunWith(RobolectricTestRunner::class)
class ApplicationsTabTest {

    @After
    fun dropTheSessionHub() {
        app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theApplicationsTabOpensTheApplicationsList() {
        val tab = GsonBuilder().registerTypeAdapter(TabModel::class.java, TabModelDeserializer()).create()
            .fromJson("""{"Id":"apps","Title":"Apps","Type":"Applications"}""", TabModel::class.java)
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory,
            activity.classLoader, DestinationFactory.fromTabModel(tab))

        assertTrue(fragment is ApplicationsFragment)
        activity.supportFragmentManager.beginTransaction().add(R.id.tabs_container, fragment!!, "apps").commitNow()
        ShadowLooper.idleMainLooper()
        assertNotNull(fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter)
    }
}
