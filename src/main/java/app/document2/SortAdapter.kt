/*
 * Lists every SortType value as a themed action button and passes a tap on one to the SortListener
 * set on the adapter.
 */
package app.document2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionButtonBinding
import app.resources2.R
import favorites.FavoritesViewModel.SortType
import theme.ThemeColors

class SortAdapter(
  private val themeColors: ThemeColors
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

  /**
   * Item order and count follow the declaration order of the SortType enum.
   */
  private val sortTypes = SortType.values()

  private var listener: SortDialogFragment.SortListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
    val binding = DataBindingUtil
        .inflate<ActionButtonBinding>(
            LayoutInflater.from(parent.context),
            R.layout.action_button, parent, false)

    binding.setItem(themeColors)

    // The listener is captured when a holder is created, so setListener must come before the list
    // creates views; holders made earlier keep the old listener.
    return SortViewHolder(binding, listener)
  }

  fun setListener(listener: SortDialogFragment.SortListener?) {
    this.listener = listener
  }

  override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
    holder.bind(sortTypes[position])
  }

  override fun getItemCount(): Int {
    return sortTypes.size
  }

  class SortViewHolder(
    private val binding: ActionButtonBinding,
    private val listener: SortDialogFragment.SortListener?
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sortType: SortType) {
      binding.label.text = itemView.context.getString(sortType.stringRes)

      binding.root.setOnClickListener {
        listener?.onSortSelected(sortType)
      }
    }
  }
}
