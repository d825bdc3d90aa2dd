package app.notifications

import androidx.recyclerview.widget.RecyclerView

import app.databinding.LoaderItemBinding

/** View holder for the loader row of the notification list */
class LoaderViewHolder(binding: LoaderItemBinding) : RecyclerView.ViewHolder(binding.root)
