/*
 * Lists TransactionDetail items through a ListAdapter, so updates submitted as new lists are
 * diffed by TransactionDiffCallback. Each row shows a title, an SQL count and a duration, and can
 * be tapped when the transaction has details. The theme LiveData and the apiVersion are fixed at
 * construction. The theme is bound once per row when it is created.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.performance.TransactionDetail
import databinding.TransactionItemBinding
import app.resources2.ResourceIds
import theme.ThemeColors
import app.servicenow.ReleaseCodename

internal class TransactionDetailAdapter(
        private val transactionSelectedListener: TransactionSelectedListener,
        private val apiVersion: ReleaseCodename,
        private val themeColorsLiveData: LiveData<ThemeColors>)
    : ListAdapter<TransactionDetail, TransactionDetailAdapter.TransactionViewHolder>(TransactionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = TransactionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        binding.setThemeColors(themeColorsLiveData)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = getItem(position)
        holder.binding.setTitle(transaction.title)

        // Falls back to "--" when the information, its metrics or the SQL count is null.
        val value = transaction.transactionInformation?.transactionMetrics?.sqlCount?.toString() ?: DEFAULT_VALUE
        holder.binding.setSqlCount(value)

        val resources = holder.itemView.resources
        // The duration is formatted through the same durationMilliseconds string as the trace
        // rows.
        holder.binding.setDuration(resources.getString(ResourceIds.durationMilliseconds, transaction.duration))

        // A row is tappable when it has transaction information or is marked selectable. Otherwise
        // the listener is cleared, so a recycled view does not keep the previous item's click.
        if (transaction.transactionInformation != null || transaction.isSelectable) {
            holder.itemView.setOnClickListener { transactionSelectedListener.onTransactionSelected(transaction) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    internal class TransactionViewHolder(
            internal val binding: TransactionItemBinding) : RecyclerView.ViewHolder(binding.root)

    internal interface TransactionSelectedListener {
        fun onTransactionSelected(transaction: TransactionDetail)
    }

    /**
     * Rows are matched by id. Contents are compared with TransactionDetail's equals, so an item
     * with the same id but changed data is rebound in place rather than removed and inserted.
     */
    object TransactionDiffCallback : DiffUtil.ItemCallback<TransactionDetail>() {
        override fun areItemsTheSame(oldItem: TransactionDetail,
                                     newItem: TransactionDetail): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TransactionDetail,
                                        newItem: TransactionDetail): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        /**
         * Shown in place of the SQL count when it is unavailable.
         */
        private const val DEFAULT_VALUE: String = "--"
    }
}
