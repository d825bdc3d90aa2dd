/*
 * Drives MapAttributionHandler.handle on a bare themed activity, passing one header item, one
 * attribution item and a title. It then finds the bottom sheet by its fragment tag and inspects
 * the sheet's RecyclerView. The list is measured and laid out by hand so that its rows get view
 * holders. The test clicks the attribution row and reads the intent Robolectric recorded instead
 * of launching it.
 */
package mapinfo

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.bottomsheet.GenericBottomSheetListDialog
import map.attribution.AttributionListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The reservation map's attribution sheet lists its sources under the title, and a tapped source opens its link. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MapAttributionHandlerTest {

    @Test
    fun sheetListsTheSourcesAndOpensTheTappedOne() {
        // The Material Components theme is set before setup() runs onCreate, so views inflated
        // later resolve that theme's attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        val url = "https://www.openstreetmap.org/copyright"

        MapAttributionHandler().handle(
            activity, MutableLiveData(),
            listOf(AttributionListItem.Header("ServiceNow"), AttributionListItem.Attribution("OpenStreetMap", url)),
            "Attributions"
        )
        // Idling the main looper runs work that handle posted, such as a pending fragment
        // transaction, before the sheet is looked up.
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetListDialog") as GenericBottomSheetListDialog
        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Three rows: the title, then the header item, then the attribution item.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Attributions", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        // Position 2 is the attribution (title 0, header 1), and its click must start an
        // ACTION_VIEW intent carrying its URL.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
    }
}
