/*
 * Shows an input's choices as a drag-reorderable list. bind builds a RankingAdapter from the
 * stored value, or from the input's ordered choices when no value is set. It forwards changed
 * choice lists to the binding's presenter and connects the drag listener to a fresh
 * ItemTouchHelper. The last attached helper is kept so that a rebind detaches it before attaching
 * the new one.
 */
package app.form.parameter

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParameterListBindingBase
import app.indoormap.parameters.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import screen.inject.ChoicesChangedListener
import screen.inject.DragListener
import screen.inject.RankingAdapter
import screen.inject.RankingTouchCallback
import theme.ThemeColors
import timber.log.Timber

class RankingViewHolder(
  val binding: ParameterListBindingBase
) : BaseInputViewHolder(binding) {
  /**
   * Kept across binds, because a recycled holder would otherwise leave an earlier helper attached
   * to the same RecyclerView.
   */
  private var attachedTouchHelper: ItemTouchHelper? = null

  override fun bind(
    inputValue: InputValue,
    isEnabled: Boolean,
    isFocused: Boolean,
    themeColorsLiveData: LiveData<ThemeColors>
  ) {
    // Assigned once the adapter exists; the drag listener reads it lazily
    lateinit var touchHelper: ItemTouchHelper
    val input = inputValue.input
    val value = inputValue.value ?: input.orderedChoices
    binding.input = input
    binding.listener = object : ChoicesChangedListener {
      override fun onChoicesChanged(choices: List<Choice>) {
        binding.presenter?.setInputValue(input, choices)
      }
    }
    binding.callbacks = object : DragListener {
      override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
      }
    }
    // Null entries are dropped and the rest are sorted by order. The result is null only when the
    // input has no choice list at all.
    val sortedChoices = input.choices?.filterNotNull()?.sortedWith(ChoiceOrderComparator())
    if (sortedChoices == null) {
      // Without choices the previous adapter and touch helper are removed and the method stops.
      binding.recyclerView.adapter = null
      attachedTouchHelper?.attachToRecyclerView(null)
      attachedTouchHelper = null
      Timber.i("We have a ranking input with no choices, returning")
      return
    }
    val values = sortedChoices.toList()
    // A stored list keeps its own order but only its Choice items. Any other value falls back to
    // the sorted choices.
    val choices = when (value) {
      is List<*> -> value.filterIsInstance<Choice>()
      else -> values
    }
    val adapter = RankingAdapter(
      choices,
      binding.callbacks,
      binding.listener!!, input,
      themeColorsLiveData
    )
    binding.recyclerView.adapter = adapter
    touchHelper = ItemTouchHelper(RankingTouchCallback(adapter))
    // The previous helper is detached first, so two helpers never handle touches on one list.
    attachedTouchHelper?.attachToRecyclerView(null)
    touchHelper.attachToRecyclerView(binding.recyclerView)
    attachedTouchHelper = touchHelper
    binding.dataSource = themeColorsLiveData
    binding.executePendingBindings()
  }

  class ChoiceOrderComparator : Comparator<Choice?> {
    /**
     * compareValues puts a null order before any non-null one; for example, orders null, 2, 1 sort
     * as null, 1, 2.
     */
    override fun compare(o1: Choice?, o2: Choice?) = compareValues(o1?.order, o2?.order)
  }
}
