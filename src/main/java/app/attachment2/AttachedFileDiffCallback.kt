/*
 * DiffUtil callback for attachment lists. Records with the same fileKey count as the same item,
 * and a row is rebound only when equals reports that the two records differ.
 */
package app.attachment2

import androidx.recyclerview.widget.DiffUtil
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile

object AttachedFileDiffCallback : DiffUtil.ItemCallback<AttachedFile>() {
    override fun areItemsTheSame(
        oldItem: AttachedFile,
        newItem: AttachedFile
    ): Boolean {
        return oldItem.fileKey == newItem.fileKey
    }

    override fun areContentsTheSame(
        oldItem: AttachedFile,
        newItem: AttachedFile
    ): Boolean {
        return oldItem == newItem
    }

}
