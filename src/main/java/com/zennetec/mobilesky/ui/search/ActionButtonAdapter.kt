/*
 * Shows a row of action buttons in a RecyclerView, one per ActionButtonModel, with ListAdapter
 * diffing each submitted list through ITEM_CALLBACK. Each view holder fills in the title, applies
 * the adapter-wide ThemeColors and the optional SGVTheme colours, and wires its button so a click
 * is routed back through the adapter. Only link actions reach the outside: they go to the
 * ActionClickListener held in clickListener. That field may be assigned at any time, because it is
 * read on each click rather than at bind time.
 */
package com.zennetec.mobilesky.ui.search

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionButtonItemBinding
import app.ui.ColorUtils2
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.general.Link
import com.zennetec.sdk.rest.models.sgv.SGVTheme
import theme.ThemeColors

class ActionButtonAdapter(private val themeColors: ThemeColors, private val theme: SGVTheme?) :
    ListAdapter<ActionButtonModel, ActionButtonAdapter.ActionButtonViewHolder>(ITEM_CALLBACK) {
    companion object {
        /**
         * Two items count as the same only when the whole models are equal, while their contents
         * count as unchanged when their ids match.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<ActionButtonModel>() {
            override fun areItemsTheSame(oldItem: ActionButtonModel, newItem: ActionButtonModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ActionButtonModel, newItem: ActionButtonModel): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    var clickListener: ActionClickListener? = null

    override fun onBindViewHolder(holder: ActionButtonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionButtonViewHolder {
        val binding = ActionButtonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActionButtonViewHolder(binding)
    }

    inner class ActionButtonViewHolder(private val binding: ActionButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActionButtonModel) {
            binding.title.text = item.title
            binding.setThemeColors(themeColors)
            // The icon tint is set on every bind, with defaultTextColor passed as the fallback
            // whenever the theme or its textColor is null.
            binding.icon.imageTintList = ColorStateList.valueOf(
                ColorUtils2.parseColorOrDefault(theme?.textColor, themeColors.defaultTextColor)
            )
            // The title colour and the container background are only overridden when the theme
            // supplies a value; otherwise whatever setThemeColors applied stays in place.
            theme?.textColor?.let {
                binding.title.setTextColor(ColorUtils2.parseColorOrDefault(it, themeColors.defaultTextColor))
            }

            theme?.backgroundColor?.let {
                binding.container.setBackgroundColor(
                    ColorUtils2.parseColorOrDefault(it, themeColors.defaultBackgroundColor)
                )
            }

            binding.button.setOnClickListener {
                handleActionClick(item, this@ActionButtonAdapter)
            }
        }

        private fun handleActionClick(item: ActionButtonModel, adapter: ActionButtonAdapter) {
            // Action types other than LinkActionModel, a null link or an unset clickListener each
            // make the click a no-op.
            when (val action = item.actionModel) {
                is LinkActionModel -> {
                    action.link?.let { adapter.clickListener?.onLinkClick(it) }
                }
            }
        }
    }

    interface ActionClickListener {
        fun onLinkClick(link: Link)
    }
}
