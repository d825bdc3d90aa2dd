/*
 * Wraps an already-inflated row binding in a RecyclerView view holder. It first decides between
 * 24-hour and 12-hour time, builds the root SGV view from rootSgvModel through
 * SgvViewFactory.createRoot, and hides that view from accessibility. It then adds the view to the
 * binding's sgvContainer and gives the swipe layout LayDown mode and a BottomViewSizer that shares
 * swipeLayoutCloser. The binding's concrete type chooses the holder class, and any other binding
 * type throws.
 */
package sgv.viewholder

import android.text.format.DateFormat
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.calendar.Calendar2MasterDetailViewHolder
import app.databinding.RowCalendarV2SgvItemBinding
import app.databinding.RowSgvItemBinding
import app.injection3.PerformanceTrackerFacade
import app.resources2.ViewIds
import app.settings.props.CompactModeSettings
import app.sgv.button.SgvViewFactory
import app.sgv.button.SgvViewFactory.LayoutParamType
import app.util.SwipeLayoutTracker
import com.daimajia.swipe.SwipeLayout
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import javax.inject.Provider
import sources.SourcesListener
import theme.ThemeColors

/**
 * Creates the particular viewholder type based on the binding type passed in
 */
class Creator {
    companion object {
        /**
         * JvmStatic lets Java call Creator.createViewHolder directly, but the defaults are not
         * exposed as overloads, so Java callers must pass every argument.
         */
        @JvmStatic
        fun createViewHolder(
            binding : ViewDataBinding,
            rootSgvModel: SGVModel?,
            mobileCardsPropertyProvider : CompactModeSettings,
            serverPropertiesRepo : ServerPropertiesPreferences?,
            themeColors : Provider<ThemeColors>,
            performanceTraceRepository : PerformanceTrackerFacade?,
            rootSGVLayoutParamType : LayoutParamType = LayoutParamType.MATCH_WIDTH,
            swipeLayoutCloser: SwipeLayoutTracker,
            appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>,
            sourceListener: SourcesListener? = null
        ) : RecyclerView.ViewHolder {

            // If the device format is not honored, the result is always 24-hour. If it is honored,
            // a device set to 12-hour time gives false here.
            val is24HourFormat = if(mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                DateFormat.is24HourFormat(binding.root.context)
            } else true

            // The view tree takes its shape from rootSgvModel at creation, and nothing in this
            // method rebuilds it later.
            val rootSGView = SgvViewFactory.createRoot(
                binding.root.context,
                rootSgvModel,
                themeColors,
                mobileCardsPropertyProvider.isUtcEnabled(),
                mobileCardsPropertyProvider.isCompactMode(),
                showTimeIn24HourFormat = is24HourFormat,
                rootSGVLayoutParamType = rootSGVLayoutParamType,
                null,
                null,
                null,
                serverPropertiesRepo = serverPropertiesRepo,
                appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider
            )

            // Both the wrapper and its inner view are marked. IMPORTANT_FOR_ACCESSIBILITY_NO does
            // not hide descendants, so marking only the outer view would leave the inner one
            // reachable.
            rootSGView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            rootSGView.rootSGView.getView().importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

            // Each branch either assigns this value exactly once or throws, so the compiler
            // accepts it as a val.
            val viewHolder: RecyclerView.ViewHolder
            when (binding) {
                is RowSgvItemBinding -> {
                    binding.sgvContainer.addView(rootSGView)
                    // In LayDown mode, the bottom action views sit underneath and are uncovered as
                    // the surface slides away.
                    binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
                    // Each holder adds its own listener, but all of these listeners share the one
                    // swipeLayoutCloser passed in by the caller.
                    binding.swipeLayout.addSwipeListener(
                        SwipeLayoutTracker.BottomViewSizer(
                            swipeLayoutCloser,
                            ViewIds.firstSwipeBottomView,
                            ViewIds.secondSwipeBottomView
                        )
                    )
                    // Only this holder receives sourceListener; the calendar holder is built
                    // without it.
                    viewHolder = SgvItemViewHolder(
                        binding,
                        rootSGView,
                        themeColors,
                        performanceTraceRepository,
                        sourceListener
                    )
                }

                is RowCalendarV2SgvItemBinding -> {
                    // This setup repeats the RowSgvItemBinding branch step for step, so a change
                    // to one branch should be made in both.
                    binding.sgvContainer.addView(rootSGView)
                    binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
                    binding.swipeLayout.addSwipeListener(
                        SwipeLayoutTracker.BottomViewSizer(
                            swipeLayoutCloser,
                            ViewIds.firstSwipeBottomView,
                            ViewIds.secondSwipeBottomView
                        )
                    )
                    viewHolder = Calendar2MasterDetailViewHolder(
                        binding,
                        rootSGView,
                        themeColors,
                        performanceTraceRepository
                    )
                }

                else -> {
                    // Any other binding type throws, so callers must inflate RowSgvItemBinding or
                    // RowCalendarV2SgvItemBinding.
                    throw Exception("SGV layout is not supported")
                }
            }
            return viewHolder
        }
    }

}
