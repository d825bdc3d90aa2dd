/*
 * Binds multi-select options into rows that reuse the single-select cell layout, with
 * ListPickerRepo as the holder of the selection. Each bind asks the repo whether the option is in
 * its list and sets the row's selected state from that. A tap updates the repo and flips the
 * view's own state in place. updateOptions swaps the list and redraws every row.
 */
package com.zennetec.nowchat.ui.controls.listpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.models.Option

/**
 * The options of a multi-select list picker: a tap adds the option to the selection kept in the
 * [ListPickerRepo], or takes it out again; selected rows show as selected.
 */
class MultiSelectOptionsAdapter(
    private var options: List<Option<*>>,
    private val themingManager: ThemingManager,
    private val listPickerRepo: ListPickerRepo
) : RecyclerView.Adapter<MultiSelectOptionsAdapter.OptionViewHolder>() {

    fun updateOptions(options: List<Option<*>>) {
        this.options = options
        // The old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.inline_control_single_select_item_cell, parent, false)
        )

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        val textView = holder.itemView.requireViewById<TextView>(R.ViewIds.textView)
        textView.text = option.displayValue
        themingManager.themeTextViewPrimary(textView)
        // Selection is read from the repo on every bind, so a recycled row shows the state of its
        // new option, not the one it held before.
        holder.itemView.isSelected = listPickerRepo.listContains(option)
        holder.itemView.setOnClickListener {
            listPickerRepo.optionSelected(option)
            // Flipping the view avoids a rebind; the row matches the repo only while
            // optionSelected toggles the option the same way.
            it.isSelected = !it.isSelected
        }
    }

    class OptionViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
}
