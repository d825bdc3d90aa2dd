/*
 * Shows language options in a RecyclerView, where each item is a pair of a string pair and a
 * string. ListAdapter diffs submitted lists with DIFF_CALLBACK, and each view holder inflates a
 * radio option row. All binding work, along with the selection callback, is handed to the injected
 * SettingsLanguageViewHolderBinder.
 */
package app.settings.language

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.RadioOptionBinding

class LanguageAdapter(
    private val settingsLanguageViewHolderBinder: SettingsLanguageViewHolderBinder,
    private val variantSelectedListener: (Pair<Pair<String, String>, String>) -> Unit
) :
    ListAdapter<Pair<Pair<String, String>, String>, LanguageAdapter.LanguageViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Both checks use whole-value equality, so an item in which any of the three strings
         * changes counts as removed and re-added rather than updated in place.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<Pair<Pair<String, String>, String>>() {
                override fun areItemsTheSame(
                    oldItem: Pair<Pair<String, String>, String>,
                    newItem: Pair<Pair<String, String>, String>
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: Pair<Pair<String, String>, String>,
                    newItem: Pair<Pair<String, String>, String>
                ): Boolean = oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding =
            RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding, this.settingsLanguageViewHolderBinder)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Inner so that bind can reach the adapter's variantSelectedListener, which is passed to the
     * binder with each item.
     */
    inner class LanguageViewHolder(
        private val binding: RadioOptionBinding,
        private val settingsLanguageViewHolderBinder: SettingsLanguageViewHolderBinder
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<Pair<String, String>, String>) {
            settingsLanguageViewHolderBinder.bind(binding, item, variantSelectedListener)
        }
    }
}
