package sgv.viewholder

import android.widget.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

/**
 * Data class holder for swipe overflow action bar TextView
 */
data class SwipeTextView(val textView: TextView, var visibility: Int, val color: Int, val actionModel: ActionButtonModel?,
                         val overflow: List<ActionButtonModel>?)
