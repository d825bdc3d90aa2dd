/*
 * Builds screen-reader node info for a cell shown as a title view and a value view.
 * useAppiumContentDescription selects one of two modes. In the default mode, the description joins
 * the two views' texts; click is removed when the cell has no valid action, long-click is removed
 * when the value is empty, and a role description is chosen from the action type. In the other
 * mode, the description is the cell's title, or its id, followed by the TextValueCell text.
 */
package app.cells

import android.text.TextUtils
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.resources2.ResourceIds
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.general.Link
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell

class TextValueAccessibilityDelegate(
    private val cell: Cell,
    private val useAppiumContentDescription: Boolean,
    private val titleTextView: TextView,
    private val valueTextView: TextView,
    private val linkManager: LinkManager
) : AccessibilityDelegateCompat() {

    /**
     * True only when the action is a LinkActionModel with a non-null url that the LinkManager
     * recognizes as an instance page URL.
     */
    private fun hasValidLink(): Boolean {
        val actionModel = cell.action
        if (actionModel is LinkActionModel) {
            val linkModel: Link? = actionModel.link
            if (linkModel?.url != null) {
                val urlModel = linkModel.url!!
                return linkManager.isInstancePageUrl(urlModel.fullUrl)
            }
        }
        return false
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        val context = host.context
        super.onInitializeAccessibilityNodeInfo(host, info)
        // This text is used only by the second mode, and only for TextValueCell.
        val text: String = if (cell is TextValueCell) {
            (cell as TextValueCell)
                .getText(context)
                .toString()
        } else {
            ""
        }

        if (!useAppiumContentDescription) {
            // For example, a title "Name" and a value "Ada" give the description "Name Ada".
            info.contentDescription =
                "%s %s".format(titleTextView.text.toString(), valueTextView.text.toString())
            if (!cell.hasValidAction()) {
                // We shouldn't express clickability if the cell has no action.
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
            } else {
                // Role description depends on the action type and, for links, on whether the url is external.
                val accessibilityText = when (cell.action!!.type) {
                    ActionType.EMAIL -> {
                        context.getString(
                            ResourceIds.accessibility_text_hyperlink
                        )
                    }

                    ActionType.PHONE -> {
                        context.getString(
                            ResourceIds.accessibility_text_phone
                        )
                    }

                    ActionType.LINK -> {
                        val hasExternalUrl = hasValidLink()
                        context.getString(
                            if (hasExternalUrl) {
                                ResourceIds.accessibility_text_hyperlink
                            } else {
                                ResourceIds.accessibility_text_hyperlink
                            }
                        )
                    }

                    else -> ""
                }

                info.roleDescription = accessibilityText
            }

            if (valueTextView.text.toString().isEmpty()) {
                // Disable onLongClick actionable in Accessibility TalkBack mode
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK)
                info.isLongClickable = false
            }
        } else {
            // The title is followed by a space; failing that, the id is followed by an underscore.
            // For example, an empty title and id "x" give "x_" plus the text.
            val titleText = if (!TextUtils.isEmpty(cell.title)) {
                cell.title + " "
            } else if (!TextUtils.isEmpty(cell.id)) {
                cell.id + "_"
            } else {
                ""
            }

            /*
             * Update the accessibility ContentDescription to contain title + text
             */if (cell is TextValueCell) {
                info.contentDescription = titleText + text
            }
        }
    }
}
