/*
 * Binds a rating cell to a row of icon views, picks a highlighted or unhighlighted icon for each
 * position, and wires up taps and accessibility. bindCell must run first, because it fills the
 * lateinit cell and resources fields that every other method reads. For spannable ratings, every
 * icon up to the last selection is highlighted. For select ratings, only the selected icon is
 * highlighted. A tap reports a one-based rating to the listener.
 */
package app.cells

import android.content.res.Resources
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.core.view.isVisible
import app.databinding.RatingCellBinding
import app.resources2.ResourceIds
import com.zennetec.nowchat.R
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.cells.CellType
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell
import com.zennetec.sdk.ui.views.IconView
import theme.ThemeColors
import javax.inject.Provider

class RatingCellViewHolder(
    private val binding: RatingCellBinding,
    private val ratinglistener: DocumentCellsAdapter.RatingListener,
    themeColors: Provider<ThemeColors>,
) : CellViewHolder<RatingCellBinding, RatingCell>(binding, null, themeColors) {

    lateinit var resources: Resources
    lateinit var cell: RatingCell


    override fun bindCell(cell: RatingCell, binding: RatingCellBinding) {
        this.cell = cell
        resources = binding.root.context.resources
        binding.themeColors = themeProvider.get()
        binding.titleView.text = cell.title
        // lastSelectedRating is one-based, and a value below 1 means nothing is selected, so the
        // description is then just the title.
        binding.titleView.contentDescription = stringForItemIndex(cell.title.orEmpty(), cell.lastSelectedRating)
        bindIcons()
    }

    private fun stringForItemIndex(cellTitle: String, index: Int) : String{
        return if(index < 1){
            cellTitle
        } else if(cell.type == CellType.SPANNABLE_RATING)
            resources.getString(
                ResourceIds.rating_widget_switch_description, cellTitle, index, cell.ratingSpanCount
            )
        else if(cell.type == CellType.SELECT_RATING){
            // iconForItemIndex works on zero-based child positions, so a rating of 3 looks up
            // position 2.
            val selectedIcon = iconForItemIndex(index.toZeroBased())
            resources.getString(ResourceIds.rating_widget_selected_option, cellTitle, selectedIcon?.name ?: "")
        } else {
            ""
        }
    }

    private fun iconForItemIndex(index: Int) : IconModel?{
        return if(cell.type == CellType.SPANNABLE_RATING){
            // A spannable rating fills up to the selection: with lastSelectedRating 3, positions
            // 0, 1 and 2 get highlighted icons.
            if(index <= cell.lastSelectedRating.toZeroBased()){ //if selected
                cell.highlightedIcons?.get(index.toHighlightedIndex())
            }
            else {
                cell.unhighlightedIcons?.get(index.toUnhighlightedIndex())
            }
        }
        else if(index == cell.lastSelectedRating.toZeroBased()){
            cell.highlightedIcons?.get(index.toHighlightedIndex())
        }
        else{
             cell.unhighlightedIcons?.get(index.toUnhighlightedIndex())
        }

    }

    private fun bindIcons() {
        val view = binding.iconHolder
        for (i in 0 until view.childCount) {
            val currentChild = view.getChildAt(i)
            // Every child of iconHolder must be an IconView, or this cast throws.
            val iconView = currentChild as IconView

            // The layout can hold more icon views than the cell uses; children at or beyond
            // ratingSpanCount are hidden and never bound.
            if (i < cell.ratingSpanCount) {
                currentChild.isVisible = true
                bindIcon(iconView, i)
            } else {
                currentChild.isVisible = false
            }
        }
    }

    private fun bindIcon(iconView: IconView, index: Int) {
        val icon = iconForItemIndex(index)
        // The listener gets the same one-based numbering that lastSelectedRating uses.
        val oneBasedIndex = index.toOneBased()
        if(cell.type == CellType.SPANNABLE_RATING){
            iconView.contentDescription =
                resources.getString(ResourceIds.rating_widget_slider_description, oneBasedIndex)
        }
        else if(cell.type == CellType.SELECT_RATING){
            iconView.contentDescription = icon?.name ?: ""
        }

        iconView.setIcon(icon, 0)
        iconView.setOnClickListener {
            iconView.announceForAccessibility(resources.getString(ResourceIds.rating_widget_announcement))
            ratinglistener.onRatingChanged(cell, oneBasedIndex)
        }
        // Reports each icon as a button and labels its click action with the select string for
        // screen readers.
        iconView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
                info.addAction(AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    resources.getString(R.string.select)
                ))
            }
        }
    }

    private fun Int.toZeroBased(): Int {
        return this - 1
    }

    private fun Int.toOneBased(): Int{
        return this + 1
    }

    private fun Int.toHighlightedIndex() : Int{
        // Cycles through the icon list: with 5 positions and 2 icons, the indices are 0, 1, 0, 1,
        // 0. The fallback of 1 only applies when the list is null, and then the caller's safe call
        // skips the get.
        return this % (cell.highlightedIcons?.size ?: 1)
    }

    private fun Int.toUnhighlightedIndex() : Int{
        return this % (cell.unhighlightedIcons?.size ?: 1)
    }
}
