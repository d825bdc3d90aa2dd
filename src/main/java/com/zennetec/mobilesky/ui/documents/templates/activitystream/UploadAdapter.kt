/*
 * Feeds a RecyclerView with a list of file upload rows and two kinds of section header, Failed and
 * Review, and moves rows between sections as upload events arrive. updateItems rebuilds the list
 * in the order queue, failed, review and records where the Review header sits in
 * reviewHeaderIndex. updateProgress, markUploadComplete, markUploadFailed and removeUpload then
 * change items in place, notify the positions they touch and keep reviewHeaderIndex in step.
 * Completion and failure act in two steps: the status changes at once so the row redraws, and a
 * callback posted to the main looper one second later removes or moves the row, looking it up
 * again by id because the list may have changed in between. UploadItemViewHolder draws each row
 * from the item's status, content type and size, and reports cancel clicks back through the
 * listener, which setListener must supply before rows are created or events arrive.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop as i_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as y
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.rest.UploadAttachmentResponse
import logging.CrashLogger
import app.databinding.FragmentDocumentBinding
import app.databinding.HeaderItemBinding2
import com.bumptech.glide.Glide as ImageLoader
import logging.Logger
import com.tom_roush.pdfbox.pdmodel.PDDocument as PdfDocument
import app.util.PdfPageRenderer
import app.resources2.R
import theme.ColorRes
import theme.ThemeColors
import app.accessibility4.MimeCategory
import app.accessibility4.UploadItem
import app.accessibility4.UploadStatus
import app.accessibility4.Uploadable
import app.ui.ColorUtils2
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.math.pow

/**
 * pdfRenderer is handed to every file row to draw PDF first pages. themeColors is read at bind
 * time, and each colour falls back to a fixed resource colour while the LiveData holds no value.
 */
class UploadAdapter(
    private val pdfRenderer: PdfPageRenderer,
    private val themeColors: LiveData<ThemeColors>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Backing list for every adapter position. It mixes UploadItem rows with FailedHeaderItem and
     * ReviewHeaderItem markers, and getItemViewType tells them apart by class.
     */
    private val items: MutableList<Uploadable> = ArrayList()
    /**
     * Reading this before setListener throws UninitializedPropertyAccessException.
     * onCreateViewHolder reads it for every file row, and updateProgress, markUploadComplete and
     * removeUpload call through it.
     */
    private lateinit var uploadManagerItemAdapterListener: UploadManagerItemAdapterListener
    /**
     * Position of the ReviewHeaderItem in items, or -1 when there is no Review section. Removals
     * above the header lower it by one. scheduleRemoval uses it to place failed rows directly
     * above the Review header.
     */
    private var reviewHeaderIndex = -1
    /**
     * Applied to importantForAccessibility on header texts and row views at every bind. It starts
     * at NO, so these views stay hidden from accessibility services until
     * setImportantForAccessibility changes it, and a change reaches a row the next time that row
     * is bound.
     */
    private var accessibilityMode = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    /**
     * Draws a section title. viewType is the value from getItemViewType: 1 for Failed and 2 for
     * Review.
     */
    class HeaderViewHolder(
        private val binding: HeaderItemBinding2,
        private val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(importantMode: Int) {
            // Any other value leaves the text unchanged. onCreateViewHolder builds this holder
            // only for types 1 and 2.
            when (viewType) {
                1 -> {
                    binding.textHeaderItem.text =
                        binding.root.context.getString(R.string.failed_uploads_header)
                }

                2 -> {
                    binding.textHeaderItem.text =
                        binding.root.context.getString(R.string.review_uploads_header)
                }
            }
            binding.textHeaderItem.importantForAccessibility = importantMode
        }
    }

    /**
     * Each holder keeps the listener it was given at creation, so it uses whichever listener was
     * set when onCreateViewHolder built it.
     */
    class UploadItemViewHolder(
        private val binding: FragmentDocumentBinding,
        private val context: Context,
        private val uploadManagerItemAdapterListener: UploadManagerItemAdapterListener?,
        private val themeColors: LiveData<ThemeColors>,
        private val pdfRenderer: PdfPageRenderer,
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object

        /**
         * Pixel size, truncated to Int, passed to Glide's override for image and video thumbnails.
         * The same value is used for width and height.
         */
        private val thumbnailMaxSize: Int =
            context.resources.getDimension(R.dimen.upload_thumbnail_size).toInt()

        /**
         * The four categories that get their own icon, type label and badge colour. Images and
         * videos are not in this list; they are matched separately by substring on the raw content
         * type.
         */
        private val supportedMimeTypes: List<MimeCategory> = listOf(
            MimeCategory.EXCEL,
            MimeCategory.PDF,
            MimeCategory.POWER_POINT,
            MimeCategory.WORD
        )

        /**
         * The order of steps matters. The label and badge come first, then a quick type icon, then
         * a thumbnail that may replace that icon, then the status views. The close-button rule
         * further down depends on updateStatus having run first.
         */
        fun bind(item: UploadItem, importantMode: Int) {
            binding.viewModel = item
            setTypeLabel(item.contentType)
            val fileName = item.fileName
            // Keeps only the text after the last slash, so "docs/a/report.pdf" shows as
            // "report.pdf". A name with no slash stays whole, because lastIndexOf returns -1 and
            // substring then starts at 0.
            binding.titleText.text = fileName.substring(fileName.lastIndexOf("/") + 1)
            // Cancels any Glide request still pending from the item this recycled view showed
            // before, so a late image cannot overwrite the new icon.
            ImageLoader.with(context).clear(binding.iconImage)
            setIconForType(item.contentType)
            loadThumbnail(item)
            updateStatus(item)
            // A null or zero size shows the unknown-size text. Any other size is turned into a
            // localized size string by Formatter.formatFileSize.
            binding.subtitleText.text =
                if ((item.fileSize ?: 0L) == 0L) context.getString(R.string.file_size_unknown)
                else Formatter.formatFileSize(context, item.fileSize ?: 0L)
            // This runs after updateStatus, so it can only hide a close button shown there.
            // An upload at 95% hides the button, and so does any item with a non-empty error.
            binding.closeButton.isVisible =
                binding.closeButton.isVisible && item.progress <= 90 && item.error.isNullOrEmpty()
            // The status is checked when the click happens, not at bind time. The adapter mutates
            // the same item object, so tapping a row that has since left UPLOADING or WAITING does
            // nothing.
            binding.closeButton.setOnClickListener {
                if (item.status == UploadStatus.UPLOADING || item.status == UploadStatus.WAITING) {
                    uploadManagerItemAdapterListener?.onCancelUpload(
                        item
                    )
                }
            }
            // Applies the adapter-wide accessibility mode on every bind, so a recycled row never
            // keeps the mode it had before.
            binding.iconImage.importantForAccessibility = importantMode
            binding.subtitleText.importantForAccessibility = importantMode
            binding.detailText.importantForAccessibility = importantMode
            binding.actionText.importantForAccessibility = importantMode
            binding.recyclerView.importantForAccessibility = importantMode
            binding.closeButton.importantForAccessibility = importantMode
        }

        /**
         * Uses categoryIcon, so any content type outside the four categories gets the generic file
         * icon. A null drawable leaves the current image in place.
         */
        fun showFallbackIcon(item: UploadItem) {
            val icon = categoryIcon(item.contentType)
            icon?.let {
                binding.iconImage.setImageDrawable(
                    it
                )
            }
        }

        @SuppressLint("SetTextI18n")
        private fun updateStatus(item: UploadItem) {
            binding.closeButton.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.INVISIBLE
            binding.actionText.visibility = View.VISIBLE
            when (item.status) {
                UploadStatus.UPLOADING -> {
                    binding.closeButton.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progressTintList =
                        ColorStateList.valueOf(
                            themeColors.value?.uploadProgressColor ?: context.getColor(ColorRes.upload_progress)
                        )
                    // Values above 100 are shown as 100, so a progress of 104 displays "100%".
                    binding.actionText.text =
                        "${if (item.progress > 100) 100 else item.progress}%"
                    binding.actionText.setTextColor(
                        themeColors.value?.uploadStatusTextColor ?: context.getColor(ColorRes.upload_status_text)
                    )
                    binding.actionText.setTextAppearance(R.style.text_upload_status)
                }

                UploadStatus.WAITING -> {
                    binding.closeButton.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.actionText.text =
                        context.getString(R.string.upload_waiting)
                    binding.actionText.setTextColor(
                        themeColors.value?.uploadStatusTextColor ?: context.getColor(ColorRes.upload_status_text)
                    )
                    binding.actionText.setTextAppearance(R.style.text_upload_status)
                }

                // The bar shows whatever item.progress holds. markUploadComplete sets it to 100
                // before this state, so it appears full, in the success colour.
                UploadStatus.SUCCESS -> {
                    binding.closeButton.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progressTintList =
                        ColorStateList.valueOf(
                            themeColors.value?.uploadSuccessColor ?: context.getColor(ColorRes.upload_success)
                        )
                    binding.actionText.text =
                        context.getString(R.string.upload_success)
                    binding.actionText.setTextColor(
                        themeColors.value?.uploadSuccessColor ?: context.getColor(ColorRes.upload_success)
                    )
                    binding.actionText.setTextAppearance(R.style.text_upload_success)
                }

                UploadStatus.FAILED -> {
                    // An error containing "invalid file type" in any letter case is replaced by
                    // the localized text. Any other error is shown as it is, and a null error
                    // shows empty text.
                    val error =
                        item.error?.let {
                            if (it.lowercase().contains("invalid file type"))
                                context.getString(R.string.upload_invalid_file_type)
                            else item.error
                        } ?: ""
                    binding.closeButton.visibility = View.GONE
                    binding.actionText.text = error
                    binding.actionText.setTextColor(
                        themeColors.value?.uploadErrorColor ?: context.getColor(ColorRes.upload_error)
                    )
                    binding.progressBar.visibility = View.INVISIBLE
                    // The list is visible whenever businessRules is non-null. markUploadFailed
                    // clears the error when rules are present, so such a row shows its rules
                    // instead of a message.
                    binding.recyclerView.visibility =
                        if (item.businessRules != null) View.VISIBLE else View.GONE
                    // A new layout manager and SessionNotificationAdapter are set on every bind,
                    // so a recycled row always lists this item's rules.
                    item.businessRules?.let { rules ->
                        binding.recyclerView.layoutManager =
                            LinearLayoutManager(binding.recyclerView.context)
                        binding.recyclerView.adapter =
                            SessionNotificationAdapter(rules)
                    }
                }

                // A review row shows only its business rules list; the action text is hidden and
                // there is no close button.
                UploadStatus.REVIEW -> {
                    binding.closeButton.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.actionText.visibility = View.GONE
                    item.businessRules?.let { rules ->
                        binding.recyclerView.layoutManager =
                            LinearLayoutManager(binding.recyclerView.context)
                        binding.recyclerView.adapter =
                            SessionNotificationAdapter(rules)
                    }
                    binding.progressBar.visibility = View.INVISIBLE
                }
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun categoryIcon(contentType: String): Drawable? {
            // Maps the content type through MimeCategory.fromMimeType. Anything outside PDF,
            // Excel, PowerPoint and Word gets the generic file icon.
            return when (MimeCategory.fromMimeType(contentType)) {
                MimeCategory.PDF -> context.getDrawable(R.drawable.ic_pdf)
                MimeCategory.EXCEL -> context.getDrawable(R.drawable.ic_excel)
                MimeCategory.POWER_POINT -> context.getDrawable(R.drawable.ic_power_point)
                MimeCategory.WORD -> context.getDrawable(R.drawable.ic_word)
                else -> context.getDrawable(R.drawable.ic_file)
            }
        }

        private fun isSupportedCategory(contentType: String): Boolean {
            val category = MimeCategory.fromMimeType(contentType)
            return category in supportedMimeTypes
        }

        /**
         * Checks are made in order: first the four categories, then the substring "image", then
         * "video". So "image/png" gets the image icon, "video/mp4" gets the video icon, and an
         * unmatched type such as "text/plain" gets the generic file icon.
         */
        private fun resolveIcon(contentType: String): Drawable? {
            return when {
                isSupportedCategory(contentType) -> categoryIcon(contentType)
                contentType.contains("image") ->
                    context.getDrawable(R.drawable.ic_image)

                contentType.contains("video") ->
                    context.getDrawable(R.drawable.ic_video)

                else -> context.getDrawable(R.drawable.ic_file)
            }
        }

        private fun setIconForType(contentType: String) {
            val icon: Drawable? = resolveIcon(contentType)
            icon?.let {
                binding.iconImage.setImageDrawable(it)
            }
        }

        /**
         * Called only for the four supported categories, from loadThumbnail. When fileSize is null
         * it returns before doing anything, so the icon from setIconForType stays.
         */
        private fun loadPreview(item: UploadItem) {
            val category = MimeCategory.fromMimeType(item.contentType)
            // Size in megabytes
            val fileSizeInMb = item.fileSize?.let { fileSizeInByte ->
                val base = 1024.0
                // Divides by 1024 squared. For example, 5,242,880 bytes gives 5.0 and 512,000
                // bytes gives about 0.49.
                fileSizeInByte / base.pow(2)
            } ?: return

            // The 40.0 limit applies to the size in megabytes.
            // Every other file, and every PDF that fails the test, gets the category icon instead
            // of a rendered page.
            if (category == MimeCategory.PDF &&
                fileSizeInMb < 40.0
            ) {
                // Only SecurityException is caught here, such as when the uri can no longer be
                // read. renderPdfPage handles IOException itself.
                try {
                    renderPdfPage(item)
                } catch (e: SecurityException) {
                    Logger.e(e)
                    showFallbackIcon(item)
                }
            } else {
                showFallbackIcon(item)
            }
        }

        /**
         * Opens the uri through the content resolver, loads it with PDFBox and renders page index
         * 0. Both `use` blocks close the document and the stream even when rendering throws. A
         * null uri or a null stream returns early and leaves the current icon.
         */
        private fun renderPdfPage(item: UploadItem) {
            try {
                val displayWidth =
                    context.resources.getDimension(R.dimen.upload_pdf_preview_width).toInt()
                val displayHeight =
                    context.resources.getDimension(R.dimen.upload_pdf_preview_height).toInt()
                val uri = item.uri ?: return
                val inputStream = context.contentResolver.openInputStream(uri) ?: return
                inputStream.use { stream ->
                    PdfDocument.load(stream).use { pdf ->
                        val bitmap = pdfRenderer.renderPage(context, pdf, 0)
                        // The target width and height are fixed dimensions, so a page of any
                        // aspect ratio is stretched to fill the preview box. Filtering is on for
                        // smoother scaling.
                        val finalBitmap = Bitmap.createScaledBitmap(bitmap, displayWidth, displayHeight, true)
                        binding.iconImage.setImageBitmap(finalBitmap)
                    }
                }
            } catch (e: IOException) {
                // An unreadable or corrupt PDF falls back to the plain PDF icon.
                showDefaultIcon()
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun loadThumbnail(item: UploadItem) {
            try {
                if (isSupportedCategory(item.contentType)) {
                    loadPreview(item)
                } else {
                    val icon = resolveIcon(item.contentType)
                    icon?.let {
                        binding.iconImage.setImageDrawable(it)
                    }
                    // Without a uri the resolved icon is set again. A null drawable here clears
                    // the image.
                    if (item.uri == null) {
                        binding.iconImage.setImageDrawable(icon)
                    } else if (item.contentType.contains("image") || item.contentType.contains("video")) {
                        // Glide applies a center crop, then rounds the corners with a 12-pixel
                        // radius, and requests a square image of thumbnailMaxSize on each side.
                        ImageLoader.with(context)
                            .load(item.uri)
                            .placeholder(icon)
                            .transform(i_2(), y(12))
                            .override(thumbnailMaxSize)
                            .into(binding.iconImage)
                    }
                }
            } catch (e: InvocationTargetException) {
                Logger.e(e)
            } catch (e: IOException) {
                Logger.e(e)
            }
        }

        /**
         * Uses the same order as resolveIcon: the four categories, then "image", then the MP4
         * category or "video", then the generic file label. For example, "video/quicktime" gets
         * the video label.
         */
        private fun setTypeLabel(contentType: String) {
            val category = MimeCategory.fromMimeType(contentType)
            binding.detailText.text =
                if (isSupportedCategory(contentType)) when (category) {
                    MimeCategory.PDF -> context.getString(R.string.file_type_pdf)
                    MimeCategory.EXCEL -> context.getString(R.string.file_type_excel)
                    MimeCategory.POWER_POINT -> context.getString(R.string.file_type_power_point)
                    MimeCategory.WORD -> context.getString(R.string.file_type_word)
                    else -> context.getString(R.string.file_type_file)
                } else if (contentType.contains("image")) context.getString(R.string.file_type_image)
                else if (category == MimeCategory.MP4 || contentType.contains("video")) context.getString(
                    R.string.file_type_video
                )
                else context.getString(R.string.file_type_file)

            // The badge background follows the same order of checks, so the label text and badge
            // colour always describe the same kind of file.
            setDetailBackground(contentType)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun setDetailBackground(contentType: String) {
            val category = MimeCategory.fromMimeType(contentType)
            // Starts from the generic file badge and its colour. The branches below replace both
            // for each recognised kind, and unmatched types keep the generic pair.
            var (icon, color) = Pair(
                R.drawable.bg_file_type_file,
                themeColors.value?.fileBadgeColor ?: context.getColor(ColorRes.file_badge)
            )
            if (isSupportedCategory(contentType)) {
                when (category) {
                    MimeCategory.PDF -> {
                        icon = R.drawable.bg_file_type_pdf
                        color =
                            themeColors.value?.pdfBadgeColor ?: context.getColor(ColorRes.pdf_badge)
                    }

                    MimeCategory.EXCEL -> {
                        icon = R.drawable.bg_file_type_excel
                        color =
                            themeColors.value?.excelBadgeColor ?: context.getColor(ColorRes.excel_badge)
                    }

                    MimeCategory.POWER_POINT -> {
                        icon = R.drawable.bg_file_type_power_point
                        color =
                            themeColors.value?.powerPointBadgeColor ?: context.getColor(ColorRes.power_point_badge)
                    }

                    MimeCategory.WORD -> {
                        icon = R.drawable.bg_file_type_word
                        color =
                            themeColors.value?.wordBadgeColor ?: context.getColor(ColorRes.word_badge)
                    }

                    else -> {}
                }
            } else if (contentType.contains("image")) {
                icon = R.drawable.bg_file_type_image
                color =
                    themeColors.value?.imageBadgeColor ?: context.getColor(ColorRes.image_badge)
            } else if (category == MimeCategory.MP4 || contentType.contains("video")) {
                icon = R.drawable.bg_file_type_video
                color =
                    themeColors.value?.videoBadgeColor ?: context.getColor(ColorRes.video_badge)
            }
            // The `!!` assumes every badge drawable resource resolves; a missing one throws here.
            val background = AppCompatResources.getDrawable(context, icon)
            ColorUtils2.tintDrawable(background!!, color)
            binding.detailText.background = background
        }

        /**
         * Reached only from renderPdfPage's IOException handler, so it always shows the PDF icon.
         */
        private fun showDefaultIcon() {
            binding.iconImage.setImageDrawable(
                context.getDrawable(
                    R.drawable.ic_pdf
                )
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns 1 for the Failed header, 2 for the Review header and 0 for everything else.
     * onCreateViewHolder and HeaderViewHolder.bind rely on these same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is FailedHeaderItem) 1
        else if (item is ReviewHeaderItem) 2
        else 0  // Upload item
    }

    /**
     * Type 0 builds a file row, inflated against the parent so it gets that parent's layout
     * params. Any other type builds a header row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = FragmentDocumentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The layout fills a document screen; as a row it is as tall as its texts.
            binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Gives the layout the theme LiveData through its result variable, for its binding
            // expressions.
            binding.result = themeColors
            UploadItemViewHolder(
                binding,
                parent.context,
                uploadManagerItemAdapterListener,
                themeColors,
                pdfRenderer
            )
        } else {
            // The header is inflated with no parent, so it gets default layout params until the
            // RecyclerView attaches it.
            val binding = HeaderItemBinding2.inflate(
                LayoutInflater.from(parent.context), null, false
            )
            binding.themeColors = themeColors
            HeaderViewHolder(binding, viewType)
        }
    }

    /**
     * A WAITING item at position 0 is switched to UPLOADING at 0% while it is bound. This changes
     * the item object itself, not only the view, so the first row shows a progress bar instead of
     * the waiting text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UploadItemViewHolder) {
            val item = items[position] as UploadItem
            if (position == 0 && item.status == UploadStatus.WAITING) {
                item.progress = 0
                item.status = UploadStatus.UPLOADING
            }
            holder.bind(item, accessibilityMode)
        } else if (holder is HeaderViewHolder) {
            holder.bind(accessibilityMode)
        }
    }

    /**
     * Marker row for the Failed section. It carries only a constant id and never matches the
     * UploadItem checks used by the update methods.
     */
    class FailedHeaderItem : Uploadable {
        override val id: String = "FAILED_UPLOAD_HEADER"
    }

    /**
     * Marker row for the Review section. Its position is what reviewHeaderIndex tracks.
     */
    class ReviewHeaderItem : Uploadable {
        override val id: String = "REVIEW_UPLOAD_HEADER"
    }

    /**
     * Scans the list from the start and returns the first position whose id matches, or -1.
     * Callers look up the position again after each change instead of keeping it, because the list
     * shifts.
     */
    fun indexOfUpload(uploadId: String): Int {
        return items.indexOfFirst { it.id == uploadId }
    }

    /**
     * Acts only when the id belongs to an UploadItem whose fileUploadId also equals it; header ids
     * are ignored. A value of 100 or less is stored as it is, so 50 shows "50%". A value above
     * 105, such as 110, stores 100 and reports completion to the listener. Values from 101 to 105
     * only set the status to UPLOADING and redraw the row.
     */
    fun updateProgress(uploadId: String, progress: Int) {
        val type = if (indexOfUpload(uploadId) != -1) items[indexOfUpload(uploadId)] else null
        when (type) {
            is UploadItem -> {
                if (type.fileUploadId == uploadId) {
                    type.status = UploadStatus.UPLOADING
                    if (progress <= 100) {
                        type.progress = progress
                    } else if (progress > 105) {
                        type.progress = 100
                        uploadManagerItemAdapterListener.onUploadComplete(type)
                    }
                    notifyItemChanged(indexOfUpload(uploadId))
                }
            }
        }
    }

    /**
     * Immediately sets progress to 100 and the status to REVIEW when the item has business rules,
     * otherwise SUCCESS, and redraws the row. One second later, a row with rules moves into the
     * Review section and a row without rules is removed.
     */
    fun markUploadComplete(uploadId: String) {
        val type = if (indexOfUpload(uploadId) != -1) items[indexOfUpload(uploadId)] else null
        when (type) {
            is UploadItem -> {
                val item = type
                type.progress = 100
                type.status =
                    if ((type.businessRules?.isNotEmpty() == true)) UploadStatus.REVIEW else UploadStatus.SUCCESS
                notifyItemChanged(indexOfUpload(uploadId))
                if (type.businessRules != null && type.businessRules?.isNotEmpty() == true) {
                    if (item.fileUploadId == uploadId && items.isNotEmpty()) {
                        // The row stays visible in its new state for one second. Inside the
                        // callback the position is looked up again, because other events may have
                        // moved or removed the row.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val index = indexOfUpload(uploadId)
                            item.progress = 0
                            item.status =
                                UploadStatus.REVIEW
                            if (index != -1) {
                                if (items.size == 1) {
                                    // When this is the only row, moveToReviewSection turns the
                                    // list into [ReviewHeader, row] and sets reviewHeaderIndex to
                                    // 0.
                                    moveToReviewSection(index)
                                } else {
                                    // If we have more than one upload
                                    if (items.size > 0) {
                                        // A row already at or below the Review header is left
                                        // where it is.
                                        if (reviewHeaderIndex > -1 && index >= reviewHeaderIndex) return@postDelayed
                                        // Get reference to last item(update item)
                                        val lastPosition = items.size - 1
                                        // The tail is read before the removal. If it is an
                                        // UploadItem not in REVIEW, there is no Review section at
                                        // the end yet. For example, moving a from [a,
                                        // b(UPLOADING)] gives [b], then [b, RH] with
                                        // reviewHeaderIndex 1, then [b, RH, a].
                                        val lastItemBeforeMoving = items[lastPosition]

                                        // Move item
                                        val uploadItem = items.removeAt(index)
                                        if (uploadItem is UploadItem) uploadItem.status =
                                            UploadStatus.REVIEW
                                        notifyItemRemoved(index)

                                        // If last item's status is not 'Review'
                                        // then we need to add 'Review' header
                                        if (lastItemBeforeMoving is UploadItem &&
                                            lastItemBeforeMoving.status != UploadStatus.REVIEW
                                        ) {

                                            items.add(
                                                ReviewHeaderItem()
                                            )
                                            notifyItemInserted(items.size - 1)

                                            // Set index
                                            reviewHeaderIndex = items.size - 1
                                        } else {
                                            // Otherwise the list already ends in the Review
                                            // section, and removing a row from above the header
                                            // moves the header up by one.
                                            reviewHeaderIndex--
                                        }

                                        // Add the item
                                        items.add(uploadItem)
                                        notifyItemInserted(lastPosition)
                                    }
                                }
                            }
                        }, 1000)
                    }
                } else {
                    // A row without rules is removed after one second. A removal above the Review
                    // header lowers reviewHeaderIndex, and an empty list is reported to the
                    // listener.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val index = indexOfUpload(uploadId)
                        if (index != -1 && items.size > index) {
                            items.removeAt(index)
                            notifyItemRemoved(index)
                            if (index < reviewHeaderIndex) reviewHeaderIndex--
                            if (items.isEmpty()) uploadManagerItemAdapterListener.onQueueEmpty()
                        }
                    }, 1000)
                }
            }
        }
    }

    /**
     * Used only when the failing row is the list's single item. Removing it leaves [], then the
     * header is added and the row appended, giving [FailedHeader, row].
     */
    private fun moveToFailedSection(index: Int) {
        // Position of the last item before moving
        val lastPosition = items.size - 1

        // Move item
        val uploadItem = items.removeAt(index)
        notifyItemRemoved(index)

        // Add 'Failed' header
        items.add(
            FailedHeaderItem()
        )
        notifyItemInserted(items.size - 1)

        // Set index
        reviewHeaderIndex = items.size - 1

        // Add the item
        items.add(uploadItem)
        notifyItemInserted(lastPosition)
    }

    /**
     * Used only when the completing row is the list's single item. The result is [ReviewHeader,
     * row], with reviewHeaderIndex set to 0.
     */
    private fun moveToReviewSection(index: Int) {
        // Position of the last item before moving
        val lastPosition = items.size - 1

        // Move item
        val uploadItem = items.removeAt(index)
        notifyItemRemoved(index)

        // Add 'Review' header
        items.add(
            ReviewHeaderItem()
        )
        notifyItemInserted(items.size - 1)

        // Set index
        reviewHeaderIndex = items.size - 1

        // Add the item
        items.add(uploadItem)
        notifyItemInserted(lastPosition)
    }

    /**
     * Acts only when the id matches an UploadItem's fileUploadId. Sets the status to FAILED at 0%.
     * When the item has business rules the error is cleared so the row lists the rules; otherwise
     * the message is taken from errorMessage. The row is then redrawn and handed to
     * scheduleRemoval to be moved.
     */
    fun markUploadFailed(uploadId: String, errorMessage: String, defaultError: String) {
        val type = if (indexOfUpload(uploadId) != -1) items[indexOfUpload(uploadId)] else null
        when (type) {
            is UploadItem -> {
                if (type.fileUploadId == uploadId) {
                    type.status = UploadStatus.FAILED
                    type.progress = 0
                    if (type.businessRules != null && type.businessRules?.isNotEmpty() == true) {
                        type.error = null
                    } else {
                        type.error = parseErrorMessage(errorMessage, defaultError)
                    }
                    notifyItemChanged(indexOfUpload(uploadId))
                    scheduleRemoval(uploadId)
                }
            }
        }
    }

    /**
     * Despite its name, this moves the failed row into the Failed section one second later rather
     * than dropping it. A single row goes through moveToFailedSection. With a Review header
     * present, the row lands just above that header. With no Review header, it is appended at the
     * end.
     */
    private fun scheduleRemoval(uploadId: String) {
        if (items.isNotEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                val index = indexOfUpload(uploadId)
                if (index == -1) return@postDelayed

                if (items.size == 1) {
                    moveToFailedSection(index)
                } else {
                    // If we have more than one upload
                    if (reviewHeaderIndex != -1) {
                        // This case covers exactly one row above the Review header. For example,
                        // [x, RH, r] with x failing becomes [RH, r], then [FH, x, RH, r], and
                        // reviewHeaderIndex goes from 1 to 2.
                        if (reviewHeaderIndex == 1) {
                            val uploadItem = items.removeAt(index)
                            notifyItemRemoved(index)

                            // Add 'Failed' header item before this item
                            items.add(0, FailedHeaderItem())

                            // Insert at correct position
                            items.add(1, uploadItem)
                            notifyItemRangeInserted(0, 2)
                            reviewHeaderIndex++
                        } else {
                            // Get reference to last item
                            val lastItemBefore = items[reviewHeaderIndex - 1]

                            // Move item to correct position
                            val uploadItem = items.removeAt(index)
                            notifyItemRemoved(index)

                            // If last item's status is not 'Failed'
                            // then we need to add 'Failed' header
                            if (lastItemBefore is UploadItem && lastItemBefore.status != UploadStatus.FAILED) {
                                // Add 'Failed' header
                                items.add(
                                    reviewHeaderIndex - 1,
                                    FailedHeaderItem()
                                )

                                // Insert at correct position
                                items.add(reviewHeaderIndex, uploadItem)
                                notifyItemRangeInserted(reviewHeaderIndex - 1, 2)

                                // Increase index because of added 'Failed' header item
                                reviewHeaderIndex++
                            } else {
                                // Insert at correct position
                                items.add(reviewHeaderIndex - 1, uploadItem)
                                notifyItemRangeInserted(reviewHeaderIndex - 1, 1)
                            }
                        }
                    } else {
                        // Get reference to last item(update item)
                        val lastPosition = items.size - 1
                        // With no Review section, the current tail decides whether a Failed header
                        // is needed. For example, [q1, q2] with q1 failing becomes [q2, FH, q1].
                        val lastItemBeforeMoving = items[lastPosition]

                        // Move item
                        val uploadItem = items.removeAt(index)
                        notifyItemRemoved(index)

                        // If last item's status is not 'Fail'
                        // then we need to add 'Failed' header
                        if (lastItemBeforeMoving is UploadItem &&
                            lastItemBeforeMoving.status != UploadStatus.FAILED
                        ) {
                            items.add(
                                FailedHeaderItem()
                            )
                            notifyItemInserted(items.size - 1)
                        }

                        // Add the item
                        items.add(uploadItem)
                        notifyItemInserted(lastPosition)
                    }
                }
            }, 1000)
        }
    }

    /**
     * Treats errorMessage as a JSON upload response and returns its errorMessage field, or
     * defaultError when that field is empty. Text that fails to parse with JsonSyntaxException is
     * logged and returned unchanged; other exceptions propagate.
     */
    private fun parseErrorMessage(errorMessage: String, defaultError: String): String {
        return try {
            val response = UploadAttachmentResponse.fromJson(errorMessage)
            val error = response.errorMessage
            if (error.isEmpty()) defaultError else error
        } catch (e: JsonSyntaxException) {
            CrashLogger.logException(
                e,
                "handleAlertMessages: Unable to parse attachment api response."
            )
            errorMessage
        }
    }

    /**
     * An unknown id is ignored. onQueueEmpty fires as soon as the last row goes.
     */
    fun removeUpload(uploadId: String) {
        val index = indexOfUpload(uploadId)
        if (index != -1) {
            this.items.removeAt(index)
            notifyItemRemoved(index)
            if (this.items.isEmpty()) uploadManagerItemAdapterListener.onQueueEmpty()
            // A removal above the Review header moves its recorded position up by one.
            if (reviewHeaderIndex != -1 && index < reviewHeaderIndex) reviewHeaderIndex--
        }
    }

    /**
     * Replaces the whole list and redraws every row with notifyDataSetChanged. A header is added
     * only for a non-empty list. The item objects are shared with the caller, so the status and
     * progress changes made by the other methods show through to it.
     */
    fun updateItems(
        uploadQueue: List<UploadItem>,
        failedFilesList: List<UploadItem>,
        reviewFilesList: List<UploadItem>
    ) {
        // The resulting order is queue, then the Failed header and failed items, then the Review
        // header and review items. For example, 2 queued, 1 failed and 1 review give [q, q, FH, f,
        // RH, r] with reviewHeaderIndex 4. When there are no review files, reviewHeaderIndex is
        // -1.
        val newItems: MutableList<Uploadable> = mutableListOf()
        reviewHeaderIndex = -1
        newItems.addAll(uploadQueue)
        if (failedFilesList.isNotEmpty()) {
            newItems.add(FailedHeaderItem())
            newItems.addAll(failedFilesList)
        }
        if (reviewFilesList.isNotEmpty()) {
            newItems.add(ReviewHeaderItem())
            reviewHeaderIndex = newItems.lastIndex
            newItems.addAll(reviewFilesList)
        }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Stores the mode used by every later bind; rows already on screen keep their old mode until
     * they are bound again.
     */
    fun setImportantForAccessibility(mode: Int) {
        Logger.d("#setImportantForAccessibility = $accessibilityMode")
        accessibilityMode = mode
    }

    /**
     * Must be called before the first row is created or any upload event arrives. File rows keep
     * the listener they were built with, while the adapter's own methods read this field on every
     * call.
     */
    fun setListener(listener: UploadManagerItemAdapterListener) {
        this.uploadManagerItemAdapterListener = listener
    }

    /**
     * onCancelUpload comes from the close button of an UPLOADING or WAITING row. onUploadComplete
     * comes from updateProgress when a value passes 105. onQueueEmpty comes after a removal leaves
     * the list empty.
     */
    interface UploadManagerItemAdapterListener {
        fun onQueueEmpty()
        fun onCancelUpload(item: UploadItem)
        fun onUploadComplete(item: UploadItem)
    }
}
