package com.zennetec.mobilesky.ui.params

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import com.google.gson.Gson
import app.document.model.ParamListService
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * P07 (issue 10): a report whose one parameter takes several scanned entries opens the multi-entry
 * screen; a scanned code becomes an entry, and the review screen lists it. An entry's check box
 * and list rows show, and a tap on the check box goes into the entry.
 */
@RunWith(RobolectricTestRunner::class)
class ParamsMultiEntryTest {

    @After
    fun dropTheSessionHub() {
        app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aScannedEntryIsAddedAndReviewed() {
        val field = Gson().fromJson(
            """{"Id":"serial","Name":"serial","Type":"TEXT","Input":{"Type":"QR"},"MultiEntry":true,"MaxEntries":5,
               "Visualization":{"Title":"Serial number"}}""", ParamFieldModel::class.java)
        val intent = ParamsActivity.newIntent(RuntimeEnvironment.getApplication(), null, null, "Assets",
            listOf(field), null, null, null)
        val activity = Robolectric.buildActivity(ParamsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val entryScreen = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsMultiEntryFragment
        val review = entryScreen.binding.reviewBar.reviewButton
        assertFalse(review.isEnabled)
        val row = entryScreen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Serial number", row.findViewById<android.widget.TextView>(R.id.placeholderView)!!.text.toString())

        entryScreen.onMessage("A-1")
        ShadowLooper.idleMainLooper()
        assertTrue(review.isEnabled)

        review.performClick()
        ShadowLooper.idleMainLooper()
        val reviewScreen = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsMultiEntryReviewFragment
        val entries = reviewScreen.binding.recyclerView
        entries.measure(0, 0); entries.layout(0, 0, 1000, 2000)
        assertEquals(1, entries.adapter!!.itemCount)
        val values = entries.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        values.measure(0, 0); values.layout(0, 0, 1000, 1000)
        assertEquals("A-1", values.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.valueText)!!.text.toString())
    }

    @Test
    fun entriesStopAtTheFieldsMaximumAndReachTheFormOnlyWhenSaved() {
        val field = Gson().fromJson("""{"Id":"serial","Type":"TEXT","Input":{"Type":"QR"},"MultiEntry":true,"MaxEntries":1}""",
            ParamFieldModel::class.java)
        val viewModel = ParamsViewModelFactory.newInstance(ParamListService(null), ImageParameterMediator(), null, null, null)
        viewModel.initialize(listOf(field), emptyList<ParamValue<*>>(), null, null, "", "Assets", null, null)

        viewModel.addMultiEntryValue(StringParamValue("serial", "A-1"))
        viewModel.addMultiEntryValue(StringParamValue("serial", "A-2"))
        val entries = (viewModel.currentParamCopy!!.paramValue as MultiEntryParamValue).getValue()!!
        assertEquals(listOf<Any?>("A-1"), entries.map { it.paramValue!!.getValue() })
        assertTrue((viewModel.values.single() as MultiEntryParamValue).getValue()!!.isEmpty())

        viewModel.saveAllValues()
        assertEquals(1, (viewModel.values.single() as MultiEntryParamValue).getValue()!!.size)
    }

    @Test
    fun anEntrysCheckBoxAndListRowsShowAndATappedBoxGoesIntoTheEntry() {
        val field = Gson().fromJson(
            """{"Id":"asset","Type":"TEXT","Input":{"Type":"QR"},"MultiEntry":true,"MaxEntries":5,"Visualization":{"Title":"Assets"},
               "GroupedFields":[{"Id":"serial","Type":"TEXT","Input":{"Type":"QR"},"Visualization":{"Title":"Serial number"}},
                 {"Id":"working","Type":"BOOLEAN","Input":{"Type":"CHECK_BOX"},"Visualization":{"Title":"Working"}},
                 {"Id":"site","Type":"LIST","Input":{"Type":"LIST_PICKER"},"Visualization":{"Title":"Site"}}]}""",
            ParamFieldModel::class.java)
        val intent = ParamsActivity.newIntent(RuntimeEnvironment.getApplication(), null, null, "Assets",
            listOf(field), null, null, null)
        val activity = Robolectric.buildActivity(ParamsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val entryScreen = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsMultiEntryFragment
        val rows = entryScreen.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        val list = rows.findViewHolderForAdapterPosition(2)!!.itemView as android.view.ViewGroup
        assertEquals("Site", (list.getChildAt(0) as android.widget.TextView).text.toString())

        entryScreen.onMessage("A-1")
        ShadowLooper.idleMainLooper()
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        val box = rows.findViewHolderForAdapterPosition(1)!!.itemView
        val checkBox = box.findViewById<android.widget.CheckBox>(R.id.checkBox)!!
        assertEquals("Working", checkBox.text.toString())
        assertFalse(checkBox.isChecked)
        box.performClick()
        assertTrue(checkBox.isChecked)
        entryScreen.binding.submitBar.submitButton.performClick()
        ShadowLooper.idleMainLooper()

        val viewModel = androidx.lifecycle.ViewModelProvider(activity, activity.viewModelFactory)[ParamsViewModel2::class.java]
        val entry = (viewModel.currentParamCopy!!.paramValue as MultiEntryParamValue).getValue()!!.single().paramValue as GroupedParamValue
        assertEquals(listOf<Any?>("A-1", true, null), entry.getValue()!!.map { it?.getValue() })
        assertTrue(entryScreen.binding.reviewBar.reviewButton.isEnabled)
    }
}
