/*
 * Fills one navigation row from a navigation model: the theme, the divider, an optional icon, the
 * title, the count and the enabled flag. It then picks a background shape from the adapter
 * position and divider flag. The count text shown on screen also feeds the spoken description.
 */
package app.navigation3

import android.text.TextUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.VerticalNavigationBinding
import app.injection2.DebugPreferences
import app.resources2.R
import theme.ThemeColors
import app.util.FontScale
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel

/**
 * The `view holder` for navigation items shown as rows. This kind of item may include the
 * following components; Item icon, Count and Title.
 */
class TileViewHolder(
    private val isOfflineMode: Boolean,
    private val debugPreferences: DebugPreferences,
    binding: VerticalNavigationBinding,
) : BindingViewHolder<VerticalNavigationBinding>(binding) {

    /**
     * Binds data to the view.
     *
     * @param navigationModel The navigation data model.
     * @param showCount Whether to display the count.
     * @param hideDivider Whether to hide the divider.
     * @param showIcon Whether to show the icon.
     * @param themeColors Custom colors for the UI.
     */
    fun bind(
        navigationModel: AlpNavigationModel,
        showCount: Boolean,
        hideDivider: Boolean,
        showIcon: Boolean,
        themeColors: ThemeColors,
    ) {
        binding.setItem(themeColors)
        binding.divider.isGone = hideDivider
        val fontScaleValue =
            context.applicationContext.resources.configuration.fontScale
        // At or below the default font scale, the title is held to one line with an ending
        // ellipsis; larger scales leave the line settings alone.
        if (fontScaleValue <= FontScale.Default.value) {
            with(binding.titleText) {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        if (showIcon) {
            val iconModel =
                IconModel.removeBackgroundOrDefault(navigationModel.iconModel)
            binding.icon.setIcon(iconModel, themeColors.iconColor)
            binding.icon.isVisible = true
        } else {
            binding.icon.isVisible = false
        }

        binding.subtitle = navigationModel.title
        val count = navigationModel.count
        // A null, blank or hidden count becomes null here and then an empty title. For example,
        // count "12" with showCount false shows nothing.
        val countText =
            if (!count.isNullOrBlank() && showCount) count else null
        binding.title = countText ?: ""
        // True only in offline mode when the action is not flagged as available offline.
        binding.isEnabled = navigationModel.actionModel?.isAvailableOffline != true && isOfflineMode

        // Position 0 with hideDivider gives the single shape, and position 0 alone gives the top
        // shape. hideDivider alone gives the bottom shape. Any other row, such as position 3 with
        // its divider shown, gets the middle shape.
        val backgroundDrawable =
            when {
                (bindingAdapterPosition == 0 && hideDivider) -> R.drawable.bg_navigation_row_single
                (bindingAdapterPosition == 0) -> R.drawable.bg_navigation_row_top
                hideDivider -> R.drawable.bg_navigation_row_bottom
                else -> R.drawable.bg_navigation_row_middle
            }
        binding.container.setBackgroundResource(backgroundDrawable)
        binding.container.background.setTint(themeColors.cardBackgroundColor)

        val context = binding.root.context
        val title = navigationModel.title
        // "7" becomes the quantity string for 7, while a non-numeric count such as "7+", or no
        // count at all, gives an empty string.
        val countDescription = countText?.toIntOrNull()?.let {
            context.resources.getQuantityString(
                R.plurals.text_navigation_item_count_pct,
                it,
                it,
            )
        }.orEmpty()

        // The debug preference chooses between one formatted string holding title and count, and
        // the plain tap text joined to the count by a space.
        binding.container.contentDescription = when {
            !debugPreferences.isUnsupported -> context.getString(
                R.string.button_tap_to_interact_with_count,
                title,
                countDescription,
            )

            else -> context.getString(
                R.string.button_tap_to_interact,
                title,
            ) + " " + countDescription
        }
    }
}
