/*
 * Extends ButtonCellView to show a bordered button that reports taps to a listener, passing itself
 * and an empty action list. bindActionButton lets the parent bind first and then forces the border
 * on. setOnButtonClickListener checks isButtonEnabled() at the moment it is called. A button that
 * is disabled then gets no click handler from this class.
 */
package app.sgv.button

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import javax.inject.Provider as a
import theme.ThemeColors

class ButtonSgvView(
    context: Context,
    sgvModel: ButtonSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColors: a<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean
) : ButtonCellView(
    context,
    sgvModel,
    parentLayoutParams,
    parentOrientation,
    selectedTextColor,
    selectedBackgroundColor,
    parentKey,
    serverPropertiesRepo,
    themeColors,
    showDateTimeInUTCEnabled,
    showDateTimeSeconds,
    showTimeIn24HourFormat
) {

    private fun onButtonClicked(listener: OnSGVIewClickListener<ButtonCellView>?, view: View) {
        // The clicked view is not used. The listener always receives this button and an empty list
        // of actions, so no action model travels with the tap.
        listener?.onItemClicked(this, emptyList())
    }

    override fun bindActionButton(cells: Map<String, Cell>?, actionLists: List<ActionButtonModel>?) {
        super.bindActionButton(cells, actionLists)
        // Runs after the parent binding, so the border stays on whatever the parent's binding set.
        setShowBorder(true)
    }

    override fun setOnButtonClickListener(listener: OnSGVIewClickListener<ButtonCellView>?) {
        // The check happens only once, when the listener is set. If the button is enabled later,
        // no handler is added unless this method is called again.
        if (isButtonEnabled()) {
            this.view.setOnClickListener { view: View ->
                this.onButtonClicked(listener, view)
            }
        }
    }
}
