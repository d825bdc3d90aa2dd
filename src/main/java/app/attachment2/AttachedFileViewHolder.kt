/*
 * Holds one inflated attachment row. On each bind it sets the row's file, flushes pending bindings
 * at once so the views are updated before RecyclerView lays them out, and assigns the current
 * ThemeColors from the provider.
 */
package app.attachment2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AttachedFileItemBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import theme.ThemeColors

class AttachedFileViewHolder(
    private val binding: AttachedFileItemBinding,
    private val themeColors: javax.inject.Provider<ThemeColors>
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachedFile: AttachedFile) {
        binding.item = attachedFile
        binding.executePendingBindings()
        binding.themeColors = themeColors.get()
    }
}
