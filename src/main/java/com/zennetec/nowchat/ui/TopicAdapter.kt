/*
 * Shows a list of topics with one TopicViewHolder per row. Each row's title is themed when its
 * holder is created, so the styling is applied once per holder and not on every bind.
 */
package com.zennetec.nowchat.ui

import android.view.ViewGroup
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.ThemingManager

class TopicAdapter(val themingManager: ThemingManager) :
        ListAdapter<Topic, TopicViewHolder>(diffUtilCallback) {
    companion object {
        val diffUtilCallback = object : ListAdapter.ListDiffCallback<Topic>() {
            // Two items count as the same only when the whole objects are equal.
            override fun areItemsTheSame(oldItem: Topic, newItem: Topic): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val holder = TopicViewHolder(parent)

        themingManager.themeButtonTextView(holder.viewBinding.topicTitleTextView)

        return holder
    }
}
