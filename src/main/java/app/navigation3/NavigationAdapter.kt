/*
 * Shows the navigation items of one section in a RecyclerView, choosing the holder class and
 * layout from the section's orientation, tile flag and display type. submitSection stores those
 * display rules, diffs the new items against the old ones and dispatches the changes.
 * onCreateViewHolder and onBindViewHolder then walk the same decision, so each cast in bind
 * matches the holder that was created. Every position shares one view type, a counter bumped
 * whenever the display rules or offline state change, so holders built under old rules or with an
 * old offline flag are not reused. Item clicks go to the optional ActionHandler with the item's
 * action and title.
 */
package app.navigation3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.ActionHandler
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicNavigationBinding
import app.databinding.CardDetailBinding
import app.databinding.CardItemBinding3
import app.databinding.CardItemBinding4
import app.databinding.IconTilesNavigationBinding
import app.databinding.VerticalNavigationBinding
import app.injection2.DebugPreferences
import app.resources2.OfflineModeController
import app.resources2.ResourceIdsPrimary
import diff.IdentifiableDiffCallback as DiffCallback
import com.zennetec.mobilesky.utils.AttachmentHelper
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.DisplayType
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import javax.inject.Provider
import theme.ThemeColors

@SuppressLint("NotifyDataSetChanged")
class NavigationAdapter(
    offlineModeTracker: OfflineModeController,
    private val offlineAttachmentUtils: AttachmentHelper,
    private val themeColorsProvider: Provider<ThemeColors>,
    private val debugPreferences: DebugPreferences,
    lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own copy of the items. submitSection replaces its contents in place so
     * the diff can compare the old and new lists.
     */
    private val navigations: MutableList<AlpNavigationModel> = mutableListOf()
    /**
     * Set by the first submitSection call. getItemCount is zero until then, so the create and bind
     * paths never read it uninitialized.
     */
    private lateinit var itemDisplay: NavigationItemDisplay
    private var offlineMode = false
    /**
     * Returned for every position; only its changes matter. For example, going offline moves it
     * from 0 to 1, keeping holders created with offlineMode false apart from the new ones.
     */
    private var viewType = 0
    private var actionListener: ActionHandler? = null

    init {
        offlineMode = offlineModeTracker.isOffline
        // An emitted value equal to the current mode leaves viewType unchanged but still forces a
        // full rebind.
        offlineModeTracker.offlineState.observe(lifecycleOwner) {
            if (offlineMode != it) viewType++
            offlineMode = it
            // Holders take offlineMode in their constructor, so a new view type makes the rebind
            // create fresh holders that see it.
            notifyDataSetChanged()
        }
    }

    fun setActionListener(actionListener: ActionHandler?) {
        this.actionListener = actionListener
    }

    fun submitSection(navigationSectionModel: AlpNavigationSectionModel) {
        val newItemDisplay = NavigationItemDisplay.create(navigationSectionModel)
        // The first call only sets itemDisplay. Later calls bump viewType when orientation, tile
        // flag or display type differ, since any of them changes the layout and holder class used
        // for items.
        if (::itemDisplay.isInitialized && (newItemDisplay.orientation != itemDisplay.orientation ||
                    newItemDisplay.isTiles != itemDisplay.isTiles ||
                    newItemDisplay.displayType != itemDisplay.displayType)) viewType++
        itemDisplay = newItemDisplay
        // toMutableList makes a new list, so later changes to the section's own list do not reach
        // this adapter.
        val newNavigations = navigationSectionModel.navigations.toMutableList()
        // The diff is computed against the old contents before the list is cleared. Updates are
        // dispatched only after the new items are in place, so notifications agree with
        // getItemCount. Against an empty adapter, every new item comes out as an insertion.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(navigations, newNavigations))
        navigations.clear()
        navigations.addAll(newNavigations)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return navigations.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = navigations[position]
        // The theme is fetched on each bind, so a rebind picks up whatever the provider returns at
        // that moment.
        val shouldDisplayCount = itemDisplay.shouldDisplayCount
        val theme = themeColorsProvider.get()
        // Orientation is tested before isTiles, so a horizontal section uses the horizontal
        // holders whatever its tile flag says.
        if (itemDisplay.orientation == SectionOrientation.HORIZONTAL) {
            when(itemDisplay.displayType) {
                // Horizontal basic cards get the fixed width; the tile branch below keeps the
                // default of false.
                DisplayType.BASIC -> (holder as BasicNavigationViewHolder).bind(
                    navigationModel = item,
                    shouldDisplayCount = shouldDisplayCount,
                    isFixedWidth = true,
                    themeColors = theme
                )
                DisplayType.ICON -> (holder as IconNavigationViewHolder).bind(
                    navigationModel = item,
                    shouldDisplayCount = shouldDisplayCount,
                    themeColors = theme
                )
                // isWide separates this horizontal use from the tile use below, where the same
                // holder class gets false.
                DisplayType.IMAGE -> (holder as ImageItemViewHolder).bind(
                    navigationModel = item,
                    showCount = shouldDisplayCount,
                    isWide = true,
                    offlineAttachmentUtils = offlineAttachmentUtils,
                    themeColors = theme
                )
            }
        } else {
            if (itemDisplay.isTiles) {
                when(itemDisplay.displayType) {
                    DisplayType.BASIC -> (holder as BasicNavigationViewHolder).bind(
                        navigationModel = item,
                        shouldDisplayCount = shouldDisplayCount,
                        themeColors = theme
                    )
                    DisplayType.ICON -> (holder as IconCardViewHolder).bind(
                        navigationModel = item,
                        showCount = shouldDisplayCount,
                        themeColors = theme
                    )
                    DisplayType.IMAGE -> (holder as ImageItemViewHolder).bind(
                        navigationModel = item,
                        showCount = shouldDisplayCount,
                        isWide = false,
                        offlineAttachmentUtils = offlineAttachmentUtils,
                        themeColors = theme
                    )
                }
            } else {
                // The divider is hidden on the last row only; with five items, only position 4
                // gets hideDivider true.
                val isLast = position == navigations.size - 1
                when (itemDisplay.displayType) {
                    // ICON and BASIC share TileViewHolder and differ only in showIcon.
                    DisplayType.ICON ->  (holder as TileViewHolder).bind(
                        navigationModel = item,
                        showCount = shouldDisplayCount,
                        hideDivider = isLast,
                        showIcon = true,
                        themeColors = theme
                    )
                    DisplayType.BASIC -> (holder as TileViewHolder).bind(
                        navigationModel = item,
                        showCount = shouldDisplayCount,
                        hideDivider = isLast,
                        showIcon = false,
                        themeColors = theme
                    )
                    DisplayType.IMAGE -> (holder as ImageTileViewHolder).bind(
                        navigationModel = item,
                        showCount = shouldDisplayCount,
                        hideDivider = isLast,
                        offlineAttachmentUtils = offlineAttachmentUtils,
                        themeColors = theme
                    )
                }
            }
        }

        // Set on every bind, so a recycled view's listener captures the item now at this position
        // rather than the one it showed before.
        holder.itemView.setOnClickListener { view -> onNavigationClick(item, view) }
    }

    /**
     * getItemViewType only changes when the layout rules or offline state change, and the layout
     * is chosen from itemDisplay alone.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding
        val holder: BindingViewHolder<*>
        // Each branch inflates a layout and wraps it in the holder class that onBindViewHolder
        // casts to for the same itemDisplay, so adding or changing a case means changing both
        // methods together.
        if (itemDisplay.orientation == SectionOrientation.HORIZONTAL) {
            when(itemDisplay.displayType) {
                DisplayType.BASIC -> {
                    // attachToParent is false because RecyclerView attaches item views itself;
                    // parent is still passed for its layout params.
                    binding = DataBindingUtil.inflate(
                        layoutInflater,
                        ResourceIdsPrimary.basicNavigationLayout,
                        parent,
                        false
                    )
                    // offlineMode is read once here; the holder keeps that value until viewType
                    // changes and RecyclerView asks for new holders.
                    holder = BasicNavigationViewHolder(
                        offlineMode = offlineMode,
                        debugPreferences = debugPreferences,
                        binding = binding as BasicNavigationBinding
                    )
                }
                DisplayType.ICON -> {
                    binding = DataBindingUtil.inflate(
                        layoutInflater,
                        ResourceIdsPrimary.iconDetailLayout,
                        parent,
                        false
                    )
                    holder = IconNavigationViewHolder(
                        offlineMode = offlineMode,
                        debugPreferences = debugPreferences,
                        binding = binding as CardDetailBinding
                    )
                }
                DisplayType.IMAGE -> {
                    binding = DataBindingUtil.inflate(
                        layoutInflater,
                        ResourceIdsPrimary.imageItemLayout,
                        parent,
                        false
                    )
                    // The same holder class and layout serve tiles below; bind tells the two uses
                    // apart only through isWide.
                    holder = ImageItemViewHolder(
                        isOfflineMode = offlineMode,
                        binding = binding as CardItemBinding3
                    )
                }
            }
        } else {
            if (itemDisplay.isTiles) {
                when(itemDisplay.displayType) {
                    DisplayType.BASIC -> {
                        binding = DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.basicNavigationLayout,
                            parent,
                            false
                        )

                        holder = BasicNavigationViewHolder(
                            offlineMode = offlineMode,
                            debugPreferences = debugPreferences,
                            binding = binding as BasicNavigationBinding
                        )
                    }
                    DisplayType.ICON -> {
                        binding = DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.iconTilesLayout,
                            parent,
                            false
                        )
                        holder = IconCardViewHolder(
                            isOfflineMode = offlineMode,
                            binding = binding as IconTilesNavigationBinding
                        )
                    }
                    DisplayType.IMAGE -> {
                        binding = DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.imageItemLayout,
                            parent,
                            false
                        )
                        holder = ImageItemViewHolder(
                            isOfflineMode = offlineMode,
                            binding = binding as CardItemBinding3
                        )
                    }
                }
            } else {
                when (itemDisplay.displayType) {
                    DisplayType.ICON, DisplayType.BASIC -> {
                        // Vertical lists inflate a different layout from tiles even for BASIC,
                        // which in tiles reuses the horizontal basic card.
                        binding = DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.verticalNavigationLayout,
                            parent,
                            false
                        )
                        holder = TileViewHolder(
                            isOfflineMode = offlineMode,
                            debugPreferences = debugPreferences,
                            binding = binding as VerticalNavigationBinding
                        )
                    }
                    DisplayType.IMAGE -> {
                        binding = DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.cardItemVerticalLayout,
                            parent,
                            false
                        )
                        holder = ImageTileViewHolder(
                            isOfflineMode = offlineMode,
                            debugPreferences = debugPreferences,
                            binding = binding as CardItemBinding4
                        )
                    }
                }
            }
        }
        return holder
    }

    private fun onNavigationClick(
        navigationModel: AlpNavigationModel,
        view: View
    ) {
        // Nothing happens without a listener. Otherwise the model's actionModel, possibly null,
        // and its title are passed, with null as the third argument; the clicked view is not used.
        actionListener?.onAction(
            navigationModel.actionModel,
            navigationModel.title,
            null
        )
    }
}
