/*
 * Shows the details of one transaction taken from the fragment's arguments as colour-bound labels,
 * a timeline and a metrics list. onCreateView inflates the binding, builds a colour map from the
 * current theme value and wraps the transaction in a TransactionMetricsFormatter. It then hands
 * that formatter to bindColors, bindTimeline and setupRecyclerView, which share the stored binding
 * and colour map. colorMap must be filled before any of those three helpers runs.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.mobilesky.ui.core.views.TimelineView
import com.zennetec.mobilesky.utils.DividerItemDecoration2
import databinding.DebugDrawerTransactionDetailBinding
import app.injection2.MetricsAdapter
import app.injection3.TransactionMetricsFormatter
import org.parceler.Parcels
import app.resources2.AttrIds
import app.resources2.DrawableIds
import app.resources2.ResourceIdsPrimary
import app.safeargs.BaseFragment
import theme.ThemeColors
import app.servicenow.ReleaseCodename

class DebugDrawerTransactionDetailFragment : BaseFragment() {
    /**
     * Set in onCreateView; every helper returns early while this is still null.
     */
    private var binding: DebugDrawerTransactionDetailBinding? = null
    /**
     * Read from the arguments again on each access rather than cached; null when no transaction
     * argument was supplied.
     */
    private val transactionDetail: TransactionDetail?
        get() = Parcels.unwrap<TransactionDetail>(safeArguments.getParcelable<Parcelable>(ARG_TRANSACTION_DETAIL))
    /**
     * Read with getValue, which throws for a missing key, so all three COLOR_KEY entries must stay
     * in the map.
     */
    private lateinit var colorMap: Map<String, Int>
    /**
     * This and themeColorsLiveData must be assigned by the host before onCreateView runs, or the
     * first read throws UninitializedPropertyAccessException.
     */
    lateinit var apiVersion: ReleaseCodename

    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // If inflation yields null, no view is returned and nothing is bound.
        val inflatedBinding = DataBindingUtil.inflate<DebugDrawerTransactionDetailBinding>(
                inflater, ResourceIdsPrimary.debugDrawerTransactionDetail, container, false)
                ?: return null
        binding = inflatedBinding
        inflatedBinding.setThemeColors(themeColorsLiveData)

        // Snapshot of the theme at creation time: a colour is -1 when the LiveData holds no value
        // yet, and later theme changes do not update this map.
        colorMap = mapOf(
            COLOR_KEY_NETWORK to (themeColorsLiveData.value?.networkColor ?: -1),
            COLOR_KEY_SERVER to (themeColorsLiveData.value?.serverColor ?: -1),
            COLOR_KEY_WEB to (themeColorsLiveData.value?.webColor ?: -1)
        )

        // Without a transaction, the layout is still returned with only the theme bound.
        val transaction = transactionDetail ?: return inflatedBinding.root

        // One formatter is shared by the labels, the timeline and the list, so all three read the
        // same transaction and apiVersion.
        val transactionMetricsFormatter = TransactionMetricsFormatter(resources, transaction, apiVersion)

        bindColors(transactionMetricsFormatter)

        bindTimeline(transactionMetricsFormatter)

        setupRecyclerView(transactionMetricsFormatter)

        return inflatedBinding.root
    }

    private fun bindColors(transactionMetricsFormatter: TransactionMetricsFormatter) {
        val inflatedBinding = binding ?: return

        inflatedBinding.setMetricsFormatter(transactionMetricsFormatter)
        inflatedBinding.setNetworkColor(colorMap.getValue(COLOR_KEY_NETWORK))
        inflatedBinding.setServerColor(colorMap.getValue(COLOR_KEY_SERVER))
        inflatedBinding.setWebColor(colorMap.getValue(COLOR_KEY_WEB))
    }

    private fun setupRecyclerView(transactionMetricsFormatter: TransactionMetricsFormatter) {
        val inflatedBinding = this.binding ?: return

        val adapter = MetricsAdapter(transactionMetricsFormatter, apiVersion, themeColorsLiveData)
        inflatedBinding.transactionMetricsList.adapter = adapter

        val layoutManager = LinearLayoutManager(context)
        inflatedBinding.transactionMetricsList.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration2(
                resources.getDrawable(DrawableIds.divider),
                layoutManager.orientation)
        // The divider is tinted only if a theme value exists at this moment.
        themeColorsLiveData.value?.let { dividerItemDecoration.setTint2(it) }
        inflatedBinding.transactionMetricsList.addItemDecoration(dividerItemDecoration)
    }

    private fun bindTimeline(transactionMetricsFormatter: TransactionMetricsFormatter) {
        val inflatedBinding = this.binding ?: return

        // Only the phases with a known duration get a section
        val timelineSections = arrayListOf<TimelineView.TimelineViewSection>()
        // Each value passes through toLong before toFloat, so a fractional duration such as 12.7
        // becomes a 12.0f section.
        transactionMetricsFormatter.computeRequestStartTime()?.toLong()?.let {
            timelineSections.add(TimelineView.TimelineViewSection(colorMap.getValue(COLOR_KEY_NETWORK), it.toFloat()))
        }
        transactionMetricsFormatter.computeResponseTimeMillis()?.toLong()?.let {
            timelineSections.add(TimelineView.TimelineViewSection(colorMap.getValue(COLOR_KEY_SERVER), it.toFloat()))
        }
        transactionMetricsFormatter.computeTotalDuration()?.toLong()?.let {
            timelineSections.add(TimelineView.TimelineViewSection(colorMap.getValue(COLOR_KEY_WEB), it.toFloat()))
        }

        // Sections keep the order network, server, web; a missing one shifts the rest forward, so
        // a missing request start gives [server, web].
        inflatedBinding.timelineView.timelineViewSections = timelineSections

        // Loaded and started on every view creation, so the timeline animation replays whenever
        // the view is rebuilt.
        val animation = AnimationUtils.loadAnimation(context?.applicationContext, AttrIds.timelineAnimation)
        inflatedBinding.timelineView.startAnimation(animation)
    }

    companion object {
        private const val ARG_TRANSACTION_DETAIL = "transaction_detail_extra"

        private const val COLOR_KEY_NETWORK = "color_key_network"
        private const val COLOR_KEY_SERVER = "color_key_server"
        private const val COLOR_KEY_WEB = "color_key_web"
    }
}
