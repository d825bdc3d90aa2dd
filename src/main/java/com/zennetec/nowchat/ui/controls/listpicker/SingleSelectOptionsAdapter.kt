/*
 * Turns a list of options into rows of the single-select cell, each showing its display text. A
 * tap goes straight to the OnOptionClickListener with that row's option; the adapter keeps no
 * selection of its own.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.models.Option

/**
 * The options of a single-select list picker; a tap answers with that option.
 */
class SingleSelectOptionsAdapter(
    private var options: List<Option<*>>,
    private val listener: OnOptionClickListener
) : RecyclerView.Adapter<SingleSelectOptionsAdapter.OptionViewHolder>() {

    fun updateOptions(options: List<Option<*>>) {
        this.options = options
        // The whole list is replaced and all rows rebound, with no comparison of old and new
        // options.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.inline_control_single_select_item_cell, parent, false)
        )

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.itemView.requireViewById<TextView>(R.ViewIds.textView).text = option.displayValue
        // The click listener is set again on each bind, so a recycled row reports the option now
        // at its position rather than its previous one.
        holder.itemView.setOnClickListener { listener.onOptionClick(option) }
    }

    class OptionViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
}
