package app.navigation3

import androidx.core.view.isGone
import app.databinding.CardItemBinding4
import app.injection2.DebugPreferences
import app.resources2.R
import theme.ThemeColors
import com.zennetec.mobilesky.utils.AttachmentHelper
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel

/**
 * The `view holder` for navigation items with Image display. This kind of item may include the
 * following components; Count, Title and Image.
 */
class ImageTileViewHolder(
    private val isOfflineMode: Boolean,
    private val debugPreferences: DebugPreferences,
    binding: CardItemBinding4
) : BindingViewHolder<CardItemBinding4>(binding) {

    /**
     * Set data to a navigation view: the count, the title, the image and the accessibility
     * description of the item.
     *
     * @param navigationModel Alp data model
     * @param showCount Whether to show the count section
     * @param hideDivider Whether to hide the divider
     * @param themeColors Customized colors for the UI.
     */
    fun bind(
        navigationModel: AlpNavigationModel,
        showCount: Boolean,
        hideDivider: Boolean,
        offlineAttachmentUtils: AttachmentHelper,
        themeColors: ThemeColors,
    ) {
        binding.setModel(themeColors)
        binding.divider.isGone = hideDivider
        // The run block fires only for a null or blank URL, because also returns the URL.
        navigationModel.imageUrl?.fullUrl?.takeIf { !it.isBlank() }?.also { url ->
            binding.image.setPlaceholder(R.drawable.image_placeholder)
            // A failed load falls back to the same placeholder.
            binding.image.setErrorDrawable(R.drawable.image_placeholder)
            if (isOfflineMode) {
                // A null from resolveUrl means there is no offline copy, so the placeholder is
                // used.
                val files = offlineAttachmentUtils.resolveUrl(url)?.run {
                    offlineAttachmentUtils.splitUrls(this)
                }

                // Without an offline copy of the image, fall back to the placeholder
                if (files != null) {
                    binding.image.loadFromFiles(*files)
                } else {
                    binding.image.setImageResource(R.drawable.image_placeholder)
                }
            } else {
                // Online, the whole imageUrl model is passed rather than fullUrl.
                binding.image.loadFullImage(navigationModel.imageUrl)
            }
        } ?: run {
            binding.image.setImageResource(R.drawable.image_placeholder)
        }
        binding.setSubtitle(navigationModel.title)

        val count = navigationModel.count
        // A null or blank count, or showCount false, gives null, so the title becomes "".
        val countText = if (count.isNullOrBlank() || !showCount) null else count
        binding.setTitle(countText ?: "")
        binding.setSelected(navigationModel.actionModel?.isAvailableOffline != true && isOfflineMode)
        // Position 0 gets a top shape, and hideDivider gets a bottom shape. Both give a single-row
        // shape, and anything else gets the middle shape.
        val backgroundDrawable =
            when {
                (bindingAdapterPosition == 0 && hideDivider) -> R.drawable.bg_navigation_row_single
                (bindingAdapterPosition == 0) -> R.drawable.bg_navigation_row_top
                hideDivider -> R.drawable.bg_navigation_row_bottom
                else -> R.drawable.bg_navigation_row_middle
            }
        binding.actions.setBackgroundResource(backgroundDrawable)
        // Tinting must come after setBackgroundResource, since that call swaps the drawable.
        binding.actions.background.setTint(themeColors.cardBackgroundColor)

        val context = binding.root.context
        val title = navigationModel.title
        if (debugPreferences.isUnsupported) {
            binding.actions.contentDescription = context.getString(R.string.text_resolve_button, title)
        } else {
            // A count that is not an integer contributes "", so only the title text and a trailing
            // space remain.
            binding.actions.contentDescription =
                context.getString(
                    R.string.button_tap_to_interact,
                    title,
                ) + " " + countText?.toIntOrNull()?.let {
                    context.resources.getQuantityString(R.plurals.text_navigation_item_count_pct, it, it)
                }.orEmpty()
        }
    }
}
