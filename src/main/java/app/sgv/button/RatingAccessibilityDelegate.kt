/*
 * Describes one rating option of a RatingCell to accessibility services.
 * onInitializeAccessibilityNodeInfo presents the node as a Button, labels it with the cell's
 * description at this delegate's index, and works out whether that option is the selected one. It
 * then passes to one of two helpers, chosen by allowRatingDeselection, which set the click-action
 * label and the selected state.
 */
package app.sgv.button

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import app.servicenow.R
import app.ui.common.R as CommonR
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell

class RatingAccessibilityDelegate(private val selectOneCell: RatingCell, private val index: Int) : AccessibilityDelegateCompat() {
    /**
     * Used when deselection is allowed. A selected option gets the selected state and a click
     * label built from the deselect hint. An unselected option gets a click label built from the
     * select hint.
     */
    private fun addSelectionAction(
        isSelected: Boolean,
        host: AccessibilityNodeInfoCompat,
        context: Context,
        contentDescription: String
    ) {
        if (isSelected) {
            host.stateDescription = context.getString(CommonR.string.state_selected)
        }
        val focusItemLabel = if (isSelected) {
            context.getString(R.string.feedback_deselect_hint)
        } else {
            context.getString(R.string.feedback_select_hint)
        }
        val focusActionStr = java.lang.String.format(
            focusItemLabel,
            contentDescription
        )
        host.addAction(
            AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                focusActionStr
            )
        )
    }

    /**
     * Used when deselection is not allowed. A selected option drops the select click action and
     * its Button class, so it reads only as selected. An unselected option gets the select-hint
     * click action.
     */
    private fun updateDeselectionAction(
        isSelected: Boolean,
        host: AccessibilityNodeInfoCompat,
        context: Context,
        contentDescription: String
    ) {
        val focusItemLabel = context.getString(R.string.feedback_select_hint)
        val focusActionStr = java.lang.String.format(
            focusItemLabel,
            contentDescription
        )
        val action = AccessibilityActionCompat(
            AccessibilityNodeInfoCompat.ACTION_CLICK,
            focusActionStr
        )
        if (isSelected) {
            host.removeAction(action)
            host.className = null
            host.stateDescription = context.getString(CommonR.string.state_selected)
        } else {
            host.addAction(action)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val context: Context = host.context

        info.className = Button::class.java.name
        // Stays empty when the cell has no description list or its entry is null.
        var contentDescription = ""
        if (selectOneCell.contentDescriptions != null) {
            contentDescription = selectOneCell.contentDescriptions?.get(index).orEmpty()
        }
        val itemLabel = context.getString(R.string.feedback_content_description)
        val text = java.lang.String.format(
            itemLabel,
            contentDescription
        )
        info.contentDescription = text
        // The cell's last rating, after toZeroBased(), must equal this delegate's index. For
        // example, the delegate built with index 2 is selected only when that value is 2.
        val isSelected = selectOneCell.lastSelectedRating.toZeroBased() == index
        if (selectOneCell.allowRatingDeselection) {
            addSelectionAction(isSelected, info, context, contentDescription)
        } else {
            updateDeselectionAction(isSelected, info, context, contentDescription)
        }
    }

}
