/*
 * Binds a list of topic picker categories to RecyclerView rows that show each label, and reports
 * taps through a replaceable callback. Assigning categories replaces the list and redraws every
 * row.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.RowTopicPickerCategoryBinding
import com.zennetec.nowchat.ui.models.TopicPickerCategory

/**
 * The categories of the topic picker, one row each; a tap opens the category's topics.
 */
class CategoryTopicPickerListAdapter : RecyclerView.Adapter<CategoryTopicPickerListAdapter.CategoryViewHolder>() {

    var clickListener: ((TopicPickerCategory) -> Unit)? = null

    /**
     * Each assignment calls notifyDataSetChanged, so every visible row rebinds and no per-item
     * animation runs.
     */
    var categories: List<TopicPickerCategory> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(RowTopicPickerCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // A null label shows as empty text.
        holder.binding.headerTextView.text = category.label.orEmpty()
        // The row layout's see-all view is always hidden in this list.
        holder.binding.seeAllTextView.visibility = View.GONE
        // The listener is read at tap time, so a callback set after binding still fires; if none
        // is set, the tap does nothing.
        holder.itemView.setOnClickListener { clickListener?.invoke(category) }
    }

    class CategoryViewHolder(val binding: RowTopicPickerCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
