/*
 * Draws a row of rating icons from a RatingCell, lets the user pick or clear one, and reports the
 * choice. createView builds the container, and each bindViews call rebuilds the icons and sets the
 * row's gravity. bindActionButton remembers the action whose id matches the cell's buttonId. A tap
 * then runs in order: toggle the selection, send analytics, write the rating into that action's
 * parameter variables, notify the listener, and redraw. The cell's lastSelectedRating is the
 * shared state; it is one-based, and 0 means nothing is selected.
 */
package app.sgv.button

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.servicenow.DimenIds
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SelectOneSGVModel
import com.zennetec.sdk.ui.views.IconView
import javax.inject.Provider as a
import theme.ThemeColors
import java.util.Locale

class RatingSelectOneView(
    context: Context,
    model: SelectOneSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    themeColors: a<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: a<AnalyticsEventTracker>
) : ClickableItem(
    context,
    model,
    parentLayoutParams,
    parentOrientation,
    themeColors
) {

    /**
     * Receives this view and a one-element list holding the matched action, but only when an
     * action was matched.
     */
    private var itemClickListener: OnSGVIewClickListener<RatingSelectOneView>? = null
    /**
     * Assigned in createView. While it is null, clearing and adding icons do nothing.
     */
    private var container: LinearLayout? = null
    /**
     * Stays null when no action matches. Taps still change the cell and send analytics but notify
     * no one.
     */
    private var actionButtonModel: ActionButtonModel? = null

    fun setOnItemClickListener(listener: OnSGVIewClickListener<RatingSelectOneView>?) {
        itemClickListener = listener
    }

    override fun bindViews() {
        super.bindViews()
        // Rebuilt on every bind so the highlighted icon and click handlers match the current
        // lastSelectedRating.
        refreshRatingIcons()
        container?.gravity = getGravity()
    }

    override fun createView(context: Context?): View {
        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        container = layout
        return layout
    }

    @SuppressLint("RtlHardcoded")
    private fun getGravity(): Int {
        // Uses the default locale's direction, not the view's own layout direction.
        val isLtr =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
        // Mirrors the alignment for right-to-left locales: LEFT becomes RIGHT and RIGHT becomes
        // LEFT. A missing or other alignment gives LEFT.
        return when {
            (getModel() as? SelectOneSGVModel)?.selectOneIconAlignment == Alignment.LEFT && isLtr -> Gravity.LEFT
            (getModel() as? SelectOneSGVModel)?.selectOneIconAlignment == Alignment.RIGHT && isLtr -> Gravity.RIGHT
            (getModel() as? SelectOneSGVModel)?.selectOneIconAlignment == Alignment.RIGHT && !isLtr -> Gravity.LEFT
            (getModel() as? SelectOneSGVModel)?.selectOneIconAlignment == Alignment.LEFT && !isLtr -> Gravity.RIGHT
            else -> Gravity.LEFT
        }
    }

    private fun refreshRatingIcons() {
        // If the cell is not a RatingCell, the existing icons are left as they are.
        val ratingCell = cell as? RatingCell ?: return

        // Clearing first stops each refresh from adding another set of icons.
        container?.removeAllViews()
        renderRatingIcons(ratingCell)
    }

    private fun renderRatingIcons(cell: RatingCell) {
        // A ratingSpanCount of 5 gives 4, so the loop over 0..4 builds five icons. A count of 0
        // gives -1, an empty range, and no icons.
        val ratingLevels = cell.ratingSpanCount.toZeroBased()

        for (i in 0..ratingLevels) {
            val iconView = IconView(context)
            bindIconToRating(index = i, cell = cell, rootView = iconView)

            val iconSize = context.resources.getDimension(DimenIds.spacingSmall).toInt()
            val iconPadding = context.resources.getDimension(DimenIds.spacingTiny).toInt()

            // Each slot is square: the icon size plus padding on both sides. For example, a 16px
            // icon with 4px padding gives a 24px slot.
            val layoutParams = LinearLayout.LayoutParams(
                iconSize + (iconPadding * 2),
                iconSize + (iconPadding * 2)
            )
            iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)

            iconView.layoutParams = layoutParams
            setRatingAccessibility(cell, iconView, i)

            val allowUnselect = cell.allowRatingDeselection
            // lastSelectedRating 3 matches index 2. A rating of 0 gives -1, which matches no icon.
            val isSelected = cell.lastSelectedRating.toZeroBased() == i

            if (!allowUnselect && isSelected) {
                //The selected icon is not clickable when deselection is not allowed
                iconView.isFocusable = true
            } else {
                // Every unselected icon gets a handler, and so does the selected one when
                // deselection is allowed.
                iconView.setOnClickListener { view ->
                    onRatingClicked(cell, i, view)
                }
            }

            container?.addView(iconView)
        }
    }

    private fun onRatingClicked(selectOneCell: RatingCell, i: Int, view: View) {
        // A disabled view ignores taps entirely: no state change, analytics or callback.
        if (!isEnabled) {
            return
        }
        // The cell is changed first so the analytics and the parameter update both see the new
        // rating.
        toggleRatingSelection(selectOneCell, i)

        // Analytics for Select One event
        appseeAnalyticsTrackerProvider.get()?.run {
            val screenType = appseeAnalyticsTrackerProvider.get().screenType
            // Only screens whose type contains "search" (ignoring case) add a SEARCH_TYPE entry.
            // That entry holds the screen title, or an empty string.
            val isSearch = screenType != null && screenType.contains("search", true)
            val searchQuery = if (isSearch) {
                appseeAnalyticsTrackerProvider.get().screenTitle ?: ""
            } else null
            // A rating of 3 reports analyticDescriptions[2]. A deselection (0) reports "Cancel",
            // and a missing list or entry reports "Error".
            val feedBack = if (selectOneCell.lastSelectedRating > 0) {
                selectOneCell.analyticDescriptions?.get(
                    selectOneCell.lastSelectedRating.toZeroBased()
                ) ?: "Error"
            } else "Cancel"
            val params = mutableMapOf<String, String>(
                AnalyticsEventTracker.EventKey.FEEDBACK_ACTION.keyString to feedBack
            ).also {
                if (searchQuery != null) {
                    it[AnalyticsEventTracker.EventKey.SEARCH_TYPE.keyString] = searchQuery
                }
            }
            this.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.SELECT_ONE_TAP.eventString,
                params
            )
        }

        // Action button update, and action comes here
        actionButtonModel?.let { actionModel ->
            updateRatingVariable(actionModel, selectOneCell)
            // The listener runs after updateRatingVariable, so the action it receives already
            // carries the new rating.
            itemClickListener?.onItemClicked(this, listOf(actionModel))
        }
        // The redraw switches which icon is highlighted and which icons are clickable.
        refreshRatingIcons()
    }

    private fun setRatingAccessibility(
        cell: RatingCell,
        imageView: IconView,
        index: Int
    ) {
        // Each icon gets its own delegate bound to its index within the cell.
        ViewCompat.setAccessibilityDelegate(
            imageView,
            RatingAccessibilityDelegate(cell, index)
        )
    }

    private fun bindIconToRating(
        index: Int,
        cell: RatingCell,
        rootView: IconView
    ) {
        // Highlighted and unhighlighted icons are looked up by the same position. A null list
        // gives a null icon.
        val isSelected = (index == cell.lastSelectedRating.toZeroBased())

        when (isSelected) {
            true -> {
                // Selected state
                rootView.setIcon(
                    cell.highlightedIcons?.get(index),
                    themeColors.get().defaultIconColor
                )
            }

            false -> {
                // Unselect state
                rootView.setIcon(
                    cell.unhighlightedIcons?.get(index),
                    themeColors.get().defaultIconColor
                )
            }
        }
    }

    override fun bindActionButton(
        cells: Map<String, Cell>?,
        actionLists: List<ActionButtonModel>?
    ) {
        super.bindActionButton(cells, actionLists)
        // The lookup uses this view's cellId. The first action whose id equals the RatingCell's
        // buttonId is kept, and if none match, any earlier match is kept.
        val ratingCell = cells?.get(cellId)

        if (ratingCell != null && actionLists != null) {
            actionLists.firstOrNull { actionModel ->
                (ratingCell as? RatingCell)?.buttonId == actionModel.id
            }?.let {
                actionButtonModel = it
            }
        }
    }

    private fun updateRatingVariable(
        actionButtonModel: ActionButtonModel,
        cell: RatingCell
    ) {
        (actionButtonModel.actionModel as? RedirectionActionModel)?.parameterDocumentProperties
            .apply {
                // The path is redirection action, then parameter document properties, then
                // embedded document content, then a parameter template. If any step is missing or
                // of another type, nothing is written.
                val content = this?.embeddedParameterDocument?.content
                val parameterTemplateModel = content?.template as? ParameterTemplateModel
                parameterTemplateModel?.run {
                    var keyVariable: String? = null
                    // The variable whose id equals the cell's ratingValueVariable supplies the
                    // key. The one-based rating, or 0 after a deselection, is stored under that
                    // variable's name.
                    parameterTemplateModel.variables?.firstOrNull { variableModel ->
                        variableModel?.id == cell.ratingValueVariable
                    }?.let { variable ->
                        keyVariable = variable.name
                    }

                    keyVariable?.let { key ->
                        this.parameterData.variableValues?.put(key, cell.lastSelectedRating)
                    }
                }
            }
    }

    private fun toggleRatingSelection(
        cell: RatingCell,
        index: Int
    ) {
        // Example with a current rating of 3: tapping index 2 clears it to 0 only if deselection
        // is allowed, and otherwise it stays 3. Tapping index 0 sets it to 1.
        when {
            (cell.lastSelectedRating == index.toOneBased() && cell.allowRatingDeselection) -> {
                //Deselecting the Selected item
                cell.lastSelectedRating = 0
            }

            else -> {
                cell.lastSelectedRating = index.toOneBased()
            }
        }
    }
}
