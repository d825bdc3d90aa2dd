package app.injection2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DebugItemBinding

/**
 * Keeps the generated binding so its views and variables can be reached without findViewById.
 */
class DebugItemViewHolder(val binding: DebugItemBinding) : RecyclerView.ViewHolder(binding.root)
