package com.zennetec.mobilesky.ui.params

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * P07 (issue 10, s22): a report's params list opens a text box row's input; the typed value shows on the
 * row and is returned with the others.
 */
@RunWith(RobolectricTestRunner::class)
class ParamsInputTest {

    @After
    fun dropTheSessionHub() {
        app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun RecyclerView.row(position: Int) = apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        .findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aTextBoxRowOpensItsInputAndTheTypedValueComesBackToTheRowAndTheResult() {
        val fields = Gson().fromJson(
            """[{"Id":"comment","Name":"comment","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Comment"}},
               {"Id":"room","Name":"room","Type":"TEXT","Input":{"Type":"TEXT_BOX"},"Visualization":{"Title":"Room"}}]""",
            Array<ParamFieldModel>::class.java).toList()
        val intent = ParamsActivity.newIntent(RuntimeEnvironment.getApplication(), null, null, "Repairs", fields, null, null, null)
        val activity = Robolectric.buildActivity(ParamsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val list = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsFragment
        list.requireView().requireViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        ShadowLooper.idleMainLooper()
        val input = activity.supportFragmentManager.findFragmentByTag("TextInputDialogFragment")!!
        input.requireView().requireViewById<EditText>(R.id.input_field).apply {
            setText("Broken tap")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        ShadowLooper.idleMainLooper()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.paramsContainer) as ParamsFragment
        val row = shown.requireView().requireViewById<RecyclerView>(R.id.recyclerView).row(0)
        assertEquals("Broken tap", row.requireViewById<TextView>(R.id.subtitleView).text.toString())

        shown.requireView().requireViewById<android.view.View>(R.id.submitButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val values = ParamsActivity.getResultParams(shadowOf(activity).resultIntent)
        assertEquals(listOf<Any?>("Broken tap", null), values.map { it.getValue() })
    }
}
