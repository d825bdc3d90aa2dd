/*
 * Parses two applications from REST-style JSON with Gson and wraps them as ApplicationItems
 * flagged installed and not installed. It binds them through ApplicationListAdapter in a
 * RecyclerView on a real activity. The list is measured and laid out at a fixed size so its rows
 * exist as children. Each row's nameText and toggle are then read back in order.
 * ShadowResourcesCompat is active, with androidx.core.content.res instrumented so the shadow
 * applies to that package.
 */
package app.ui.applications

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.OfflineModeController
import app.resources2.R
import app.storage.EnvironmentPreferencesProvider
import com.google.gson.Gson
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.rest.models.application.ApplicationModel
import favorites.ShadowResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Applications: the instance's applications (as the REST API sends them) show as the list's
 * rows (ApplicationListAdapter through the data-binding mapper), each with its name and, switched
 * on, the installed ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class ApplicationListTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every lookup, whatever the environment URL, returns the app-level SharedPreferences of that
     * name, so AppPreferences works without a selected environment.
     */
    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }

    @Test
    fun applicationsShowByNameWithTheInstalledSwitchedOn() {
        val applications = Gson().fromJson(
            """[{"Id":"a1","Name":"Service Desk"},{"Id":"a2","Name":"Approvals"}]""",
            Array<ApplicationModel>::class.java)
        // The app's AppCompat theme, as its screens have (the row's SwitchCompat takes its texts from it).
        val activity = Robolectric.buildActivity(Activity::class.java).also { it.get().setTheme(R.style.LaunchTheme) }.setup().get()
        // The controller gets only the preferences; its six other arguments are null here.
        val adapter = ApplicationListAdapter(OfflineModeController(AppPreferences(preferences), null, null, null, null, null, null))
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        // Attaches the list to the activity's window before items are bound.
        activity.setContentView(list)
        // The first item is installed and the second is not; their order is kept in the rows.
        adapter.setItems(listOf(ApplicationItem(applications[0], true), ApplicationItem(applications[1], false)))
        // RecyclerView creates row views only during layout, so without this exact 1080 by 1920
        // measure and layout, childCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Service Desk", "Approvals"), rows.map { it.findViewById<TextView>(R.id.nameText)!!.text.toString() })
        // Each toggle reflects its item's installed flag, in item order.
        assertEquals(listOf(true, false), rows.map { it.findViewById<CompoundButton>(R.id.toggle)!!.isChecked })
    }
}
