package mapinfo

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import app.map.MapLegendToolbarModel
import app.map.MapLegendUiModel
import theme.ThemeColors
import javax.inject.Inject

/** Shows the map's legend under its title: one row a legend entry, closed by its button. */
class ShowMapLegendUseCase @Inject constructor() {
    fun show(
        context: Context,
        themeColorsLiveData: LiveData<ThemeColors>,
        legend: List<MapLegendUiModel>,
        toolbar: MapLegendToolbarModel
    ) {
        AlertDialog.Builder(context)
            .setTitle(toolbar.title)
            .setItems(legend.map { it.title }.toTypedArray(), null)
            .setPositiveButton(toolbar.positiveButtonTitle, null)
            .show()
    }
}
