/*
 * RecyclerView adapter that shows AttachedFile rows and diffs submitted lists with
 * AttachedFileDiffCallback. Each new row binding gets the shared view model and file vault once at
 * inflation, because they are the same for every row. The per-item file is bound later through
 * AttachedFileViewHolder.bind. The ThemeColors provider is passed through unread, so the holder
 * fetches colors on each bind.
 */
package app.attachment2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.AttachedFileItemBinding
import app.injection.app.ParameterViewModel
import app.storage.FileVault
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import theme.ThemeColors

class AttachedFileListAdapter(
    private val fileVault: FileVault,
    private val viewModel: ParameterViewModel,
    private val themeColors: javax.inject.Provider<ThemeColors>
) : ListAdapter<AttachedFile, AttachedFileViewHolder>(AttachedFileDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachedFileViewHolder {
        val binding = AttachedFileItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.viewModel = viewModel
        binding.fileVault = fileVault
        return AttachedFileViewHolder(
            binding,
            themeColors
        )
    }

    override fun onBindViewHolder(
        holder: AttachedFileViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }
}
