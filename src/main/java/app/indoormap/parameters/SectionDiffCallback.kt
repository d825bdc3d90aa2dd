/*
 * Tells the section list's differ when two sections are the same item and when their content
 * changed.
 */
package app.indoormap.parameters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

object SectionDiffCallback : DiffUtil.ItemCallback<Section>() {
    override fun areItemsTheSame(
        oldItem: Section,
        newItem: Section,
    ): Boolean {
        // Sections are matched by id, so a changed id counts as a removal plus an insertion.
        return oldItem.id == newItem.id
    }

    /**
     * Content is compared with Section's equals; the suppression silences lint's warning on this
     * == check.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: Section,
        newItem: Section,
    ): Boolean {
        return oldItem == newItem
    }
}
