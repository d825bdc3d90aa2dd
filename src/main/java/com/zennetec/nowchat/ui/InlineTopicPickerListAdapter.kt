/*
 * Shows topics as rows holding each topic's name and reports a tapped topic through
 * topicSelectedListener. Assigning items rebinds the whole list, because there is no diff.
 */
package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.models.Topic

class InlineTopicPickerListAdapter : RecyclerView.Adapter<InlineTopicPickerListAdapter.TopicSuggestionViewHolder>() {
    var topicSelectedListener: ((Topic) -> Unit)? = null

    var items: List<Topic> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Stable ids come from getItemId, which uses the topic's hashCode. Equal topics, or hash
        // collisions, share an id.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: TopicSuggestionViewHolder, position: Int) {
        items[position].let { topic ->
            holder.bind(topic)
            // The listener property is read at click time, so setting it after binding still takes
            // effect. While it is null, taps do nothing.
            holder.itemView.setOnClickListener { topicSelectedListener?.invoke(topic) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TopicSuggestionViewHolder = TopicSuggestionViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    class TopicSuggestionViewHolder(parentView: ViewGroup) :
        ViewBindingBindableViewHolder<RowTopicPickerBinding, Topic?>(
            RowTopicPickerBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
        ) {
        override fun bind(topic: Topic?) {
            // If the row has no view with this id, the call does nothing. A null topic clears the
            // text.
            itemView.findViewById<TextView>(R.ViewIds.textView)?.text = topic?.topicName
        }
    }
}
