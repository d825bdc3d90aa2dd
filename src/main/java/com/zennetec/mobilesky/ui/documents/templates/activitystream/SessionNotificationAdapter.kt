/*
 * Shows a fixed list of session notifications in a RecyclerView, one text label per row. Error
 * notifications get an error colour and every other type gets black. Rows are inflated through
 * data binding, and each holder keeps the parent's context to resolve colours.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.rest.models.NotificationType
import com.zennetec.sdk.rest.models.SessionNotification
import app.databinding.LabelBinding
import app.resources2.ResourceIdsPrimary
import theme.ColorRes as ColorIds

class SessionNotificationAdapter(private val errorList: List<SessionNotification>) :
    RecyclerView.Adapter<SessionNotificationAdapter.NotificationViewHolder>() {
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(errorList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // Inflating with a null parent means the row root's layout_ attributes are not applied;
        // RecyclerView gives the row default layout params instead.
        val binding: LabelBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), ResourceIdsPrimary.sessionNotificationItem, null, false)
        return NotificationViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int {
        return errorList.size
    }

    inner class NotificationViewHolder(
        private val binding: LabelBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SessionNotification) {
            // The colour is set on every bind because holders are recycled; without the else
            // branch, a reused row would keep the error colour.
            if (item.type == NotificationType.ERROR) {
                binding.label.setTextColor(context.getColor(ColorIds.errorText))
            } else {
                binding.label.setTextColor(context.getColor(android.R.color.black))
            }
            binding.label.text = item.text
        }
    }
}
