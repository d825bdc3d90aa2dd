/*
 * Binds one swipeable SGV record row by extending SwipeableSgvViewHolder and answering each of its
 * abstract view getters with a view from RowSgvItemBinding. The constructor passes all of its
 * arguments to the base class unchanged. On each bind, bindSgvItem first fills the data-binding
 * variables (position, item, theme colors, restriction flag) and then hands the remaining
 * arguments to the base bind.
 */
package sgv.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.RowSgvItemBinding
import app.injection3.PerformanceTrackerFacade
import app.sgv.button.EmptyStateView
import adapters.ActionButtonDialog
import adapters.ActionHandler
import com.daimajia.swipe.SwipeLayout
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import javax.inject.Provider
import sgv.viewholder.ResultsAdapter.ItemActionCallback
import sources.SourcesListener
import theme.ThemeColors

/**
 * View holder for swipeable SGV item records
 */
class SgvItemViewHolder(
    binding: RowSgvItemBinding,
    rootSGViewContainer: EmptyStateView,
    themeColors: Provider<ThemeColors>,
    performanceTraceRepository: PerformanceTrackerFacade?,
    sourceListener: SourcesListener?
) : SwipeableSgvViewHolder<RowSgvItemBinding>(
    binding,
    rootSGViewContainer,
    themeColors,
    performanceTraceRepository,
    sourceListener
) {
    /**
     * Each getter hands the base class one view from RowSgvItemBinding: six action buttons, the
     * leading and trailing containers, the content overlay, the content and children containers,
     * the restricted view, the root and the swipe layout.
     */
    override fun getTrailingButtonOne(): TextView = binding.tvFirstTrailingAction
    /**
     * Leading and trailing buttons come in matched sets of one to three; keep both sides
     * consistent with the layout when adding or renaming buttons.
     */
    override fun getLeadingButtonOne(): TextView = binding.tvFirstLeadingAction

    override fun getContentOverlay(): View? = binding.contentOverlay

    /**
     * The leading container is the master-details template frame, while the trailing one is the
     * separate trailing-buttons frame.
     */
    override fun getLeadingContainer(): FrameLayout = binding.masterDetailsTemplateFrameLayout

    override fun getTrailingContainer(): FrameLayout = binding.masterDetailsTemplateTrailingButtonsFrameLayout

    override fun getTrailingButtonTwo(): TextView = binding.tvSecondTrailingAction
    override fun getTrailingButtonThree(): TextView = binding.tvThirdTrailingAction

    override fun getLeadingButtonThree(): TextView = binding.tvThirdLeadingAction

    override fun getLeadingButtonTwo(): TextView = binding.tvSecondLeadingAction

    /**
     * The content container is sgvContainer, the same view that Creator.createViewHolder adds the
     * root SGV view into.
     */
    override fun getContentContainer(): FrameLayout = binding.sgvContainer

    /**
     * The names cross here: the children container is the binding's contentContainer, not
     * sgvContainer, so keep this mapping aligned with the layout.
     */
    override fun getChildrenContainer(): View = binding.contentContainer

    override fun getRestrictedView(): View = binding.restrictedAccessControlView

    override fun getItemRoot(): View = binding.root
    /**
     * This is the swipe layout that Creator configures with LayDown mode and a BottomViewSizer
     * listener before this holder is built.
     */
    override fun getSwipeLayout(): SwipeLayout = binding.swipeLayout

    /**
     * Only the binding variables use position and isRestricted directly; the restriction flag is
     * never passed on to the base class.
     */
    fun bindSgvItem(
        position: Int,
        sgvItem: SGVItem,
        listener: ItemActionCallback<SGVItem>,
        actionHandler: ActionHandler?,
        buttonsConsumer: ActionButtonDialog.ButtonsConsumer?,
        isSwipeEnabled : Boolean,
        talkbackIndex : String,
        isRestricted: Boolean
    ) {
        binding.setPosition(position)
        binding.setSgvItem(sgvItem)
        // The theme colors are read from the provider on every bind rather than once at
        // construction.
        binding.setThemeColors(themeColorsProvider.get())
        binding.setIsRestricted(isRestricted)
        itemView.setBackgroundColor(0) // Transparent

        // The super call comes last, after the binding variables for this row have been set.
        super.bind(position, sgvItem, listener, actionHandler, buttonsConsumer, isSwipeEnabled, talkbackIndex)
    }

}
