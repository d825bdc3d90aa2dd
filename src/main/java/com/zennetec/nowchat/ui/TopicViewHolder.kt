/*
 * Inflates the topic cell into its parent without attaching it and shows the topic's title, or no
 * text when the topic is null.
 */
package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennetec.nowchat.databinding.CellTopicBinding
import com.zennetec.nowchat.models.Topic

class TopicViewHolder(parent: ViewGroup)
    : ViewBindingBindableViewHolder<CellTopicBinding, Topic?>(CellTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
    override fun bind(topic: Topic?) {
        viewBinding.topicTitleTextView.text = topic?.title
    }
}
