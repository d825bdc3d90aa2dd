/*
 * Shows a fixed list of TransactionTrace items, one row each, and reports taps to a listener. Each
 * row's binding gets the theme LiveData once, when it is created. On bind, the first text shows
 * the detail count, the second the duration and the third the display name. A tap passes the row's
 * trace to DebugTraceSelectedListener.
 */
package com.zennetec.mobilesky.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelledValueBinding
import app.injection3.TransactionTrace
import app.resources2.ResourceIds
import theme.ThemeColors

internal class DebugTraceAdapter(
        private val traces: List<TransactionTrace>,
        private val listener: DebugTraceSelectedListener,
        private val themeColorsLiveData: LiveData<ThemeColors>)
    : RecyclerView.Adapter<DebugTraceAdapter.TraceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraceViewHolder {
        val binding = LabelledValueBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        binding.setViewState(themeColorsLiveData)
        return TraceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TraceViewHolder, position: Int) {
        val debugTrace: TransactionTrace = traces[position]
        val duration = debugTrace.duration
        // Both branches set the second text, so a recycled row never keeps the previous trace's
        // duration.
        if(duration != null) {
            val resources = holder.itemView.resources
            // Formatted as whole milliseconds; the second text is cleared when no duration is
            // known.
            val value = resources.getString(ResourceIds.durationMilliseconds, duration.toLong())
            holder.binding.setSecondText(value)
        } else {
            holder.binding.setSecondText("")
        }
        val value2 = debugTrace.detailCount
        holder.binding.setFirstText(value2.toString())
        val value3 = debugTrace.displayName
        holder.binding.setThirdText(value3)

        // Replaced on every bind, so the lambda always captures the trace now shown at this
        // position.
        holder.itemView.setOnClickListener { listener.onTraceSelected(debugTrace) }
    }

    /**
     * The count follows the list given to the constructor; the adapter holds no copy or update
     * method of its own.
     */
    override fun getItemCount() = traces.size

    internal class TraceViewHolder(internal val binding: LabelledValueBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to receive the trace whose row was tapped.
     */
    internal interface DebugTraceSelectedListener {
        fun onTraceSelected(trace: TransactionTrace)
    }
}
