/*
 * Fills a basic navigation card from one AlpNavigationModel. It pushes theme colors, title, count,
 * disabled state and background color into the binding, then builds the card's spoken content
 * description. The offline flag and debug preferences come from the constructor, so a holder keeps
 * the offline state it was created with. NavigationAdapter creates new holders when that state
 * changes. Each bind call recomputes every bound value from the model it is given.
 */
package app.navigation3

import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import theme.ThemeColors
import app.databinding.BasicNavigationBinding
import app.injection2.DebugPreferences
import app.resources2.ResourceIds
import app.resources2.StyleResourceIds
import app.ui.ColorUtils2
import app.ui.DimensionUtils2
import app.accessibility4.AccessibilityUtils

class BasicNavigationViewHolder(
    private val offlineMode: Boolean,
    private val debugPreferences: DebugPreferences,
    binding: BasicNavigationBinding
) : BindingViewHolder<BasicNavigationBinding>(binding) {

    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isFixedWidth: Boolean = false,
        themeColors: ThemeColors,
    ) {
        binding.setThemeColors(themeColors)
        // Disabled only while offline and the action is not marked available offline; a null
        // actionModel or a null flag fails the "== true" test, so such an item is disabled
        // whenever offlineMode is true.
        binding.setIsDisabled(
            navigationModel.actionModel?.isAvailableOffline != true && offlineMode
        )
        // count is the empty string unless counts are wanted and the model has a non-empty one.
        // For example, shouldDisplayCount true with count "7" gives "7", while shouldDisplayCount
        // false gives "" even when the model holds "7".
        val hasCount = shouldDisplayCount && !navigationModel.count.isNullOrEmpty()
        val count: String = navigationModel.count.takeIf { hasCount } ?: ""
        binding.setCount(count)
        binding.setTitle(navigationModel.title)
        val style = navigationModel.style
        // A null style passes null as the color, leaving the theme's card background as the
        // default to fall back on.
        val backgroundColor = ColorUtils2.parseColorOrDefault(
            style?.backgroundColor,
            themeColors.cardBackgroundColor
        )
        binding.setBackgroundColor(backgroundColor)

        val context = binding.root.context
        if (isFixedWidth) {
            // Only horizontal rows pass isFixedWidth true, giving 132 dp cards; when it is false
            // the width already in the layout params is left as it is.
            binding.cardView.layoutParams.width = DimensionUtils2.dpToPx(132f, context.resources)
        }
        // Set content description for accessibility
        val detailContentDescription = navigationModel.title + " " + context.getString(
            ResourceIds.navigationLabelSuffix)
        // Non-heading children are hidden only when an accessibility service is running.
        if (!AccessibilityUtils.hasNoAccessibilityServices(context)) {
            AccessibilityUtils.hideNonHeadingChildren(binding.cardView)
        }
        AccessibilityUtils.makeClickable(binding.cardView)
        // An empty or non-numeric count fails toIntOrNull, so numCount is empty; "3" becomes the
        // plural string for quantity 3, with 3 also passed as its format argument.
        val numCount = count.toIntOrNull()?.let {
            context.resources.getQuantityString(
                StyleResourceIds.plural,
                it,
                it
            )
        } ?: ""
        // The debug variant formats only the title part and appends numCount after a space, so the
        // space stays even when numCount is empty.
        if (debugPreferences.isUnsupported) {
            binding.cardView.contentDescription = context.getString(
                ResourceIds.debugContentDescription,
                detailContentDescription
            ) + " " + numCount
        } else {
            binding.cardView.contentDescription = context.getString(
                ResourceIds.countContentDescription,
                detailContentDescription,
                numCount
            )
        }
    }
}
