/*
 * Abstract RecyclerView holder whose subclasses fill their views in a parameterless bind.
 */
package app.search.results

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind()
}
