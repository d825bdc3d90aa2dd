package sgv.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapters.ActionButtonDialog
import adapters.ActionHandler
import app.di.factories.ThemeColorKey
import app.injection3.PerformanceTrackerFacade
import app.metadata.ComponentSlot
import app.sgv.button.EmptyStateView
import app.trace.PerformanceTrace2
import com.daimajia.swipe.SwipeLayout
import com.zennetec.mobilesky.utils.ActionDispatcher
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import javax.inject.Provider
import sgv.viewholder.ResultsAdapter.ItemActionCallback
import sources.SourcesListener
import theme.ThemeColors

/**
 * Base of the list rows drawn from an SGV item: the item's view sits in the content container, and
 * the item's swipe buttons (up to three leading and three trailing) wait behind it in the swipe
 * layout. The subclasses hand over the views of their own binding.
 */
abstract class SwipeableSgvViewHolder<B : ViewDataBinding>(
    protected val binding: B,
    protected val rootSGViewContainer: EmptyStateView,
    protected val themeColorsProvider: Provider<ThemeColors>,
    private val performanceTraceRepository: PerformanceTrackerFacade?,
    sourceListener: SourcesListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Counts the binds of this holder, so the creation trace is sent once per holder.
     */
    private var bindCount = 0

    abstract fun getLeadingButtonOne(): TextView
    abstract fun getLeadingButtonTwo(): TextView
    abstract fun getLeadingButtonThree(): TextView
    abstract fun getTrailingButtonOne(): TextView
    abstract fun getTrailingButtonTwo(): TextView
    abstract fun getTrailingButtonThree(): TextView
    abstract fun getContentOverlay(): View?
    abstract fun getLeadingContainer(): FrameLayout
    abstract fun getTrailingContainer(): FrameLayout
    abstract fun getContentContainer(): FrameLayout
    abstract fun getChildrenContainer(): View
    abstract fun getRestrictedView(): View
    abstract fun getItemRoot(): View
    abstract fun getSwipeLayout(): SwipeLayout

    open fun bind(
        position: Int,
        sgvItem: SGVItem,
        listener: ItemActionCallback<SGVItem>,
        actionHandler: ActionHandler?,
        buttonsConsumer: ActionButtonDialog.ButtonsConsumer?,
        showActions: Boolean,
        talkbackIndex: String
    ) {
        // The colors are read on every bind, so a theme change shows on the next bind.
        rootSGViewContainer.bind(sgvItem, ThemeColorKey.formatHexColors(themeColorsProvider.get()))

        // A tapped button or rating of the item's view runs its action; several actions are
        // offered through the buttons dialog.
        rootSGViewContainer.setOnSGVIewClickListener { _, buttons ->
            ActionDispatcher().dispatchAction(sgvItem, buttons, { action, item ->
                listener.onItemAction(item ?: sgvItem, action, false)
            }, buttonsConsumer)
        }

        val clickable = listener.isItemClickable(sgvItem)
        getContentContainer().isClickable = clickable
        getContentContainer().setOnClickListener(if (clickable) View.OnClickListener {
            listener.onItemClick(sgvItem)
        } else null)

        val shown = sgvItem.buttons.filter { !it.isHidden }
        val leading = shown.filter { inSlot(it, ComponentSlot.LEADING_SWIPE) }
        val trailing = shown.filter { inSlot(it, ComponentSlot.TRAILING_SWIPE) }
        bindSwipeButtons(
            listOf(getLeadingButtonOne(), getLeadingButtonTwo(), getLeadingButtonThree()),
            leading, sgvItem, listener
        )
        bindSwipeButtons(
            listOf(getTrailingButtonOne(), getTrailingButtonTwo(), getTrailingButtonThree()),
            trailing, sgvItem, listener
        )
        getLeadingContainer().visibility = if (leading.isEmpty()) View.GONE else View.VISIBLE
        getTrailingContainer().visibility = if (trailing.isEmpty()) View.GONE else View.VISIBLE
        // A recycled row starts closed; it swipes only when actions are shown and it has some.
        getSwipeLayout().close()
        getSwipeLayout().isSwipeEnabled = showActions && (leading.isNotEmpty() || trailing.isNotEmpty())

        // TalkBack reads the row's place in the list before the row's own text.
        getItemRoot().contentDescription = if (talkbackIndex.isEmpty()) null else talkbackIndex

        if (++bindCount == 1) {
            performanceTraceRepository?.sendPerformanceTrace(PerformanceTrace2.CreateSingleItemView)
        }
    }

    /**
     * The first three buttons of a side fill its button views in order; the views left over are
     * hidden. A tap closes the row and runs the button's action.
     */
    private fun bindSwipeButtons(
        views: List<TextView>,
        buttons: List<ActionButtonModel>,
        sgvItem: SGVItem,
        listener: ItemActionCallback<SGVItem>
    ) {
        views.forEachIndexed { index, view ->
            val button = buttons.getOrNull(index)
            if (button == null) {
                view.visibility = View.GONE
                view.setOnClickListener(null)
            } else {
                view.visibility = View.VISIBLE
                view.text = button.title
                view.isEnabled = !button.isDisabled
                view.setOnClickListener {
                    getSwipeLayout().close()
                    button.actionModel?.let { listener.onItemAction(sgvItem, it, false) }
                }
            }
        }
    }

    private fun inSlot(button: ActionButtonModel, slot: ComponentSlot): Boolean =
        slot.asString.equals(button.uiLocation, ignoreCase = true)
}
