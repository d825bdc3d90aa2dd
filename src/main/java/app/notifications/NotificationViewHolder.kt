/*
 * Fills one notification row from a NotificationListItem and wires its buttons, card tap and
 * accessibility actions to a NotificationActionListener. bind sets the data-binding variables and
 * attaches click handlers that pass the wrapper's mobileRequestId. It also builds a spoken summary
 * that an accessibility delegate on the card uses. The delegate offers mark read or mark unread,
 * depending on the read state, plus delete. It routes these actions to the same listener calls as
 * the buttons. When the listener is null, clicks and these actions call nothing.
 */
package app.notifications

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import app.databinding.NotificationItemBinding

import com.zennetec.mobilesky.utils.DateTimeUtils
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

import theme.ThemeColors

import app.resources2.R

/**
 * Binds objects of [NotificationListItem] to the notification row view
 *
 * @param binding layout being inflated
 * @param pushNotificationClickListener a listener for row level events
 * @param themeColorsLiveData live data for the current theme colors
 */
class NotificationViewHolder(
    private val binding: NotificationItemBinding,
    private val pushNotificationClickListener: NotificationActionListener?,
    private val themeColorsLiveData: LiveData<ThemeColors>,
) : RecyclerView.ViewHolder(binding.root) {

    /** Binds [listItem] to this [RecyclerView.ViewHolder] view hierarchy */
    fun bind(listItem: NotificationListItem) {
        val notification = listItem.notification
        binding.notification = notification
        binding.themeColors = themeColorsLiveData

        val context: Context = binding.root.context
        val wrapper: PushNotificationWrapper = notification.wrapper
        // Every listener call for this row is keyed by this id, not by the notification id used
        // for diffing.
        val mobileRequestId: String = wrapper.mobileRequestId

        binding.deleteButton.setOnClickListener { onDeleteClick(mobileRequestId, it) }
        binding.markReadButton.setOnClickListener { onToggleReadClick(mobileRequestId, it) }
        // Hides the divider on the first row only, using the position read at bind time.
        binding.content.divider.visibility = if (bindingAdapterPosition == 0) View.GONE else View.VISIBLE

        binding.content.card.setOnClickListener { onOpenClick(mobileRequestId, it) }

        // The same relative time text is shown in the row and reused in the spoken summary below.
        val ago = DateTimeUtils.getRelativeTimeText(context, wrapper.sentOn.time)
        binding.content.timestamp.setText(ago)

        // The summary parts come in this order: an unread marker if unread, the message, the
        // last-updated text with the relative time, a critical marker, then the status, identifier
        // and description labels when present. Each part ends with ", ". For example, an unread,
        // non-critical notification with no labels gives the unread marker, the message and the
        // last-updated time, each followed by a comma and a space.
        val builder = StringBuilder()
        if (!wrapper.isRead) {
            builder.append(context.getString(R.string.unread) + ", ")
        }
        builder.append(wrapper.data.message + ", ")
        builder.append(context.getString(R.string.last_updated_at) + " " + ago + ", ")

        if (wrapper.data.isCritical) {
            builder.append(context.getString(R.string.critical) + ", ")
        }
        if (wrapper.hasStatusLabel()) {
            builder.append(wrapper.statusLabel + ", ")
        }
        if (wrapper.hasIdentifierLabel()) {
            builder.append(wrapper.identifierLabel + ", ")
        }
        if (wrapper.hasDescriptionLabel()) {
            builder.append(wrapper.descriptionLabel + ", ")
        }

        // A new delegate is set on every bind and captures this bind's wrapper, context and
        // summary, so it replaces the one from the row's previous item.
        ViewCompat.setAccessibilityDelegate(
            binding.content.card,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = context.getString(R.string.button_text)
                    info.contentDescription = builder.toString()

                    // Only the action that matches the current read state is offered: the opposite
                    // one is removed first, then the matching one is added.
                    if (wrapper.isRead) {
                        removeAccessibilityAction(
                            R.id.mark_read,
                            info,
                            context.getString(R.string.mark_as_read)
                        )
                        addAccessibilityAction(
                            R.id.mark_unread,
                            info,
                            context.getString(R.string.mark_as_unread)
                        )
                    } else {
                        removeAccessibilityAction(
                            R.id.mark_unread,
                            info,
                            context.getString(R.string.mark_as_unread)
                        )
                        addAccessibilityAction(
                            R.id.mark_read,
                            info,
                            context.getString(R.string.mark_as_read)
                        )
                    }
                    // Delete is offered in both read states.
                    addAccessibilityAction(
                        R.id.delete,
                        info,
                        context.getString(R.string.action_delete)
                    )
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    // Both toggle ids go to onToggleRead, so the listener decides the new state;
                    // these actions report handled even when no listener is set.
                    return if (action == R.id.mark_read || action == R.id.mark_unread) {
                        pushNotificationClickListener?.onToggleRead(mobileRequestId)
                        true
                    } else if (action == R.id.delete) {
                        pushNotificationClickListener?.onDelete(mobileRequestId)
                        true
                    } else {
                        // Any other action keeps the default handling of the card view.
                        super.performAccessibilityAction(host, action, args)
                    }
                }
            }
        )
    }

    /**
     * Wraps the resource id and label in an AccessibilityActionCompat; the id is what
     * performAccessibilityAction later receives as the action.
     */
    private fun addAccessibilityAction(
        resId: Int,
        info: AccessibilityNodeInfoCompat,
        label: String
    ) {
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                resId,
                label
            )
        )
    }

    /**
     * Builds an action with the same id and label and removes it from the node info.
     */
    private fun removeAccessibilityAction(
        resId: Int,
        info: AccessibilityNodeInfoCompat,
        label: String
    ) {
        info.removeAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(resId, label)
        )
    }

    private fun onDeleteClick(
        mobileRequestId: String,
        view: View
    ) {
        // A delete button tap reaches the same listener call as the delete accessibility action.
        pushNotificationClickListener?.onDelete(mobileRequestId)
    }

    private fun onToggleReadClick(
        mobileRequestId: String,
        view: View
    ) {
        pushNotificationClickListener?.onToggleRead(mobileRequestId)
    }

    /**
     * Called from the card's click listener set in bind.
     */
    private fun onOpenClick(
        mobileRequestId: String,
        view: View
    ) {
        pushNotificationClickListener?.onOpenNotification(mobileRequestId)
    }
}
