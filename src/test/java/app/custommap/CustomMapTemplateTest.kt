package app.custommap

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.environment.EnvironmentManagementLauncherOwner
import app.resources2.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import favorites.ShadowResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * P10 maps (issue 13): a custom map document opens the custom map screen (DestinationFragmentFactory), which holds
 * the template screen as its child; the template's first item is the destination, drawn as its card in the bottom sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class CustomMapTemplateTest {
    /** Hosts the screen as the tab screen does; the app's graph injects it. */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun item(id: String) = CustomMapTemplateItem().apply {
        this.id = id; viewId = "card"; customMapId = "map-1"; coordinateId = "room-$id"
    }

    @Test
    fun aCustomMapDocumentOpensTheTemplateScreenWithItsDestinationCard() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // No document id: with no instance signed in nothing is fetched; the template comes as the repository hands it over.
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(type = "Template-Custom-Map"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as CustomMapFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = fragment.childFragmentManager.findFragmentByTag(CustomMapTemplateFragment.tag) as CustomMapTemplateFragment
        val destinationItem = item("a")
        val template = CustomMapTemplateModel().apply {
            itemViews = listOf(ItemView().apply { id = "card"; rootView = SGVModel() })
            groups = mutableListOf(SGVGroup(id = "rooms", items = mutableListOf(destinationItem, item("b"))))
        }

        val parentViewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[CustomMapViewModel3::class.java]
        parentViewModel.setTemplate(template)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(destinationItem, parentViewModel.getSelectedItem())
        // The destination's card is drawn into the bottom sheet.
        assertEquals(1, screen.requireView().requireViewById<FrameLayout>(R.id.container).childCount)
    }
}
