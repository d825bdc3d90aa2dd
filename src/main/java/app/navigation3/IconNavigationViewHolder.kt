/*
 * Fills a fixed-width icon card used by horizontal navigation rows. The item title goes into the
 * subtitle slot and the count into the title slot, and the icon is drawn in the theme's icon
 * color. A content description is then set on the frame. When the debug preference is on, that
 * description is replaced and non-heading children are hidden; makeClickable runs last in both
 * cases.
 */
package app.navigation3

import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel
import theme.ThemeColors
import app.databinding.CardDetailBinding
import app.injection2.DebugPreferences
import app.resources2.ResourceIds
import app.resources2.StyleResourceIds
import app.ui.DimensionUtils2
import app.accessibility4.AccessibilityUtils

class IconNavigationViewHolder(
    private val offlineMode: Boolean,
    private val debugPreferences: DebugPreferences,
    binding: CardDetailBinding
) : BindingViewHolder<CardDetailBinding>(binding) {

    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        themeColors: ThemeColors
    ) {
        binding.setItem(themeColors)
        binding.setSubtitle(navigationModel.title)
        // Same rule as the basic card: the count is an empty string unless counts are shown and
        // the model has a non-empty one.
        val hasCount = shouldDisplayCount && !navigationModel.count.isNullOrEmpty()
        val count: String = navigationModel.count.takeIf { hasCount } ?: ""
        binding.setTitle(count)
        // The model's icon goes through IconModel.removeBackgroundOrDefault before drawing, and a
        // null iconModel is handed to it as is.
        val iconModel = IconModel.removeBackgroundOrDefault(navigationModel.iconModel)
        binding.icon.setIcon(iconModel, themeColors.iconColor)
        binding.setEnabled(
            navigationModel.actionModel?.isAvailableOffline != true && offlineMode
        )

        // Fixed card width
        val context = binding.root.context
        // Unlike the basic card, the width is always forced here to 92 dp; NavigationAdapter
        // creates this holder only for horizontal sections.
        binding.card.layoutParams.width = DimensionUtils2.dpToPx(92f, context.resources)

        // Set content description for accessibility
        val optionalDetailContentDescription = navigationModel.title + " " + context.getString(
            ResourceIds.navigationLabelSuffix)
        // An empty count from the step above gives null from toIntOrNull and so an empty numCount;
        // "12" gives the plural string for quantity 12.
        val numCount = count.toIntOrNull()?.let {
            context.resources.getQuantityString(
                StyleResourceIds.plural,
                it,
                it
            )
        } ?: ""
        // This is the default description; the debug branch below overwrites it, so the order of
        // these two assignments matters.
        binding.frame.contentDescription = context.getString(
            ResourceIds.countContentDescription,
            optionalDetailContentDescription,
            numCount
        )

        // With this debug preference, hide non-heading children and use the alternative description
        if (debugPreferences.isUnsupported) {
            AccessibilityUtils.hideNonHeadingChildren(binding.frame)
            binding.frame.contentDescription = context.getString(
                ResourceIds.debugContentDescription,
                optionalDetailContentDescription
            ) + " " + numCount
        }

        // Runs after the description is settled, whichever branch was taken.
        AccessibilityUtils.makeClickable(binding.frame)
    }
}
