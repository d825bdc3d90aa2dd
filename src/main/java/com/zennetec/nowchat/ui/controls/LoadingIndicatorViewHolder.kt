/*
 * Shows a centered loading spinner as an inline control. The superclass receives the
 * loading-indicator layout and grows the item from the center. The init block builds a progress
 * view through the factory and adds it to the spinner container at a square size taken from a
 * dimension resource. Because bind and theme do nothing, every model and theme shows the same
 * spinner.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.Resources
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlLoadingIndicatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory

class LoadingIndicatorViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    private val progressViewFactory: ProgressViewBuilderFactory,
    resources: Resources,
) :
    InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_loading_indicator,
        composeView,
        InlineControlViewHolder.GrowFrom.Center,
    ) {
    /**
     * Declared before init because Kotlin runs property initializers and init blocks in source
     * order, and init reads binding.
     */
    val binding = InlineControlLoadingIndicatorBinding.bind(holderView)

    init {
        val progressView =
            progressViewFactory.create(inlineControlContainerBinding.root.context).buildProgressView()
        // getDimensionPixelSize rounds the dimension to whole pixels, and the same value is used
        // for width and height, so the spinner stays square.
        val spinnerSize: Int = resources.getDimensionPixelSize(R.dimen.loading_indicator_spinner_size)
        binding.spinnerContainer.addView(
            progressView,
            LinearLayout.LayoutParams(spinnerSize, spinnerSize)
        )
    }

    /**
     * The model, recyclerView and onClick are ignored, so rebinding leaves the spinner unchanged.
     */
    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
    }
    /**
     * No theming is applied, so the holder keeps the views as they were built.
     */
    override fun theme(themingManager: ThemingManager) {
    }
}
