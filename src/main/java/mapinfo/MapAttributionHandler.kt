/*
 * Opens a generic bottom sheet that lists the map's attributions under a header row, styled with
 * the theme colours. Tapping an attribution opens its URL with an ACTION_VIEW intent.
 */
package mapinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import app.attribution.MapAttributionAdapter
import app.ui.bottomsheet.GenericBottomSheetListDialog.GenericBottomSheetLauncher.show
import map.attribution.AttributionListItem
import theme.ThemeColors
import javax.inject.Inject

/** Shows the map's attributions in a sheet under their title; a tap on one opens its link. */
class MapAttributionHandler @Inject constructor() {

    fun handle(
        context: Context,
        themeColorsLiveData: LiveData<ThemeColors>,
        attributionItems: List<AttributionListItem>,
        attributionTitle: String,
    ) {
        // The list shown is the header row followed by the items, so an empty attribution list
        // shows the title alone.
        context.show {
            this.themeColorsLiveData = themeColorsLiveData
            // The intent is started from the given context without a new-task flag, which Android
            // accepts from an activity context.
            itemAdapter = MapAttributionAdapter(themeColorsLiveData) { attribution ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attribution.url)))
            }.apply { submitList(listOf(AttributionListItem.Header(attributionTitle)) + attributionItems) }
        }
    }
}
