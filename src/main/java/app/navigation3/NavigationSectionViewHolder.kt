/*
 * Binds one navigation section card. It records the section id, picks a grid or linear layout
 * manager from the section's display rules and the device, sets padding, and attaches a new
 * NavigationAdapter that receives the section's items. The item adapter shares the offline
 * tracker, attachment helper, theme provider, debug preferences and lifecycle owner given to this
 * holder, and it forwards item clicks to the same ActionHandler. Each bind builds a fresh adapter,
 * and that adapter registers its own offline observer with the lifecycle owner.
 */
package app.navigation3

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ActionHandler
import adapters.RecyclerViewSection
import app.databinding.CardSectionBinding
import app.homepage.sections.OfflineAwareViewHolder
import app.injection2.DebugPreferences
import app.resources2.OfflineModeController
import app.resources2.StringIds
import app.ui.DimensionUtils2
import com.zennetec.mobilesky.utils.AttachmentHelper
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import javax.inject.Provider
import theme.ThemeColors
import androidx.lifecycle.LifecycleOwner

class NavigationSectionViewHolder(
    binding: CardSectionBinding,
    private val actionModelListener: ActionHandler?,
    private val offlineModeTracker: OfflineModeController,
    private val offlineAttachmentUtils: AttachmentHelper,
    private val lifecycleOwner: LifecycleOwner,
    themeColors: Provider<ThemeColors>,
    private val debugPreferences: DebugPreferences,
    ) : OfflineAwareViewHolder<CardSectionBinding>(binding, themeColors), RecyclerViewSection {

    /**
     * Only bind changes this value, setting it from the section model's id before any other step.
     */
    override var sectionId: String? = null
        private set
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    fun bind(navigationSectionModel: AlpNavigationSectionModel, isLastSection: Boolean) {
        sectionId = navigationSectionModel.id
        binding.setThemeColors(themeColors.get())
        val display = NavigationItemDisplay.create(navigationSectionModel)
        // Tile sections get a grid whatever their orientation; only non-tile sections look at
        // orientation to choose a horizontal or vertical list.
        val layoutManager = if (display.isTiles) {
            val isLandScape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val isTablet = context.resources.getBoolean(
                StringIds.isTablet)
            // Landscape or tablet uses the wide count. For example, a phone in portrait uses
            // columnCount, and the same phone rotated uses wideScreenColumnCount.
            val columns : Int = if (isLandScape || isTablet) {
                display.wideScreenColumnCount
            } else display.columnCount
            GridLayoutManager(
                context,
                columns
            )
        } else {
            if (display.orientation == SectionOrientation.HORIZONTAL) {
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                layoutManager
            } else {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Padding is 10 dp on each side, 16 dp on top and 19 dp at the bottom, converted to pixels
        // for the current resources.
        val horizontalPadding = DimensionUtils2.dpToPx(10f, context.resources)
        val topPadding = DimensionUtils2.dpToPx(16f, context.resources)
        val bottomPadding = DimensionUtils2.dpToPx(19f, context.resources)
        binding.recyclerView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        val adapter = NavigationAdapter(
            offlineModeTracker = offlineModeTracker,
            offlineAttachmentUtils = offlineAttachmentUtils,
            themeColorsProvider = themeColors,
            debugPreferences = debugPreferences,
            lifecycleOwner = lifecycleOwner,
        )

        // The listener is set before the adapter is attached. The adapter is attached while still
        // empty, and submitSection comes last, supplying the display rules the adapter needs
        // before it creates any holder.
        adapter.setActionListener(actionModelListener)
        binding.recyclerView.adapter = adapter
        binding.setNavigationSectionModel(navigationSectionModel)
        binding.setIsLastSection(isLastSection)
        bindClickListeners(isLastSection)
        adapter.submitSection(navigationSectionModel)
    }

    /**
     * There is nothing to restore, since each bind rebuilds the layout manager and adapter from
     * the model.
     */
    override fun onStateRestored() {}
}
