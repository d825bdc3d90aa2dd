/*
 * Shows a list of Variant items in a RecyclerView, one RadioOptionBinding2 row each. Every row is
 * handed to the shared SettingsThemeViewHolderBinder along with the lifecycle owner and the
 * selection callback. New lists are diffed by plain equality.
 */
package app.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioOptionBinding2
import com.zennetec.sdk.rest.models.theme.Variant

class ThemeAdapter(
    private val binder: SettingsThemeViewHolderBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val variantSelectedListener: (Variant) -> Unit
) : ListAdapter<Variant, ThemeAdapter.VariantViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter. All view setup
        // is left to the binder.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; passing true would
        // give the view a parent twice.
        val binding = RadioOptionBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return VariantViewHolder(binding, binder, lifecycleOwner)
    }

    /**
     * It is inner so bind can pass the adapter's variantSelectedListener without storing it per
     * holder.
     */
    inner class VariantViewHolder(
        private val binding: RadioOptionBinding2,
        private val binder: SettingsThemeViewHolderBinder,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(variant: Variant) {
            binder.bind(binding, variant, lifecycleOwner, variantSelectedListener)
        }
    }

    companion object {
        /**
         * Both checks use equals, so a variant whose fields change is treated as a removal plus an
         * insertion, never as an in-place change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Variant>() {
            override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean =
                oldItem == newItem
            override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean =
                oldItem == newItem
        }
    }
}
