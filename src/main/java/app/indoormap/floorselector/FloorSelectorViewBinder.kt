/*
 * Fills one floor selector row from its item: label text, a selection indicator, an accessibility
 * description and a click handler that passes the item back.
 */
package app.indoormap.floorselector

import android.view.View
import androidx.lifecycle.LiveData
import app.R
import app.databinding.ThumbnailBinding
import theme.ThemeColors

class FloorSelectorViewBinder {

    fun bind(
        binding: ThumbnailBinding,
        item: IndoorMapReservationFloorSelectorItem,
        themeColorsLiveData: LiveData<ThemeColors>,
        onClickListener: (IndoorMapReservationFloorSelectorItem) -> Unit
    ) {
        binding.item = themeColorsLiveData
        binding.label.text = item.displayValue
        val isSelected = item.isSelected
        val context = binding.root.context

        // The indicator image is shown only for the selected floor.
        val selectedViewVisibility = if (isSelected) View.VISIBLE else View.GONE
        binding.image.visibility = selectedViewVisibility

        // Only a selected floor gets the floor_selected text in the description template, and it
        // comes before the floor's display value.
        val selectedString = if (isSelected) context.getString(R.string.floor_selected) else ""
        binding.container.contentDescription =
            context.getString(
                R.string.floor_selector_content_description_template,
                selectedString,
                item.displayValue
            )
        binding.container.setOnClickListener {
            onClickListener(item)
        }
    }
}
