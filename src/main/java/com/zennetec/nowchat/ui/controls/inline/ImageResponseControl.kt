/*
 * Shows an image the user sent, together with a marker for its upload state, as one row of the
 * chat list. bind loads the image by URL and shows the sync-status view only when the state is
 * FAILED. It also sets two tap targets: the image opens a full-size preview, and the status marker
 * asks uiInteractionHandler to refresh the conversation. Unlike the output control, theme styles
 * the views straight away instead of storing the manager, so theme and bind can run in either
 * order.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlImageResponseBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader

/**
 * Control for presenting an image sent by the user together with its sync status.
 *
 * Tapping the image opens a large preview; tapping the sync status requests a refresh of
 * conversation data.
 */
internal class ImageResponseControl(
    private val imageLoader: ImageLoader,
    val uiInteractionHandler: UIInteractionHandler
): InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): ImageResponseViewHolder {
        return ImageResponseViewHolder(inlineControlContainerBinding, composeView)
    }

    internal inner class ImageResponseViewHolder(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView) : InflatedLayoutInlineControlViewHolder(inlineControlContainerBinding, R.layout.inline_control_image_response, composeView) {

        /**
         * Bound to holderView, the view inflated from the image response layout.
         */
        private val binding = InlineControlImageResponseBinding.bind(holderView)

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: ()->Unit) {
            // Other model types leave the row untouched.
            if (model !is ImageResponseClientMessageViewModel) return

            // Clearing the bitmap stops a recycled row from briefly showing another message's
            // image.
            binding.imageView.setImageBitmap(null)
            imageLoader.loadImage(binding.imageView, model.imageUrl,
                placeholder = R.drawable.ic_image_black_128dp
            )

            // The when is exhaustive over the three states. PENDING and COMPLETE use INVISIBLE
            // rather than GONE, so the marker keeps its space and the layout does not shift when a
            // send fails.
            binding.syncStatus.visibility = when (model.syncStatus) {
                ViewModelPresentationState.Collapsed.SyncStatus.FAILED -> View.VISIBLE
                ViewModelPresentationState.Collapsed.SyncStatus.PENDING, ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE -> View.INVISIBLE
            }

            // The preview dialog needs a supportFragmentManager, so the image listener is set only
            // when the context is an AppCompatActivity.
            val activity: AppCompatActivity? = if (itemView.context is AppCompatActivity) itemView.context as AppCompatActivity else null
            if (activity != null) {
                itemView.setOnClickListener {
                    onClick()
                    LargeImagePreviewDialogFragment.create(model.imageUrl, null).show(activity.supportFragmentManager, "image")
                }
            }

            // An INVISIBLE view gets no touch events, so in practice this retry fires only while
            // the FAILED marker is shown.
            binding.syncStatus.setOnClickListener {
                onClick()
                uiInteractionHandler.refreshConversation()
            }
        }

        /**
         * These views are styled directly here, so nothing needs to be kept for later binds.
         */
        override fun theme(themingManager: ThemingManager) {
            themingManager.themeResponseSyncError(binding.syncStatus)
            themingManager.themeBackground(binding.imageView, ThemingManager.Companion.ViewBackgroundTheme.INPUT_BOX)
        }
    }
}
