package com.zennetec.mobilesky.ui.documents.templates.map

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.environment.EnvironmentManagementLauncherOwner
import app.resources2.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import favorites.ShadowResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A map document opens the map template screen (DestinationFragmentFactory), whose
 * carousel lists the template's items in ordinal order; with no item marked default, the first one as the
 * template sent them becomes the selected card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class BaseMapViewModelTest {
    /** Hosts the screen as the tab screen does; the app's graph injects it. */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun item(id: String, ordinal: Int) = ListTemplateItem().apply { this.id = id; this.ordinal = ordinal; viewId = "card" }

    @Test
    fun aMapDocumentOpensTheMapScreenListingItsItems() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // No document id: with no instance signed in nothing is fetched; the template comes as the repository hands it over.
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(type = "Template-Map"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as BaseMapViewModel
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val template = MapTemplateModel().apply {
            itemViews = listOf(ItemView().apply { id = "card"; rootView = SGVModel() })
            groups = mutableListOf(SGVGroup(id = "sites", items = mutableListOf(item("b", 1), item("a", 0), item("c", 2))))
        }

        fragment.createViewModel().setTemplate(template)
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("a", "b", "c"), (list.adapter as TemplateAdapter).items.map { it.id })
        assertEquals(1, fragment.createViewModel().selectedIndex)
    }
}
