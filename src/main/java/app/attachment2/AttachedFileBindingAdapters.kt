/*
 * Data-binding adapters that turn a list of AttachedFile records into attachment icons,
 * thumbnails, labels and click handlers. The icon and text adapters branch on list size: one file
 * gets per-file treatment, several get a shared icon or a count, and an empty or null list leaves
 * the view unchanged. Single files go through bindFileIcon, which either picks a static type icon
 * or, for JPEG and MP4, loads a rounded Glide thumbnail from the FileVault and wires a tap that
 * opens PreviewMediaActivity. Failures to reach the file are logged with Timber and replaced by a
 * fallback icon with no click action.
 */
package app.attachment2

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.databinding.BindingAdapter
import app.accessibility4.MimeCategory
import app.auth3.GlideExtensions.glideOf
import app.dialogs2.formatByteSize
import app.injection.app.ParameterViewModel
import app.resources2.R
import app.storage.FileVault
import com.bumptech.glide.load.resource.bitmap.CenterCrop as i_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as y
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import java.io.FileNotFoundException
import theme.ThemeColors

object AttachedFileBindingAdapters {

    /**
     * Data binding calls this only when both attributes are set, since requireAll defaults to
     * true. One file gets its type icon and the view-attachment description; several files get the
     * multiple-file icon and lose any click; none or a null list changes nothing.
     */
    @BindingAdapter("fileList", "fileVault")
    @JvmStatic
    fun bindFileList(
        imageView: AppCompatImageView,
        attachedFiles: List<AttachedFile>?,
        fileVault: FileVault
    ) {
        val count = attachedFiles?.size ?: 0
        when {
            count == 1 -> {
                // count == 1 already guarantees an element, so firstOrNull only satisfies the
                // nullable list type.
                attachedFiles?.firstOrNull()?.let { file ->
                    bindFileIcon(file, fileVault, imageView)
                    imageView.contentDescription = imageView.context.getString(R.string.accessibility_view_attachment)
                }
            }

            count > 1 -> {
                imageView.setImageResource(R.drawable.ic_attachment_file_multiple_24dp)
                imageView.setOnClickListener(null)
            }
        }
    }

    /**
     * A null contentType gives a null category, which lands in the else branch. The static-icon
     * branches clear the listener so a tap handler set by an earlier binding of the same view does
     * not survive.
     */
    private fun bindFileIcon(
        attachedFile: AttachedFile,
        fileVault: FileVault,
        imageView: AppCompatImageView
    ) {
        val mimeCategory = attachedFile.contentType?.let { MimeCategory.fromMimeType(it) }
        when (mimeCategory) {
            MimeCategory.WORD -> {
                imageView.setImageResource(R.drawable.ic_file_word)
                imageView.setOnClickListener(null)
            }

            MimeCategory.POWER_POINT -> {
                imageView.setImageResource(R.drawable.ic_file_powerpoint)
                imageView.setOnClickListener(null)
            }

            MimeCategory.EXCEL -> {
                imageView.setImageResource(R.drawable.ic_file_excel)
                imageView.setOnClickListener(null)
            }

            MimeCategory.PDF -> {
                imageView.setImageResource(R.drawable.ic_file_pdf)
                imageView.setOnClickListener(null)
            }

            // Only these two categories load real thumbnails; any category not listed here gets
            // the unknown icon.
            MimeCategory.JPEG -> {
                loadImage(attachedFile.fileKey, fileVault, imageView)
            }

            MimeCategory.MP4 -> {
                loadVideo(attachedFile.fileKey, fileVault, imageView)
            }

            else -> showUnknownIcon(imageView)
        }
    }

    private fun showUnknownIcon(imageView: AppCompatImageView) {
        imageView.setImageResource(R.drawable.ic_file_unknown)
        imageView.setOnClickListener(null)
    }

    /**
     * One file shows its fileKey as the label; several show attached_multiple_file_count filled
     * with the count as text, e.g. 3 files pass "3". An empty or null list leaves the text
     * untouched.
     */
    @BindingAdapter("fileAttachedText")
    @JvmStatic
    fun bindFileAttachedText(textView: TextView, attachedFiles: List<AttachedFile>?) {
        val count = attachedFiles?.size ?: 0
        when {
            count == 1 -> {
                textView.setText(attachedFiles?.firstOrNull()?.fileKey)
            }

            count > 1 -> {
                textView.setText(
                    textView.context.getString(
                        R.string.attached_multiple_file_count,
                        count.toString()
                    )
                )
            }
        }
    }

    @BindingAdapter("fileSizeText")
    @JvmStatic
    fun bindFileSizeText(textView: TextView, fileSizeText: List<AttachedFile>?) {
        // A null list counts as 0, and so does an empty one. For example, files of 1024 and 2048
        // bytes give 3072, which formatByteSize turns into the label.
        val total = fileSizeText?.sumOf { it.fileSize } ?: 0L
        textView.setText(total.formatByteSize())
    }

    @BindingAdapter("modalFileSizeText")
    @JvmStatic
    fun bindModalFileSizeText(textView: TextView, fileSizeText: Long) {
        textView.setText(fileSizeText.formatByteSize())
    }

    /**
     * One file shows a tinted pin icon. Tapping it records attachItemName on the view model and
     * then passes the file to attachFile. Several files show a differently tinted multi-location
     * icon with no tap action. The click lambda reads the list captured at bind time.
     */
    @BindingAdapter("parameterViewModel", "fileList", "attachItemName", "themeColors")
    @JvmStatic
    fun bindParameterViewModel(
        imageView: AppCompatImageView,
        parameterViewModel: ParameterViewModel,
        attachedFiles: List<AttachedFile>?,
        attachItemName: String,
        themeColors: ThemeColors
    ) {
        val count = attachedFiles?.size ?: 0
        when {
            count == 1 -> {
                imageView.setImageResource(R.drawable.ic_baseline_pin_drop_24px)
                imageView.imageTintList = ColorStateList.valueOf(themeColors.attachmentIconColor)
                imageView.setOnClickListener {
                    attachedFiles?.firstOrNull()?.let { attachedFile ->
                        parameterViewModel.setAttachItemName(attachItemName)
                        parameterViewModel.attachFile(attachedFile)
                    }
                }
                imageView.contentDescription = imageView.context.getString(R.string.accessibility_edit_attachment)
            }

            count > 1 -> {
                imageView.setImageResource(R.drawable.ic_multiple_map_location_24dp)
                imageView.imageTintList = ColorStateList.valueOf(themeColors.multipleAttachmentIconColor)
                imageView.setOnClickListener(null)
            }
        }
    }

    @BindingAdapter("parameterViewModel", "fileList", "input")
    @JvmStatic
    fun bindInputClick(
        constraintLayout: ConstraintLayout,
        parameterViewModel: ParameterViewModel,
        attachedFiles: List<AttachedFile>?,
        input: Input
    ) {
        // Only lists with more than one file make the row open the attachment modal. Null, empty
        // and single-file lists clear the row's listener.
        if (attachedFiles != null && attachedFiles.size > 1) {
            constraintLayout.setOnClickListener {
                parameterViewModel.setAttachItemName(input.name)
                parameterViewModel.showAttachmentModal()
            }
        } else {
            constraintLayout.setOnClickListener(null)
        }
    }

    /**
     * This is the modal variant, with its own attribute names. It reuses bindFileIcon but sets no
     * content description.
     */
    @BindingAdapter("modalAttachedFile", "modalFileVault")
    @JvmStatic
    fun bindImage(
        imageView: AppCompatImageView,
        attachedFile: AttachedFile,
        fileVault: FileVault
    ) {
        bindFileIcon(attachedFile, fileVault, imageView)
    }


    /**
     * Shows ic_file_video until the frame loads, then center-crops and rounds the corners with a
     * 12 px radius. The square size comes from attachment_thumbnail_size, read in pixels and
     * truncated by toInt. The tap listener is attached only if getFile and the Glide setup do not
     * throw.
     */
    private fun loadVideo(
        fileKey: String,
        fileVault: FileVault,
        attachedFileImage: AppCompatImageView
    ) {
        try {
            val imageSize = attachedFileImage.context.resources.getDimension(R.dimen.attachment_thumbnail_size).toInt()
            val file = fileVault.getFile(fileKey)
            glideOf(attachedFileImage.context)
                .load(file.toUri())
                .placeholder(R.drawable.ic_file_video)
                .transform(i_2(), y(12))
                .override(imageSize)
                .into(attachedFileImage)
            attachedFileImage.setOnClickListener { clickedView ->
                openVideoPreview(fileVault, fileKey, attachedFileImage, clickedView)
            }
        } catch (e: FileNotFoundException) {
            // A missing file, or an IllegalArgumentException from the lookup or Glide, leaves the
            // plain video icon with no click action.
            timber.log.Timber.e(e)
            showVideoFallbackIcon(attachedFileImage)
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.e(e)
            showVideoFallbackIcon(attachedFileImage)
        }
    }

    /**
     * The file is looked up again at tap time, so if it has disappeared since binding, the
     * FileNotFoundException is only logged and nothing opens.
     */
    private fun openVideoPreview(
        fileVault: FileVault,
        fileKey: String,
        imageView: AppCompatImageView,
        clickedView: View
    ) {
        try {
            val file = fileVault.getFile(fileKey)
            PreviewMediaActivity.startForMediaPath(
                imageView.context,
                file.absolutePath,
                PreviewMediaActivity.MediaType.VIDEO
            )
        } catch (e: FileNotFoundException) {
            timber.log.Timber.e(e)
        }
    }

    private fun showVideoFallbackIcon(attachedFileImage: AppCompatImageView) {
        attachedFileImage.setImageResource(R.drawable.ic_file_video)
        attachedFileImage.setOnClickListener(null)
    }

    /**
     * This follows the same pipeline as loadVideo, except Glide is given an input stream from
     * openFile instead of a file URI. The placeholder and fallback here are ic_file_image.
     */
    private fun loadImage(
        fileKey: String,
        fileVault: FileVault,
        attachedFileImage: AppCompatImageView
    ) {
        try {
            val imageSize = attachedFileImage.context.resources.getDimension(R.dimen.attachment_thumbnail_size).toInt()
            val attachedFileInputStream = fileVault.openFile(fileKey)
            glideOf(attachedFileImage.context)
                .loadObject(attachedFileInputStream)
                .placeholder(R.drawable.ic_file_image)
                .transform(i_2(), y(12))
                .override(imageSize)
                .into(attachedFileImage)
            attachedFileImage.setOnClickListener { clickedView ->
                openImagePreview(fileVault, fileKey, attachedFileImage, clickedView)
            }
        } catch (e: FileNotFoundException) {
            timber.log.Timber.e(e)
            showDefaultIcon(attachedFileImage)
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.e(e)
            showDefaultIcon(attachedFileImage)
        }
    }

    /**
     * Mirrors openVideoPreview, but with MediaType.IMAGE.
     */
    private fun openImagePreview(
        fileVault: FileVault,
        fileKey: String,
        imageView: AppCompatImageView,
        clickedView: View
    ) {
        try {
            val file = fileVault.getFile(fileKey)
            PreviewMediaActivity.startForMediaPath(
                imageView.context,
                file.absolutePath,
                PreviewMediaActivity.MediaType.IMAGE
            )
        } catch (e: FileNotFoundException) {
            timber.log.Timber.e(e)
        }
    }

    private fun showDefaultIcon(attachedFileImage: AppCompatImageView) {
        attachedFileImage.setImageResource(R.drawable.ic_file_image)
        attachedFileImage.setOnClickListener(null)
    }
}
