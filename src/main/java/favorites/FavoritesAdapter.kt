/*
 * Binds a list of favorites into swipeable rows whose hidden remove and more buttons, item taps
 * and matching accessibility actions are forwarded to a FavoriteActionListener set through
 * setListener. setItems replaces the backing list and dispatches a DiffUtil result, and
 * onBindViewHolder reads that list together with the shared offlineMode and clickedItemId state.
 * Offline mode disables swiping and blocks opening favorites that are not available offline,
 * showing a warning instead. Binding also sends a one-time performance trace and plays a
 * background highlight for the row named by highlightItem. Opening a favorite records an analytics
 * event through FavoritesAnalyticsTracker.
 */
package favorites

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.ColorAnimator
import com.zennetec.mobilesky.utils.SnackbarFactory2 as SnackbarFactory
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.general.IconModel
import app.databinding.FavoriteItemBinding
import diff.IdentifiableDiffCallback as DiffCallback
import app.injection3.PerformanceTrackerFacade
import resources.R
import theme.ColorRes
import theme.ThemeColors
import app.trace.OpenFavoritesTrace
import app.util.SwipeLayoutTracker

class FavoritesAdapter(
    private val performanceTraceRepository: PerformanceTrackerFacade?,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    isOfflineMode: Boolean,
    private val favoritesAdapterTracker: FavoritesAnalyticsTracker
) : RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {

    interface FavoriteActionListener {
        fun onFavoriteOpened(favoriteModel: FavoriteModel)
        fun onFavoriteEdited(favoriteModel: FavoriteModel)
        fun onFavoriteRemoved(favoriteModel: FavoriteModel)
    }

    /**
     * Receives open, edit and remove events; while it is null, button taps, accessibility actions
     * and opening an available item do nothing.
     */
    private var listener: FavoriteActionListener? = null

    /**
     * `true` if app is running in offline mode.
     * When in offline mode, only favorites marked as available offline can be opened and normal styling is changed.
     */
    private var offlineMode = isOfflineMode

    /**
     * A single tracker shared by every view holder's swipe listener.
     */
    private val swipeCloser = SwipeLayoutTracker()

    private val favorites = arrayListOf<FavoriteModel>()

    /**
     * Stays true until the first icon item is bound while a trace repository is present, so the
     * open trace is sent at most once per adapter.
     */
    private var tracePending = true

    /**
     * Id of a row to highlight; it is cleared the first time that row is bound, so the animation
     * runs once, and an empty value means no highlight is pending.
     */
    private var clickedItemId: String = ""

    /**
     * Always stores the id, but matching rows are rebound right away only when the id is non-empty
     * and reportAccessibility is set; otherwise the highlight waits until that row is next bound,
     * for example after setItems.
     */
    fun highlightItem(clickedItemId: String, reportAccessibility: Boolean) {
        this.clickedItemId = clickedItemId

        if (clickedItemId.isNotEmpty() && reportAccessibility) {
            favorites.forEachIndexed { index, favoriteModel ->
                if (favoriteModel.id == clickedItemId) notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount() = favorites.size

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val favorite = favorites[position]
        // Ids with the PENDING_ prefix mark favorites awaiting deletion, and those rows cannot be
        // swiped.
        val isDeleted = favorite.id.startsWith("PENDING_")
        // Only items with an icon get click handlers and accessibility actions; others show their
        // title and time alone.
        favorite.icon?.run {
            // In offline mode, only favorites that are available offline are bound as enabled.
            holder.bind(
                title = favorite.title,
                time = favorite.creationDateAsString,
                iconModel = this,
                enabled = if (offlineMode) favorite.isAvailableOffline else true
            )
            // Called on every bind, but the trace flag lets only the first call send anything.
            reportFirstDraw()

            //Disable swipe when item has pending delete state
            holder.binding.swipeLayout.isSwipeEnabled = if(isDeleted || offlineMode) false else true

            // Remove button click.
            holder.binding.removeClickArea.setOnClickListener {
                onRemoveClicked(this@FavoritesAdapter, holder, favorite, it)
            }
            // Mirrors the remove and more buttons as custom accessibility actions on the item
            // container; unlike the taps, these actions do not close the swipe layout.
            ViewCompat.addAccessibilityAction(holder.binding.favoriteContent.itemContainer, holder.binding.removeClickArea.context.getString(R.string.remove_favorite_title)) { view, arguments ->
                onRemoveAccessibilityAction(this@FavoritesAdapter, favorite, view, arguments)
            }
            
            // More button click.
            holder.binding.moreClickArea.setOnClickListener {
                onMoreClicked(this@FavoritesAdapter, holder, favorite, it)
            }
            ViewCompat.addAccessibilityAction(holder.binding.favoriteContent.itemContainer, holder.binding.moreClickArea.context.getString(R.string.menu_edit)) { view, arguments ->
                onMoreAccessibilityAction(this@FavoritesAdapter, favorite, view, arguments)
            }
            
            // Rest of item click.
            holder.binding.favoriteContent.itemContainer.setOnClickListener {
                onItemClicked(this@FavoritesAdapter, favorite, holder, it)
            }
        } ?: run {
            holder.binding.favoriteContent.primaryText.text = favorite.title
            holder.binding.favoriteContent.secondaryText.text = favorite.creationDateAsString
            holder.binding.swipeLayout.isSwipeEnabled = false
            // Views are recycled, so listeners left from a previously bound favorite must be
            // cleared or they would act on that favorite.
            holder.binding.removeClickArea.setOnClickListener(null)
            holder.binding.moreClickArea.setOnClickListener(null)
            holder.binding.favoriteContent.itemContainer.setOnClickListener(null)
        }

        favorite.id?.run {
            if (this == clickedItemId) {
                clickedItemId = ""

                // Without a theme value the id is still consumed, but nothing animates.
                themeColorsLiveData.value?.let { theme ->
                    ColorAnimator.animateThemeBackground(holder.binding.favoriteContent.favoriteItemLinearLayout, theme)
                    ColorAnimator.animateThemeBackground(holder.binding.favoriteContent.textLayout, theme)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<FavoriteItemBinding>(
            layoutInflater,
            R.layout.favorite_item,
            parent,
            false
        )
        return FavoriteViewHolder(binding, themeColorsLiveData, swipeCloser)
    }

    fun setListener(listener: FavoriteActionListener?) {
        this.listener = listener
    }

    /** Sets this adapter's offline mode. */
    fun setOfflineMode(offlineMode: Boolean) {
        // Affects only rows bound afterwards; nothing is rebound here.
        this.offlineMode = offlineMode
    }

    /**
     * Updates the favorites shown in the adapter.
     * @param favoriteList a list of favorites to display
     */
    fun setItems(favoriteList: List<FavoriteModel>) {
        // The diff must be calculated before clearing, because the callback is given the favorites
        // list itself and would otherwise compare against an empty list.
        val diffCallback = DiffCallback(favorites, favoriteList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        favorites.clear()
        favorites.addAll(favoriteList)
        diffResult.dispatchUpdatesTo(this)
    }

    private fun onRemoveClicked(
        adapter: FavoritesAdapter,
        holder: FavoriteViewHolder,
        favorite: FavoriteModel,
        view: View
    ) {
        adapter.listener?.run {
            // Closes the revealed buttons before reporting; with no listener set, the row stays
            // open.
            holder.binding.swipeLayout.close()
            onFavoriteRemoved(favorite)
        }
    }

    private fun onRemoveAccessibilityAction(
        adapter: FavoritesAdapter,
        favorite: FavoriteModel,
        view: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        adapter.listener?.run {
            onFavoriteRemoved(favorite)
        }
        // Reports the action as handled even when no listener is set.
        return true
    }

    private fun onMoreClicked(
        adapter: FavoritesAdapter,
        holder: FavoriteViewHolder,
        favorite: FavoriteModel,
        view: View
    ) {
        adapter.listener?.run {
            holder.binding.swipeLayout.close()
            onFavoriteEdited(favorite)
        }
    }

    private fun onMoreAccessibilityAction(
        adapter: FavoritesAdapter,
        favorite: FavoriteModel,
        view: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        adapter.listener?.run {
            onFavoriteEdited(favorite)
        }
        return true
    }

    private fun onItemClicked(
        adapter: FavoritesAdapter,
        favorite: FavoriteModel,
        holder: FavoriteViewHolder,
        view: View
    ) {
        // When offline, a favorite that is not available offline only shows a warning snackbar
        // with its title.
        if (adapter.offlineMode && !favorite.isAvailableOffline) {
            SnackbarFactory.warningSnackbar(
                holder.itemView.context.getString(
                    R.string.offline_mode_cannot_action_title,
                    favorite.title
                ),
                adapter.themeColorsLiveData.value
            ).showOnView(holder.itemView)
        } else {
            adapter.listener?.run {
                onFavoriteOpened(favorite)
                // Analytics are recorded only when a listener received the open event; the type
                // comes from the icon's value, which may be null.
                adapter.favoritesAdapterTracker.trackFavoriteOpened(IconModel.getFavoriteType(favorite.icon?.value),
                    favorite.favoriteId)
            }
        }
    }

    private fun reportFirstDraw() {
        performanceTraceRepository?.run {
            if(tracePending) {
                tracePending = false
                sendPerformanceTrace(OpenFavoritesTrace)
            }
        }
    }

    class FavoriteViewHolder(
        binding: FavoriteItemBinding,
        private val themeColorsLiveData: LiveData<ThemeColors>,
        private val swipeLayoutCloser: SwipeLayoutTracker
    ) : BindingViewHolder<FavoriteItemBinding>(binding) {

        init {
            // Attached once per holder here rather than in bind, so rebinding does not add more
            // swipe listeners.
            binding.swipeLayout.addSwipeListener(SwipeLayoutTracker.SwipeListenerAdapter(swipeLayoutCloser))
        }

        /**
         * Uses the theme's primary color, falling back to the primary color resource when the
         * theme LiveData has no value.
         */
        private fun tintIcon(icon: IconModel): IconModel {
            val color =
                themeColorsLiveData.value?.primaryColor() ?: ContextCompat.getColor(contextNonNull, ColorRes.primary)

            // Tint applet icon
            return icon.clone().apply {
                // The background is the primary color at alpha 38 of 255, formatted as eight hex
                // ARGB digits; for 0xFF2196F3 this gives #262196F3, while the font color keeps
                // full alpha as #FF2196F3.
                backgroundColor = String.format(
                    "#%08X",
                    Color.argb(
                        38,
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                )
                fontColor = String.format("#%08X", color)
                fontName = "now-mobile-icons"

                // A missing glyph value or shape is filled with a fixed default.
                if (value == null) {
                    value = "E90F"
                }

                if (shape == null) {
                    shape = "Circle"
                }
            }
        }

        fun bind(
            title: String?,
            time: String?,
            iconModel: IconModel,
            enabled: Boolean
        ) {
            // The layout's disabled flag is the inverse of enabled.
            binding.setDisabled(!enabled)

            binding.theme = themeColorsLiveData
            binding.favoriteContent.primaryText.text = title
            binding.favoriteContent.secondaryText.text = time

            binding.favoriteContent.icon.icon = tintIcon(iconModel)

            binding.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
        }
    }
}
