/*
 * Supplies a RecyclerView legend adapter that inflates one of three data-binding layouts per view
 * type and wraps each one in a holder based on LegendAdapter. The theme colours, accessibility
 * repository, click listener, item count and dark-theme flag come from the base adapter and are
 * passed to every holder. The two nested holders reuse the base basic and dashed holders and only
 * add an end margin to the legend container and the legend item.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.chart.ChartType
import app.databinding.BasicLegendBinding
import app.databinding.ChartLegendBinding
import app.databinding.DashedLegendBinding
import app.resources2.IdResIds
import app.resources2.ResourceIdsPrimary
import theme.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.properties.ChartAccessibilityRepo

/**
 * Forwards every argument to LegendAdapter and keeps no fields of its own.
 */
class ChartLegendAdapter internal constructor(
    context: Context,
    chartType: ChartType,
    themeColors: Provider<ThemeColors>,
    chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    isDarkTheme: Boolean
) : LegendAdapter(
    context, chartType, themeColors, chartAccessibilityPreferenceManager, isDarkTheme
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is whatever getItemViewType returned; only 1 and 3 get their own layouts, and
        // any other value gets the chart legend list holder.
        return when (viewType) {
            // attachToRoot is false because RecyclerView attaches holder views itself; the cast
            // throws if the layout yields another binding class, and itemCount is read now, so a
            // holder keeps the count from its creation.
            1 -> PrimaryLegendHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    ResourceIdsPrimary.layoutBasicLegend,
                    parent, false
                ) as BasicLegendBinding,
                themeColors, chartAccessibilityPreferenceManager, itemClickListener, itemCount, isDarkTheme
            )

            3 -> SecondaryLegendHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, ResourceIdsPrimary.layoutDashedLegend, parent, false
                ) as DashedLegendBinding, themeColors, chartAccessibilityPreferenceManager,
                itemClickListener, itemCount, isDarkTheme
            )

            else -> LegendAdapter.ListLegendViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    ResourceIdsPrimary.layoutChartLegend,
                    parent, false
                ) as ChartLegendBinding, themeColors, chartAccessibilityPreferenceManager,
                itemClickListener, itemCount, isDarkTheme
            )
        }
    }

    class PrimaryLegendHolder(
        binding: BasicLegendBinding,
        themeColors: Provider<ThemeColors>,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        onItemClickListener: View.OnClickListener?,
        itemCount: Int,
        isDark: Boolean
    ) : LegendAdapter.BasicLegendViewHolder(
        binding, themeColors, chartAccessibilityPreferenceManager, onItemClickListener, itemCount, isDark
    ) {
        /**
         * Runs after the base holder's constructor; each as? cast skips the margin when the params
         * are not MarginLayoutParams, and toInt truncates, so 12.75 px becomes 12.
         */
        init {
            (binding.legendContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                binding.root.resources.getDimension(IdResIds.legendMarginEnd).toInt()
            (binding.legendItem.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                binding.root.resources.getDimension(IdResIds.legendMarginEnd).toInt()
        }
    }

    class SecondaryLegendHolder(
        binding: DashedLegendBinding,
        themeColors: Provider<ThemeColors>,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        onItemClickListener: View.OnClickListener?,
        itemCount: Int,
        isDark: Boolean
    ) : LegendAdapter.DashedLegendViewHolder(
        binding, themeColors, chartAccessibilityPreferenceManager, onItemClickListener, itemCount, isDark
    ) {
        /**
         * Same end margin as PrimaryLegendHolder, applied here on top of the dashed base holder.
         */
        init {
            (binding.legendContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                binding.root.resources.getDimension(IdResIds.legendMarginEnd).toInt()
            (binding.legendItem.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                binding.root.resources.getDimension(IdResIds.legendMarginEnd).toInt()
        }
    }
}
