/*
 * Holds one bound RestCallItemBinding so a RecyclerView adapter can reuse its views.
 */
package app.injection2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RestCallItemBinding

class DebugItemViewHolder(val binding: RestCallItemBinding) : RecyclerView.ViewHolder(binding.root)
