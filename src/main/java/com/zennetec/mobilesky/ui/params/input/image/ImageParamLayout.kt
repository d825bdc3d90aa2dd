/*
 * Shows a horizontal row of images for an image parameter and keeps the parameter mediator's value
 * in step with that list. Setting paramID or imageData rebuilds the mediator's ImageParamValue
 * through updateParamValue, and setting imageData also redraws the rows. The inner adapter reads
 * the outer fields at bind time, so each row uses the current file vault, mediator and theme
 * colors. In a row, the end icon opens a preview of the vault file and the start icon reports the
 * image to the mediator. Assign the mediator before paramID and imageData, because updates made
 * while it is null are not replayed later.
 */
package com.zennetec.mobilesky.ui.params.input.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.IconRowBinding2
import app.storage.FileVault
import theme.ThemeColors

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.ui.params.ImageParameterMediator
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue

import timber.log.Timber

import app.auth3.GlideExtensions

/**
 * A layout that shows images using a [androidx.recyclerview.widget.RecyclerView]
 */
internal class ImageParamLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * An ViewHolder class to display an image.
     */
    private class ImageViewHolder internal constructor(private val binding: IconRowBinding2) :
        ViewHolder(binding.root) {
        /**
         * Loads the vault file into the end icon; with a null vault openFile is never called and
         * Glide receives null.
         */
        internal fun bind(data: ImageParamValue.ImageData, fileVault: FileVault?, mediator: ImageParameterMediator?, themeColors: ThemeColors?) {
            // If the vault throws while opening the file, no image is loaded, but the
            // listeners, theme and description are still set.
            val fileKey = try {
                fileVault?.openFile(data.fileKey!!)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            GlideExtensions.glideOf(binding.root.context).load(fileKey).into(binding.endIcon)
            binding.endIcon.setOnClickListener { v -> openPreview(fileVault, data, v) }
            binding.setModel(themeColors)
            binding.rootLayout.contentDescription=(data.uniqueId)
            binding.startIcon.setOnClickListener({notifyItemClicked(mediator,data,it)})
        }

        /**
         * Resolves the vault file and starts the image preview with its absolute path; if the
         * lookup throws, the error is logged and no preview starts, while a null vault passes a
         * null path.
         */
        private fun openPreview(fileVault: FileVault?, data: ImageParamValue.ImageData, v: View) {
            val file = try {
                fileVault?.getFile(data.fileKey!!)
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            PreviewMediaActivity.startForMediaPath(
                v.context,
                file?.absolutePath,
                PreviewMediaActivity.MediaType.IMAGE
            )
        }

        private fun notifyItemClicked(mediator: ImageParameterMediator?, data: ImageParamValue.ImageData, v: View){
            mediator?.onImageClicked(data)
        }
    }

    private inner class ImageAdapter : Adapter<ImageViewHolder>() {
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Positions come from getItemCount, so with a null list no row is ever bound.
            imageData?.let { holder.bind(it[position], fileVault, imageParameterMediator, themeColors) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val v = IconRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(v)
        }

        override fun getItemCount() = imageData?.size ?: 0
    }

    var imageParameterMediator: ImageParameterMediator? = null

    var fileVault: FileVault? = null

    var themeColors: ThemeColors?=null

    var paramID: String? = null
        set(id) {
            field = id
            updateParamValue()
        }

    /**
     * Replaces the images, pushes them into the mediator value and redraws every row; only a
     * non-empty list makes the view visible, while null or empty leaves visibility unchanged.
     */
    var imageData: List<ImageParamValue.ImageData>? = null
        set(data) {
            field = data
            updateParamValue()
            if (data != null && data.size > 0) {
                visibility = VISIBLE
            }
            adapter?.notifyDataSetChanged()
        }

    /**
     * Reuses the mediator's current value when there is one: for example, with two images the
     * existing list is cleared, refilled with those two and the method returns, and an empty list
     * also counts as present. With no mediator the method does nothing.
     */
    private fun updateParamValue() {
        val imageValue = imageParameterMediator?.value
        if (imageValue != null) {
            imageValue.paramId = paramID
            imageValue.imageData.clear()
            // Without images the mediator receives a fresh value below
            if (imageData?.let { imageValue.imageData.addAll(it) } != null) {
                return
            }
        }
        imageParameterMediator?.value = ImageParamValue(paramID)
            .apply { this@ImageParamLayout.imageData?.let { setImagesData(ArrayList(it)) } }
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ImageAdapter()
    }
}
