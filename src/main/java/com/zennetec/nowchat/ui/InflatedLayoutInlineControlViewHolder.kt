package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel

abstract class InflatedLayoutInlineControlViewHolder(
    containerBinding: InlineControlContainerBinding,
    layoutId: Int,
    composeView: ComposeView,
    growFrom: InlineControlViewHolder.GrowFrom = InlineControlViewHolder.GrowFrom.Start,
    longClickMenuManager: LongClickMenuManager? = null
) : InlineControlViewHolder(containerBinding, composeView, growFrom, longClickMenuManager) {
    /**
     * With attachToRoot true, inflate returns the container it attached to, so holderView is
     * inlineControlContainer itself.
     */
    val holderView: View =
        LayoutInflater.from(containerBinding.root.context)
            .inflate(layoutId, containerBinding.inlineControlContainer, true)

    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
        // A null model leaves the visibility as it was; a model whose isHidden is not true is
        // shown. The super call still runs for hidden models.
        if (model?.isHidden == true) {
            holderView.visibility = View.GONE
        } else if (model != null) {
            holderView.visibility = View.VISIBLE
        }
        super.bind(model, recyclerView, onClick)
    }
}
