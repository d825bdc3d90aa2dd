/*
 * Base holder for inline chat controls kept in a container view. bind makes the container
 * clickable and, when a long-click menu manager and a model are both present, sends clicks and
 * long clicks to that manager. The animate methods scale the container in and out around a pivot
 * on its bottom edge. Subclasses supply theming.
 */
package com.zennetec.nowchat.ui

import android.view.ViewPropertyAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel

abstract class InlineControlViewHolder(
    val containerBinding: InlineControlContainerBinding,
    val composeView: ComposeView,
    private val animationGrowFrom: GrowFrom = GrowFrom.Start,
    private val longClickMenuManager: LongClickMenuManager? = null
) : RecyclerView.ViewHolder(containerBinding.root) {

    init {
        // Compose content is kept until the view tree's lifecycle is destroyed, not only until
        // RecyclerView detaches the view during scrolling.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * This is read when an animation is set up, so it uses the current width. With a width of 300,
     * Center gives 150 and End gives 300. Before layout the width is 0, so every option gives 0.
     */
    private val pivot
        get() = when (animationGrowFrom) {
            GrowFrom.Start -> 0f
            GrowFrom.Center -> itemView.width.toFloat() / 2
            GrowFrom.End -> itemView.width.toFloat()
        }

    open fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
        containerBinding.inlineControlContainer.isLongClickable = true
        containerBinding.inlineControlContainer.isClickable = true
        containerBinding.inlineControlContainer.isFocusable = true


        // A null model installs no listeners, so any listeners from an earlier bind stay in place.
        model?.let {
            if (longClickMenuManager != null) {
                containerBinding.inlineControlContainer.setOnLongClickListener {
                    longClickMenuManager.onLongClicked(it.context, model)
                    true
                }

                containerBinding.inlineControlContainer.setOnClickListener {
                    longClickMenuManager.onClicked(it.context, model)
                }
            }
        }
    }

    open fun prepareAnimateIn() = with(containerBinding.inlineControlContainer) {
        scaleX = 0f
        scaleY = 0f
        pivotX = pivot
        pivotY = height.toFloat()
        alpha = 1f
    }

    /**
     * The qualified call goes through the holder, so a subclass that overrides prepareAnimateIn
     * changes the starting state used here.
     */
    open fun animateIn(): ViewPropertyAnimator? = with (containerBinding.inlineControlContainer) {
        this@InlineControlViewHolder.prepareAnimateIn()
        animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
    }

    /**
     * Only the scale shrinks and alpha stays 1. animateEnd restores scale and alpha so a recycled
     * holder is not left collapsed.
     */
    open fun animateOut(): ViewPropertyAnimator? = with(containerBinding.inlineControlContainer) {
        scaleX = 1f
        scaleY = 1f
        pivotX = pivot
        pivotY = height.toFloat()
        alpha = 1f

        animate()
            .scaleX(0f)
            .scaleY(0f)
    }

    open fun animateEnd() = with(containerBinding.inlineControlContainer) {
       scaleX = 1f
       scaleY = 1f
       alpha = 1f
       itemView.alpha = 1f
   }

    abstract fun theme(themingManager: ThemingManager)

    enum class GrowFrom {
        Start,
        Center,
        End
    }
}
