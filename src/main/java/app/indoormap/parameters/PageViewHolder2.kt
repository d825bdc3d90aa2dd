/*
 * Common holder type for page rows; reset does nothing unless overridden.
 */
package app.indoormap.parameters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class PageViewHolder2(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    open fun reset() {}
}
