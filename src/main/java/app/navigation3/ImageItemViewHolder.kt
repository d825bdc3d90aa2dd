package app.navigation3

import android.view.ViewGroup.LayoutParams
import app.accessibility4.hasAccessibilityService
import app.accessibility4.hideNonHeadingChildren
import app.accessibility4.makeClickable
import app.databinding.CardItemBinding3
import app.resources2.R
import theme.ThemeColors
import app.ui.DimensionUtils2.dpToPx
import com.zennetec.mobilesky.utils.AttachmentHelper
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel

/**
 * The `view holder` for navigation items with Image display. This kind of item may include the
 * following components; Count, Title and Image.
 */
class ImageItemViewHolder(private val isOfflineMode: Boolean, binding: CardItemBinding3) :
    BindingViewHolder<CardItemBinding3>(binding) {

    /**
     * Set data to a navigation view: the count, the title, the image and the accessibility
     * description of the item.
     *
     * @param navigationModel: Alp data model
     * @param showCount: whether to show the count section
     * @param isWide: is wide screen mode?
     * @param themeColors: Customized colors for the UI.
     */
    fun bind(
        navigationModel: AlpNavigationModel,
        showCount: Boolean,
        isWide: Boolean,
        offlineAttachmentUtils: AttachmentHelper,
        themeColors: ThemeColors,
    ) {
        // The count is shown only when showCount is set and the model has a non-empty count;
        // otherwise count becomes "" and the title is blanked.
        val hasCount = showCount && !navigationModel.count.isNullOrEmpty()
        val count = navigationModel.count?.takeIf { hasCount } ?: ""
        binding.setTitle(count)
        binding.setItem(themeColors)
        binding.setSubtitle(navigationModel.title)
        // also returns the URL itself, so the run block below fires only when the URL is null or
        // blank, and then shows the placeholder.
        navigationModel.imageUrl?.fullUrl?.takeIf { !it.isBlank() }?.also { url ->
            binding.image.setPlaceholder(R.drawable.image_placeholder)
            binding.image.setErrorDrawable(R.drawable.image_placeholder)
            if (isOfflineMode) {
                // A null from resolveUrl means there is no offline copy, so files stays null.
                val files = offlineAttachmentUtils.resolveUrl(url)?.run {
                    offlineAttachmentUtils.splitUrls(this)
                }
                // Without an offline copy of the image, fall back to the placeholder
                if (files != null) {
                    // The spread operator passes the array as separate vararg arguments.
                    binding.image.loadFromFiles(*files)
                } else {
                    binding.image.setImageResource(R.drawable.image_placeholder)
                }
            } else {
                // Online, the whole imageUrl model is passed, not only fullUrl.
                binding.image.loadFullImage(navigationModel.imageUrl)
            }
        } ?: run {
            binding.image.setImageResource(R.drawable.image_placeholder)
        }
        // True only in offline mode for items whose action is not marked isAvailableOffline ==
        // true.
        binding.setEnabled(navigationModel.actionModel?.isAvailableOffline != true && isOfflineMode)
        val context = binding.root.context
        // Wide mode fixes the card width at SHORT_INFO_WIDTH dp, converted for the current
        // resources; otherwise the frame fills its parent.
        if (isWide) {
            with(binding.card.layoutParams) {
                width = dpToPx(SHORT_INFO_WIDTH, context.resources)
            }
        } else {
            with(binding.frame.layoutParams) {
                width = LayoutParams.MATCH_PARENT
            }
        }
        val title = navigationModel.title + " " + context.getString(R.string.button_tap_for_more)
        if (context.hasAccessibilityService()) {
            binding.frame.hideNonHeadingChildren()
        }
        binding.frame.makeClickable()
        // This reads as "<tap to interact with title> <count>". A count that is empty or not an
        // integer (e.g. "12k") adds no plural text, which leaves a trailing space.
        binding.frame.contentDescription =
            context.getString(
                R.string.button_tap_to_interact,
                title,
            ) + " " + count.toIntOrNull()?.let {
                context.resources.getQuantityString(R.plurals.text_navigation_item_count_pct, it, it)
            }.orEmpty()
    }

    private companion object {
        // SHORT Navigation NavItem view width in dp for wide screen
        const val SHORT_INFO_WIDTH = 92f
    }
}
