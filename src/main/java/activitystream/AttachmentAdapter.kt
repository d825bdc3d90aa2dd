/*
 * Shows a list of attachment models as rows, each inflated from a download-file layout and filled
 * in by its view holder. setAttachments replaces the backing list, and getItemCount and
 * onBindViewHolder read it by position. Each bind passes the theme colour value held at that
 * moment, so a row picks up later theme changes only when it is bound again.
 */
package activitystream

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.MimeCategory
import app.databinding.DownloadFileBinding
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import theme.ThemeColors

class AttachmentAdapter(
    private val context: Context,
    private val themeColors: LiveData<ThemeColors>
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Owned by the adapter; setAttachments copies entries into it rather than keeping the caller's
     * list.
     */
    private var attachments: MutableList<AttachmentActivityModel> = ArrayList()

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(attachments[position], themeColors)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = DownloadFileBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return AttachmentViewHolder(binding)
    }

    /**
     * A null argument leaves the list empty, the same as passing an empty list.
     */
    fun setAttachments(attachments: List<AttachmentActivityModel>?) {
        this.attachments.clear()

        if (attachments != null) {
            this.attachments.addAll(attachments)
        }
    }

    override fun getItemCount(): Int = attachments.size

    class AttachmentViewHolder(private val binding: DownloadFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AttachmentActivityModel, themeColors: LiveData<ThemeColors>) {
            binding.downloadFileView.bind(
                item.url,
                item.fileName,
                item.fileSize,
                item.contentType,
                themeColors.value
            )

            // Joins the file name, the category derived from the content type and the formatted
            // size with single spaces, so a screen reader announces all three.
            binding.downloadFileView.contentDescription =
                item.fileName + " " + MimeCategory.fromMimeType(item.contentType) +
                    " " + DownloadFileView.formatFileSize(item.fileSize)
        }
    }
}
