/*
 * Base for list controls whose single choice opens a time picker. getViewConfig stores the view
 * model and returns a single-select configuration. Selecting any item shows TimeSelectFragment,
 * which receives this control in two roles. Subclasses implement onDateSelected and onTimeSelected
 * to combine the stored date with a picked time. getViewConfig must run before any item is
 * selected, because the picker reads the lateinit viewModel.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.TimeSelectFragment
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration
import java.io.Serializable
import java.util.Date

abstract class DateTimeControl(
    interactionHandler: UIInteractionHandler
) : ListSelectInlineControl(interactionHandler), Serializable {

    /**
     * Reading this before getViewConfig has set it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SelectOptionViewModel

    override fun getViewConfig(viewModel: SelectOptionViewModel): DateTimeSelectionConfig {

        val dateTimeSelectionConfig = DateTimeSelectionConfig(viewModel)
        this.viewModel = viewModel

        return dateTimeSelectionConfig
    }

    /**
     * Starts at 0 ms, the epoch, until a date is chosen; subclasses add a time-of-day offset to
     * it.
     */
    var yearMonthDayDate = Date(0)

    abstract fun onDateSelected(date: Date, context: Context)
    abstract fun onTimeSelected(time: Long)

    /**
     * The view's context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    fun initializeDateTimePickers(view: View) {
        // Time.
        TimeSelectFragment.newInstance(viewModel, this, this)
            .show((view.context as AppCompatActivity).supportFragmentManager, "timePicker")
    }

    /**
     * Single-select configuration that opens the time picker when an item is selected.
     */
    inner class DateTimeSelectionConfig(viewModel: SelectOptionViewModel) : SelectionConfiguration(
        SelectionType.SINGLE,
        viewModel.message,
        viewModel.initialOptions as MutableList<Option<*>>,
        R.layout.inline_control_single_select_item_cell
    ) {
        // Present the time picker when a user has selected a list element
        override fun itemSelected(view: View, item: Option<*>) {
            // The chosen item is ignored; any selection just opens the picker.
            initializeDateTimePickers(view)
        }
    }
}
