package com.zennetec.nowchat.ui.views

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.network.ThemingManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Makes the progress view that the host app provides, themed when it is a progress bar.
 */
class ProgressViewProvider @AssistedInject constructor(
    @Assisted private val context: Context,
    private val nowChatCallback: NowChatCallback,
    private val themingManager: ThemingManager
) {
    fun buildProgressView(): View =
        nowChatCallback.provideProgressView(context).also { view ->
            (view as? ProgressBar)?.let { themingManager.themeProgressBar(it) }
        }
}
