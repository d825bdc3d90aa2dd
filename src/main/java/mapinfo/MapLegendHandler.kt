/*
 * Opens a generic bottom sheet that lists the map legend as plain text rows: the legend title
 * first, then each entry's title. All rows are drawn with the same theme-coloured row layout. The
 * adapter is built inline and filled once with submitList.
 */
package mapinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextColorBindingBase
import app.map.MapLegendUiModel
import app.ui.bottomsheet.GenericBottomSheetListDialog.GenericBottomSheetLauncher.show
import theme.ThemeColors
import javax.inject.Inject

/** Shows the map's legend in a sheet: its title, then one row per legend entry's title. */
class MapLegendHandler @Inject constructor() {

    fun handle(
        context: Context,
        themeColorsLiveData: LiveData<ThemeColors>,
        legendItems: List<MapLegendUiModel>,
        legendTitle: String,
    ) {
        // Only titles reach the sheet: a title "Legend" with entries A and B gives three rows,
        // "Legend", "A" and "B".
        val rows = listOf(legendTitle) + legendItems.map { it.title }
        context.show {
            this.themeColorsLiveData = themeColorsLiveData
            // Rows are compared by their text alone, so two equal titles count as the same item
            // when the list is diffed.
            itemAdapter = object : ListAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
                override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            }) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    // Every row, the title included, uses this one layout, because the adapter has
                    // a single view type.
                    val binding = TextColorBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                    // The theme colours are bound once, when the row view is created, and not on
                    // each bind.
                    binding.setThemeColors(themeColorsLiveData)
                    return object : RecyclerView.ViewHolder(binding.root) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // The binding is looked up from the item view made in onCreateViewHolder; if
                    // none is found, the row keeps its previous text.
                    DataBindingUtil.getBinding<TextColorBindingBase>(holder.itemView)?.headerTitle?.text = getItem(position)
                }
            }.apply { submitList(rows) }
        }
    }
}
