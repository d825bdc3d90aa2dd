/*
 * Shows an image that was produced for the user as one row of the chat list. configure builds the
 * view holder. theme must run before bind, because bind reads the lateinit themingManager to style
 * the image background. bind loads the image by URL with a placeholder and, when the row's context
 * is an AppCompatActivity, makes a tap open a full-size preview dialog.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlImageOutputBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.ImageOutputViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader

/**
 * Control for presenting an output image. Tapping the image opens a large preview of it.
 */
internal class ImageOutputControl(private val imageLoader: ImageLoader): InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): ImageOutputViewHolder {
        return ImageOutputViewHolder(inlineControlContainerBinding, composeView)
    }

    internal inner class ImageOutputViewHolder(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView) : InflatedLayoutInlineControlViewHolder(inlineControlContainerBinding, R.layout.inline_control_image_output, composeView) {

        /**
         * Bound to holderView, the view inflated from the image output layout.
         */
        val binding = InlineControlImageOutputBinding.bind(holderView)
        /**
         * If bind reads this before theme has set it, Kotlin throws
         * UninitializedPropertyAccessException.
         */
        lateinit var themingManager: ThemingManager

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: ()->Unit) {
            // Other model types leave the row untouched.
            if (model !is ImageOutputViewModel) return

            // Clearing the bitmap stops a recycled row from showing its previous image while the
            // new one loads.
            binding.imageView.setImageBitmap(null)
            themingManager.themeBackground(binding.imageView, ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
            imageLoader.loadImage(binding.imageView, model.imageUrl,
                placeholder = R.drawable.ic_image_black_128dp
            )

            // The preview dialog needs a supportFragmentManager, so the tap listener is set only
            // when the context is an AppCompatActivity.
            val activity: AppCompatActivity? = if (itemView.context is AppCompatActivity) itemView.context as AppCompatActivity else null
            if (activity != null) {
                itemView.setOnClickListener {
                    // onClick runs before the dialog is shown.
                    onClick()
                    LargeImagePreviewDialogFragment.create(model.imageUrl, null).show(activity.supportFragmentManager, "image")
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
