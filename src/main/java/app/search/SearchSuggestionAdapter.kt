/*
 * Shows global search suggestions in a RecyclerView, bolding part of each name against the latest
 * query. submitSuggestions stores the query before handing the list to ListAdapter, and each bound
 * row reads that stored query. Row taps go to the optional listener, and every bind cancels the
 * current search performance trace.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestionItemBinding
import app.resources2.ResourceIdsPrimary
import theme.ThemeColors
import com.zennetec.mobilesky.utils.SpannableFormatter
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel

class SearchSuggestionAdapter(
    private val searchPerformanceTracker: SearchPerformanceTracker,
    private val themeColorsLiveData: LiveData<ThemeColors>
) : ListAdapter<GlobalSearchSuggestionModel, SearchSuggestionAdapter.SuggestionViewHolder>(DIFF_CALLBACK) {

    private var query: String? = null
    var listener: SearchTraceListener? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GlobalSearchSuggestionModel>() {
            override fun areItemsTheSame(oldItem: GlobalSearchSuggestionModel, newItem: GlobalSearchSuggestionModel): Boolean {
                // Items match by equality, but areContentsTheSame always returns false, so every
                // matched item counts as changed and is bound again. That rebind applies the
                // bolding for the newly stored query.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: GlobalSearchSuggestionModel, newItem: GlobalSearchSuggestionModel): Boolean {
                return false
            }
        }
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), ResourceIdsPrimary.item_suggestion, parent, false)
        )
    }

    fun submitSuggestions(list: List<GlobalSearchSuggestionModel>?, query: String?) {
        // The query is stored before submitList so rows bound for this list already use it.
        this.query = query
        submitList(list)
    }

    inner class SuggestionViewHolder(private val databinding: SuggestionItemBinding) : RecyclerView.ViewHolder(databinding.root) {

        init {
            // Rotation and theme binding are set once per holder, not on each bind.
            databinding.arrowIcon.rotation = 270F
            databinding.setThemeColors(themeColorsLiveData)
        }

        fun bind(item: GlobalSearchSuggestionModel) {
            // A null name or query becomes an empty string before formatting.
            databinding.suggestionText.text = SpannableFormatter.boldSuffix(item.name ?: "", query ?: "")

            // The arrow reports onQueryStopped and the whole row reports onQueryStarted. Neither
            // fires when the name is null or no listener is set.
            databinding.arrowIcon.setOnClickListener {
                item.name?.let {
                    listener?.onQueryStopped(it)
                }
            }

            databinding.root.setOnClickListener {
                item.name?.let {
                    listener?.onQueryStarted(it)
                }
            }

            // This runs on every bind, including rebinds caused by the diff callback.
            searchPerformanceTracker.cancelSearchTrace()
        }
    }
}
