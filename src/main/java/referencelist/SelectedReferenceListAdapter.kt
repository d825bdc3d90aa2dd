/*
 * Shows the currently selected reference-list entries as checkable rows and lets the user deselect
 * them. submitSortedList merges incoming and displayed selections, keeps only those whose value
 * appears in currentItems, and submits the result sorted by display value. A row's deselect action
 * removes the entry from currentList, stores the remainder in currentItems, resubmits it and
 * reports it through referenceListActionHandler. Read-only inputs disable the checkbox and attach
 * no click listeners, and offline mode clears the listeners.
 */
package referencelist

import app.accessibility4.AccessibilityUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReferenceListItemBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import core.LayoutResources
import app.resources2.OfflineModeController
import core.StringResources
import theme.ThemeColors
import javax.inject.Provider
import timber.log.Timber

class SelectedReferenceListAdapter(
  val themeColors: Provider<ThemeColors>,
  val offlineModeTracker: OfflineModeController
) : ListAdapter<ReferenceListSelection, SelectedReferenceListAdapter.ReferenceItemViewHolder>(ITEM_CALLBACK) {
  /**
   * A null input is treated as editable, because readOnly falls back to false.
   */
  var input: Input? = null
  /**
   * This acts as the filter for submitSortedList: any selection whose value is not found here is
   * dropped.
   */
  var currentItems: List<ReferenceListSelection> = listOf()
    set(value) {
      field = value
    }

  /**
   * It is read only inside a row's deselect action, so it must be assigned before an editable row
   * is clicked, or Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var referenceListActionHandler: ReferenceListActionHandler

  override fun onBindViewHolder(holder: ReferenceItemViewHolder, position: Int) {
    val item = getItem(position)
    if (item != null) {
      holder.bind(item)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceItemViewHolder {
    // The cast requires this layout to produce a ReferenceListItemBinding; any other binding type
    // fails with ClassCastException.
    val binding =
      DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(parent.context),
        LayoutResources.reference_list_value_item,
        parent,
        false
      ) as
        ReferenceListItemBinding
    return ReferenceItemViewHolder(binding)
  }

  fun submitSortedList(newList: List<ReferenceListSelection>) {
    // The set drops selections that are equal by equals. For example, with currentItems values
    // {1,2}, newList [1,3] and currentList [2], the entries with values 1 and 2 are kept.
    val currentSelections = (newList.toList() + currentList).toSet()

    val newItemsToAdd: MutableList<ReferenceListSelection> = mutableListOf()
    currentSelections.forEach {
      if (currentItems.map { selection -> selection.value }.contains(it.value)) {
        newItemsToAdd.add(it)
      }
    }

    super.submitList(newItemsToAdd.sortedWith(DisplayValueComparator()))
  }

  inner class ReferenceItemViewHolder(val binding: ReferenceListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private fun handleContainerClick(
      selectionAction: () -> Unit,
      holder: ReferenceItemViewHolder,
      view: View
    ) {
      selectionAction()
      // A container click toggles the checkbox by hand, while a checkbox click toggles itself.
      holder.binding.checkbox.isChecked = !holder.binding.checkbox.isChecked
    }

    private fun handleCheckboxClick(selectionAction: () -> Unit, view: View) {
      selectionAction()
    }

    fun bind(item: ReferenceListSelection) {
      binding.offline = offlineModeTracker.isOffline
      binding.themeColors = themeColors.get()

      val isReadOnly = input?.readOnly ?: false
      binding.checkbox.isEnabled = !isReadOnly

      // Checked state is matched by value against currentList, not by object identity.
      binding.checkbox.isChecked = currentList.any { it.value == item.value }
      binding.label.text = item.displayValue
      binding.label.setTextColor(themeColors.get().textColor)

      // The state description reports offline instead of the checked state whenever offline mode
      // is on.
      AccessibilityUtils.setAccessibilityNodeInfo(binding.container) {
        stateDescription =
          if (offlineModeTracker.isOffline) {
            binding.root.context.getString(StringResources.offline_state)
          } else {
            val isChecked = binding.checkbox.isChecked
            binding.root.context.getString(
              if (isChecked) {
                StringResources.selected_state
              } else {
                StringResources.not_selected_state
              }
            )
          }
      }
      binding.container.contentDescription = binding.label.text

      if (!isReadOnly) {
        // The entry is looked up in currentList at click time, so the removed object is the one
        // actually held by the adapter.
        val deselectAction = {
          val newSelection = currentList.find { it.value == item.value }
          if (newSelection == null) {
            Timber.wtf("An item in the selected item adapter isn't selected? This should never happen")
          } else {
            val newItemsForParent = currentList.toMutableList()
            newItemsForParent.remove(newSelection)
            currentItems = newItemsForParent
            // currentList still holds the old items at this point. For example, with [A,B] and A
            // removed, the union {B,A} is filtered by currentItems [B], leaving [B].
            submitSortedList(newItemsForParent)
            referenceListActionHandler.updateSelections(newItemsForParent)
          }
        }

        if (offlineModeTracker.isOffline) {
          binding.checkbox.setOnClickListener(null)
          binding.container.setOnClickListener(null)
        } else {
          binding.container.setOnClickListener { view -> handleContainerClick(deselectAction, this, view) }
          binding.checkbox.setOnClickListener { view -> handleCheckboxClick(deselectAction, view) }
        }
      }
    }
  }

  /**
   * Rows are ordered by displayValue using compareValues.
   */
  class DisplayValueComparator : Comparator<ReferenceListSelection> {
    override fun compare(o1: ReferenceListSelection, o2: ReferenceListSelection): Int =
      compareValues(o1.displayValue, o2.displayValue)
  }

  companion object {
    /**
     * Both callbacks use equals, so a changed selection is treated as a removal plus an insertion
     * rather than an in-place update.
     */
    private val ITEM_CALLBACK =
      object : DiffUtil.ItemCallback<ReferenceListSelection>() {
        override fun areContentsTheSame(
          oldItem: ReferenceListSelection,
          newItem: ReferenceListSelection
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
          oldItem: ReferenceListSelection,
          newItem: ReferenceListSelection
        ): Boolean = oldItem == newItem
      }
  }
}
