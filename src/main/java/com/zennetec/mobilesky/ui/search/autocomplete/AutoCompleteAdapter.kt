/*
 * Shows search autocomplete rows, where section headers and suggested terms each get their own
 * view holder chosen by item type. updateSuggestions turns a response into items through the
 * injected SuggestionMapper and submits them, and DiffUtil compares old and new lists with
 * ITEM_CALLBACK. Term rows bold the typed text inside the term and report a tap or a delete to the
 * Listener set by setListener. After reporting, a tap clears the list and a delete drops that row
 * from a copy of the current list. Every row binds the shared themeColorsLiveData, so the host can
 * redraw all rows when the theme changes.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTermBinding
import app.databinding.ItemTextBinding
import app.globalsearch.GlobalSearchItem
import app.globalsearch.SectionHeaderItem as HeaderAutoCompleteItem
import app.globalsearch.TermSearchItem as TermAutoCompleteItem
import app.globalsearch.SearchTermType
import app.globalsearch.SuggestionMapper
import app.search.SearchPerformanceTracker
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import java.util.Locale
import theme.ThemeColors

/**
 * Adapter for auto complete suggestions.
 */
class AutoCompleteAdapter(
    private val searchPerformanceTracker: SearchPerformanceTracker,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val globalSearchAutoCompleteAdapterDelegate: SuggestionMapper
) : ListAdapter<GlobalSearchItem, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateSuggestions(result: GlobalSearchAutoCompleteResponse) {
        // A null result from buildSuggestions leaves the displayed list as it is.
        globalSearchAutoCompleteAdapterDelegate.buildSuggestions(result)?.let {
            submitList(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Header items get view type 0 and every other item gets 1, and onCreateViewHolder and
        // onBindViewHolder depend on this pairing.
        return if (getItem(position) is HeaderAutoCompleteItem) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because each holder type is created only for the view type that its item
        // type maps to.
        if (holder is HeaderViewHolder) {
            holder.bind(item as HeaderAutoCompleteItem)
        } else if (holder is TermViewHolder) {
            holder.bind(item as TermAutoCompleteItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HeaderViewHolder(
                    ItemTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1 -> {
                TermViewHolder(
                    ItemTermBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                FallbackViewHolder(parent.rootView)
            }
        }
    }

    inner class FallbackViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    )

    inner class HeaderViewHolder(private val binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HeaderAutoCompleteItem) {
            binding.setViewModel(item)
            binding.setResult(themeColorsLiveData)
        }
    }

    inner class TermViewHolder(private val binding: ItemTermBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // bolds the entered text in the search term's text
        private fun highlight(item: TermAutoCompleteItem): SpannableString {
            val ss = SpannableString(item.term)
            val searchSuggestion: String = item.enteredText.trim()
            var start: Int = item.term
                .lowercase(Locale.getDefault()).indexOf(
                    searchSuggestion.lowercase(
                        Locale.getDefault()
                    )
                )
            // When the match starts mid-term, the search restarts at the first space, so the bold
            // lands on a later word if one matches; for term "Romania man" and typed "man" the
            // first hit is at 2, the space is at 7, and the bold covers 8 to 11.
            if (start != -1 && searchSuggestion.isNotEmpty()) {
                if (start > 0) {
                    start = item.term.indexOf(' ')
                    start = item.term
                        .lowercase(Locale.getDefault()).indexOf(
                            searchSuggestion.lowercase(
                                Locale.getDefault()
                            ), start
                        )
                    // Typed text found only before the first space gets no bold when its first
                    // match was not at index 0.
                    if (start == -1) return ss
                }
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + searchSuggestion.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
            }
            return ss
        }

        fun bind(item: TermAutoCompleteItem) {
            binding.setViewModel(item)
            binding.setResult(themeColorsLiveData)
            // Empty typed text shows the plain term and skips highlighting.
            binding.termText.text = if (item.enteredText.isNotEmpty()) {
                highlight(item)
            } else {
                item.term
            }
            // The listener is told of the deletion first, and then the row is removed locally by
            // submitting a copy without it, because the list that currentList returns cannot be
            // changed.
            binding.deleteButton.setOnClickListener {
                listener?.onSuggestionDelete(item.term)
                val currentList = ArrayList(currentList)
                currentList.remove(item)
                submitList(currentList)
            }
            binding.root.setOnClickListener {
                // adapterPosition is read before submitList(null) clears the list, so the listener
                // gets the row's position at the time of the tap.
                listener?.onSuggestionClick(item, adapterPosition)
                submitList(null)
            }
            // The search performance trace is cancelled each time a term row is bound.
            searchPerformanceTracker.cancelSearchTrace()
        }
    }

    interface Listener {
        fun onSuggestionClick(item: TermAutoCompleteItem, position: Int)
        fun onSuggestionDelete(searchSuggestion: String)
    }

    companion object {
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<GlobalSearchItem> =
            object : DiffUtil.ItemCallback<GlobalSearchItem>() {
                override fun areItemsTheSame(
                    oldItem: GlobalSearchItem,
                    newItem: GlobalSearchItem
                ): Boolean {
                    return if (oldItem is HeaderAutoCompleteItem && newItem is HeaderAutoCompleteItem) {
                        oldItem.title == newItem.title
                    } else if (oldItem is TermAutoCompleteItem && newItem is TermAutoCompleteItem) {
                        // Two terms of type NONE always count as the same item whatever their
                        // text, so DiffUtil then relies on areContentsTheSame to decide whether to
                        // rebind.
                        if (oldItem.type === SearchTermType.NONE && newItem.type === SearchTermType.NONE) {
                            true
                        } else oldItem.term == newItem.term &&
                                oldItem.type === newItem.type
                    } else false
                }

                // Items of different kinds never match, so a header replaced by a term is treated
                // as a removal plus an insertion.
                override fun areContentsTheSame(
                    oldItem: GlobalSearchItem,
                    newItem: GlobalSearchItem
                ): Boolean {
                    return if (oldItem is HeaderAutoCompleteItem && newItem is HeaderAutoCompleteItem) {
                        oldItem.title == newItem.title
                    } else if (oldItem is TermAutoCompleteItem && newItem is TermAutoCompleteItem) {
                        // For terms, the typed text and the term decide whether a row is rebound.
                        // When the user types more, the highlight is redrawn.
                        oldItem.enteredText == newItem.enteredText &&
                                oldItem.term == newItem.term
                    } else false
                }
            }
    }
}
