/*
 * Shows a transaction's timing breakdown as a fixed list of two or three cards, and each card is a
 * legend followed by label/value rows. getItemCount and bindRows both branch on isLocalOnly, so
 * the count and the positions handled must stay in step. Local-only transactions get total and
 * transaction cards, and other transactions get network, server and transaction cards. Each bind
 * clears the card's container and inflates its legend and rows again, and every inflated view
 * takes the theme colors current at bind time.
 */
package app.injection2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MetricLegendBinding
import app.databinding.MetricRowBinding
import app.injection3.TransactionMetricsFormatter as TransactionDetailWrapper
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.ViewIds
import app.servicenow.ReleaseCodename
import theme.ThemeColors

class MetricsAdapter(private val transactionDetailWrapper: TransactionDetailWrapper,
                     private val apiVersion: ReleaseCodename,
                     private val themeColorsLiveData: LiveData<ThemeColors>) : RecyclerView.Adapter<MetricsAdapter.MetricsViewHolder>() {

    class MetricsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflates one row per label/value pair into the container. A null list adds nothing, so the
     * card then shows only its legend.
     */
    private fun addRows(container: LinearLayout, rows: List<Pair<String, String>>?) {
        rows?.let {
            for (row in rows) {
                DataBindingUtil.inflate<MetricRowBinding>(LayoutInflater.from(container.context), ResourceIds.metricRowLayout, container, false).apply {
                    this.label = row.first
                    this.value = row.second
                    // The theme value is read once here and not observed, so a later theme change
                    // reaches this row only when the item is bound again.
                    this.theme = themeColorsLiveData.value
                    container.addView(root)
                }
            }
        }
    }

    /**
     * A null bullet hides the color swatch. The transaction card always passes null, and the
     * colored cards also pass null while themeColorsLiveData has no value yet.
     */
    private fun addLegend(container: LinearLayout, legendTextResId: Int, bullet: Int?) {
        DataBindingUtil.inflate<MetricLegendBinding>(LayoutInflater.from(container.context), ResourceIds.legendLayout, container, false).apply {
            theme = themeColorsLiveData.value
            text = container.context.getString(legendTextResId)
            if (bullet == null) {
                colorView.visibility = View.GONE
            } else {
                color = bullet
            }
            container.addView(root)
        }
    }

    /**
     * Positions outside the branch's range, such as 2 for a local-only transaction, match no case
     * and leave the container empty.
     */
    private fun bindRows(position: Int, container: LinearLayout) {
        if (transactionDetailWrapper.transactionDetail.isLocalOnly) {
            when (position) {
                0 -> {
                    addLegend(container, ResourceIdsPrimary.mobileTotalLegendId, themeColorsLiveData.value?.textColor)
                    addRows(container, transactionDetailWrapper.getTotalRows())
                }
                1 -> {
                    addLegend(container, ResourceIdsPrimary.mobileDesc, null)
                    addRows(container, transactionDetailWrapper.getTransactionRows())
                }
            }
        } else {
            when (position) {
                0 -> {
                    addLegend(container, ResourceIdsPrimary.networkDesc, themeColorsLiveData.value?.legendColor)
                    addRows(container, transactionDetailWrapper.getNetworkRows())
                }
                1 -> {
                    addLegend(container, ResourceIdsPrimary.serverDesc, themeColorsLiveData.value?.barColor)
                    addRows(container, transactionDetailWrapper.getServerRows())
                }
                2 -> {
                    addLegend(container, ResourceIdsPrimary.mobileDesc, null)
                    addRows(container, transactionDetailWrapper.getTransactionRows())
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MetricsViewHolder, position: Int) {
        // The container comes from metricsItemLayout, which is inflated in onCreateViewHolder.
        // Its existing children are removed before the legends and rows are added.
        val container = holder.itemView.requireViewById<LinearLayout>(ViewIds.container)
        container.removeAllViews()
        bindRows(position, container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetricsViewHolder {
        return MetricsViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds.metricsItemLayout, parent, false))
    }

    /**
     * Must match the positions bindRows handles: 0 to 1 for local-only transactions and 0 to 2
     * otherwise.
     */
    override fun getItemCount() = if (transactionDetailWrapper.transactionDetail.isLocalOnly) {
        2
    } else {
        3
    }
}
