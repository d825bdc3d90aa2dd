package app.navigation3

import app.accessibility4.hasAccessibilityService
import app.accessibility4.hideNonHeadingChildren
import app.accessibility4.makeClickable
import app.databinding.IconTilesNavigationBinding
import app.resources2.R
import theme.ThemeColors
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel

class IconCardViewHolder(private val isOfflineMode: Boolean, binding: IconTilesNavigationBinding) :
    BindingViewHolder<IconTilesNavigationBinding>(binding) {

    /**
     * Set data to an navigation view; in this method, two textviews, one for title, another for
     * sub-title, are set, as well as the icon.
     *
     * @param navigationModel: Alp data model
     * @param showCount: whether to show the count section
     * @param themeColors: Customized colors for the UI
     */
    fun bind(
        navigationModel: AlpNavigationModel,
        showCount: Boolean,
        themeColors: ThemeColors,
    ) {
        binding.setItem(themeColors)
        binding.subtitle = navigationModel.title
        // An empty or missing count, or showCount false, gives "".
        val hasCount = showCount && !navigationModel.count.isNullOrEmpty()
        val count = navigationModel.count?.takeIf { hasCount } ?: ""
        binding.title = count
        // The icon's background is removed, or a default icon is used when the model has none.
        val iconModel = IconModel.removeBackgroundOrDefault(navigationModel.iconModel)
        binding.icon.setIcon(iconModel, themeColors.iconColor)
        // True only in offline mode for items whose action is not marked isAvailableOffline ==
        // true.
        binding.isEnabled = navigationModel.actionModel?.isAvailableOffline != true && isOfflineMode
        val context = binding.root.context
        val title = navigationModel.title + " " + context.getString(R.string.button_tap_for_more)
        if (context.hasAccessibilityService()) {
            binding.cardView.hideNonHeadingChildren()
        }
        binding.cardView.makeClickable()
        // A count that is not an integer adds no plural text, leaving only the trailing space.
        binding.cardView.contentDescription =
            context.getString(
                R.string.button_tap_to_interact,
                title,
            ) + " " + count.toIntOrNull()?.let {
                // The integer both picks the plural form and fills the text; for example "3" gives
                // the form for 3 with 3 inserted.
                context.resources.getQuantityString(R.plurals.text_navigation_item_count_pct, it, it)
            }.orEmpty()
    }
}
