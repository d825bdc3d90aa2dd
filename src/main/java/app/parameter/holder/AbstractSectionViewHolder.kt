/*
 * Sealed base for section row holders, each reacting when its section expands or collapses.
 */
package app.parameter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.indoormap.parameters.SectionExpansionListener

sealed class AbstractSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), SectionExpansionListener
