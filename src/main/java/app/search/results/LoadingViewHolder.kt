/*
 * Tints a loading background with the current theme's loading colour and sets it on the loading
 * view whenever bound.
 */
package app.search.results

import android.view.View
import app.resources2.DrawableIds
import app.resources2.ViewIds
import app.ui.ColorUtils2
import theme.ThemeColors

class LoadingViewHolder(
    itemView: View,
    private val themeColors: javax.inject.Provider<ThemeColors>
) : BaseViewHolder(itemView) {
    override fun bind() {
        // The theme is fetched from the provider on each bind.
        val drawable = ColorUtils2.getTintedDrawable(
            itemView.context,
            DrawableIds.loading_background,
            themeColors.get().loadingColor
        )
        itemView.findViewById<View>(ViewIds.geniusResultsLoadingView)!!.background = drawable
    }
}
