package screen.inject

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DragRankingItemBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import theme.ThemeColors
import java.util.Collections

/**
 * The rows of a ranking input in their current order. Touching a row's handle hands the row to
 * [dragListener] (its touch helper starts the drag); each move reorders the choices and tells
 * [listener] the new order.
 */
class RankingAdapter(
  choices: List<Choice>,
  private val dragListener: DragListener?,
  private val listener: ChoicesChangedListener,
  val input: Input,
  private val themeColors: LiveData<ThemeColors>
) : RecyclerView.Adapter<RankingAdapter.ViewHolder>() {

  private val choices = choices.toMutableList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ViewHolder(DragRankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  @SuppressLint("ClickableViewAccessibility")
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.binding.item = choices[position]
    themeColors.value?.let { holder.binding.label.setTextColor(it.textColor) }
    holder.binding.dragHandle.setOnTouchListener { _, event ->
      if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        dragListener?.onStartDrag(holder)
      }
      false
    }
    holder.binding.executePendingBindings()
  }

  override fun getItemCount() = choices.size

  /** Moves the choice at [from] to [to] and reports the new order. */
  fun onItemMove(from: Int, to: Int) {
    if (from < to) {
      for (i in from until to) Collections.swap(choices, i, i + 1)
    } else {
      for (i in from downTo to + 1) Collections.swap(choices, i, i - 1)
    }
    notifyItemMoved(from, to)
    listener.onChoicesChanged(choices.toList())
  }

  class ViewHolder(val binding: DragRankingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
