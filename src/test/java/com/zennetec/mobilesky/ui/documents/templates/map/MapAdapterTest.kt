/*
 * Binds two map items into real rows and checks which row shows as selected. A MapAdapter is built
 * with plain theme colors, non-compact settings and a tracker provider that yields null. It is
 * attached to a RecyclerView in a themed activity and given two items that share one card view.
 * The test then measures and lays out the list by hand, so both rows are created and bound at
 * once. The selection listener feeds each reported position back into setSelectedPosition, so an
 * indicator shows only where the adapter itself reports the default item.
 */
package com.zennetec.mobilesky.ui.documents.templates.map

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.settings.props.CompactModeSettings
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import favorites.ShadowResourcesCompat
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.ThemeColors

/**
 * The map list template: its items show as the list's rows (MapAdapter through the
 * data-binding mapper's map_item), each with its SGV card, and the item the template marks default
 * is the one reported selected, whose row then shows the selection indicator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class MapAdapterTest {

    /**
     * Every flag is false, so the rows bind in normal rather than compact mode.
     */
    private val settings = object : CompactModeSettings {
        override fun isCompactMode() = false
        override fun isUtcEnabled() = false
        override fun shouldHonorDeviceTimeFormat() = false
    }

    @Test
    fun itemsShowAsRowsAndTheDefaultItemIsSelected() {
        val activity = Robolectric.buildActivity(Activity::class.java).also { it.get().setTheme(R.style.LaunchTheme) }.setup().get()
        // The tracker provider answers null, so the rows bind without any analytics tracker.
        val adapter = MapAdapter(Provider { ThemeColors() }, settings, Provider<AnalyticsEventTracker> { null })
        // Without this loopback the adapter would report the default position, but no row would
        // ever be marked selected.
        adapter.setSelectionListener { adapter.setSelectedPosition(it) }
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        activity.setContentView(list)
        val items = listOf(
            ListTemplateItem().apply { id = "a"; viewId = "card" },
            ListTemplateItem().apply { id = "b"; viewId = "card"; isDefault = true },
        )
        adapter.updateItems(items, listOf(ItemView().apply { id = "card"; rootView = SGVModel() }), null)
        // A manual measure and layout at 1080x1920 makes the RecyclerView create and bind its rows
        // now instead of on a later frame. The 1920 px height leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.childCount)
        val holders = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as MapAdapter.MapViewHolder }
        assertEquals(listOf("a", "b"), holders.map { it.binding.item?.id })
        // Each row's container holds one child, built from the card's SGV root view.
        assertEquals(listOf(1, 1), holders.map { it.binding.sgvContainer.childCount })
        assertEquals(listOf(View.GONE, View.VISIBLE), holders.map { it.binding.selectionIndicator.visibility })
    }
}
