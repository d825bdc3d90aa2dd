/*
 * Plugs the loading row into the inline control scheme: configure pairs the shared container
 * binding and compose view with the stored progress view factory and resources to build the row's
 * view holder.
 */
package com.zennetec.nowchat.ui.controls

import android.content.res.Resources
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory

/**
 * The spinner row shown while older conversations load.
 */
class LoadingIndicatorControl(
    private val progressViewFactory: ProgressViewBuilderFactory,
    private val resources: Resources
) : InlineControl {
    /**
     * A new view holder is made on every call, so nothing here is cached or shared between bound
     * rows.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) = LoadingIndicatorViewHolder(inlineControlContainerBinding, composeView, progressViewFactory, resources)
}
