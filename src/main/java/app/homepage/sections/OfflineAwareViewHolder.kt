/*
 * Base view holder that looks up optional title, image and subtitle views by id. When told the
 * screen is offline, it makes taps on those views show a warning snackbar built from the subtitle
 * text and the current theme colors.
 */
package app.homepage.sections

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.SnackbarFactory2
import app.resources2.ViewIds
import theme.ThemeColors
import javax.inject.Provider

abstract class OfflineAwareViewHolder<B : ViewDataBinding>(
    binding: B,
    protected val themeColors: Provider<ThemeColors>
) : BindingViewHolder<B>(binding) {

    /**
     * Each lookup is null when the layout lacks that id, and every use below is null-safe.
     */
    private val titleView: TextView? = itemView.findViewById(ViewIds.titleTextView)
    private val imageView: ImageView? = itemView.findViewById(ViewIds.imageView)
    private val subtitleView: TextView? = itemView.findViewById(ViewIds.subtitleTextView)

    /**
     * When offline, taps on the title, image or subtitle show a "not available offline" message.
     */
    fun bindClickListeners(isOffline: Boolean) {
        // Passing false leaves any listeners set by an earlier call in place.
        if (isOffline) {
            titleView?.setOnClickListener {
                showOfflineMessage()
            }
            imageView?.setOnClickListener {
                showOfflineMessage()
            }
            subtitleView?.setOnClickListener {
                showOfflineMessage()
            }
        }
    }

    private fun showOfflineMessage() {
        // Without a subtitle view, taps show nothing. The message uses the subtitle text even when
        // the title or image was tapped.
        subtitleView?.run {
            SnackbarFactory2.warningSnackbar("${this.text} is not available offline.", themeColors.get())
                .showOnView(itemView)
        }
    }
}
