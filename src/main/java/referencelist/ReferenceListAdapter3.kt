/*
 * Lists only the reference-list items that are currently selected, each with a checkbox that
 * deselects it. selectedChoices holds the selection, and both submit methods merge incoming items
 * with currentList, keep those whose id equals a selection value and sort them by displayValue. A
 * tap removes the item's choice, resubmits the current items with the smaller selection and passes
 * the remaining selection to referenceListActionHandler.updateSelections. When selectedInput is
 * read-only, rows are disabled and get no click handlers.
 */
package referencelist

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import app.databinding.CheckBoxItemBaseBinding
import app.document.model.ReferenceListItem
import app.resources2.ResourceIdsPrimary
import app.settings.props.CompactModeSettings
import app.sgv.button.SgvViewFactory
import app.di.factories.ThemeColorKey
import theme.ThemeColors
import javax.inject.Provider
import timber.log.Timber

/**
 * An adapter for the selected items of a reference list.
 * Each row has a checkbox that deselects the item.
 */
class ReferenceListAdapter3(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
) : ListAdapter<ReferenceListItem, ReferenceListAdapter3.ReferenceViewHolder>(DIFF_CALLBACK) {

  /**
   * Lateinit and used only by the click action, so it must be assigned before a row is tapped.
   */
  lateinit var referenceListActionHandler: ReferenceListActionHandler
  /**
   * Each selection's value is matched against item.item.id. Assigning this directly does not
   * refilter the shown list.
   */
  var selectedChoices: MutableList<ReferenceListSelection> = mutableListOf()
  /**
   * Null means editable, because readOnly falls back to false.
   */
  var selectedInput: Input? = null

  /**
   * Null items from getItem are skipped.
   */
  override fun onBindViewHolder(holder: ReferenceViewHolder, position: Int) = getItem(position)?.let(holder::bind).let{}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceViewHolder {
    val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
    val binding: CheckBoxItemBaseBinding = DataBindingUtil.inflate(layoutInflater, ResourceIdsPrimary.checkBoxListItem, parent, false)
    return ReferenceViewHolder(binding)
  }

  /**
   * Shows the items of newList and the current list that are selected, without duplicates,
   * sorted by display value.
   */
  fun submitSelectedItems(newList: List<ReferenceListItem>) {
    // Merging with currentList keeps shown selected items that are absent from newList. distinctBy
    // keeps the first occurrence, so newList wins. For example, with newList [A, B], current [B',
    // C] and selection {B, C}, the result is [B from newList, C].
    val currentItems = currentList
    val result =
        newList.toList()
            .plus(currentItems)
            .distinctBy { it.item.id }
            .filter { item -> selectedChoices.map(ReferenceListSelection::value).contains(item.item.id) }
            .sortedWith { firstItem, secondItem ->
              compareValues(firstItem.item.displayValue, secondItem.item.displayValue)
            }
    // compareValues puts items with a null displayValue before all others.
    submitList(result)
  }


  /**
   * Replaces the selection with a copy of selectedChoices and shows the selected items
   * of newList and the current list, sorted by display value.
   */
  fun submitListWithSelection(newList: List<ReferenceListItem>, selectedChoices: List<ReferenceListSelection>) {
      // Stores a copy, so later changes to the caller's list do not alter the adapter's selection.
      // The filter below uses the same contents.
      this.selectedChoices = selectedChoices.toMutableList()
      val result = newList.toList()
          .plus(currentList)
          .distinctBy { it.item.id }
          .filter { item -> selectedChoices.map(ReferenceListSelection::value).contains(item.item.id) }
          .sortedWith { firstItem, secondItem ->
              compareValues(firstItem.item.displayValue, secondItem.item.displayValue)
          }
      // Items whose ids are no longer selected drop out of the submitted list.
      submitList(result)
  }

  inner class ReferenceViewHolder(private val binding: CheckBoxItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ReferenceListItem) {
      binding.setItem(themeColors.get())
      val isReadOnly: Boolean = selectedInput?.readOnly ?: false
      binding.itemLayout.isEnabled = !isReadOnly
      binding.checkBox.isEnabled = !isReadOnly
      // Clears content left from a recycled holder before adding this item's view.
      binding.sgvContainer.removeAllViews()
      // The checked state comes from selectedChoices, not from the submitted list.
      binding.checkBox.isChecked = selectedChoices.any { it.value == item.item.id }
      binding.sgvContainer.addView(
          SgvViewFactory.createWithFlags(
              binding.sgvContainer.context,
              item.itemView.rootView,
              themeColors,
              mobileCardsPropertyProvider.isUtcEnabled(),
              mobileCardsPropertyProvider.isCompactMode(),
              if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                // Device 24-hour setting only when honoured; otherwise always true.
                DateFormat.is24HourFormat(binding.sgvContainer.context)
              } else {
                true
              },
              appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider,
          ).apply { bind(item.item, ThemeColorKey.formatHexColorsFrom(themeColors)) })
        // Read-only rows return here, so no new click listeners are attached.
        if (isReadOnly)
            return

        // Removes this item from the selection and refreshes the list and the handler
        val selectionAction: () -> Unit = {
            val listsItems = currentList
            val mutableSelection = selectedChoices.toMutableList()
            selectedChoices.firstOrNull { it.value == item.item.id }
                ?.let {
                    // Removes the choice from a copy. selectedChoices itself is replaced inside
                    // submitListWithSelection.
                    mutableSelection.remove(it)
                    // Resubmitting currentList against the reduced selection makes the tapped row
                    // disappear.
                    submitListWithSelection(listsItems, mutableSelection)
                    // The handler receives its own snapshot of the remaining selection.
                    referenceListActionHandler.updateSelections(mutableSelection.toList())
                }
                ?: Timber.wtf("An item in the selected item adapter isn't selected? This should never happen")
        }

        // A row tap also flips the checkbox, so it looks the same as tapping the checkbox
        // directly.
        binding.itemLayout.setOnClickListener {
            selectionAction.invoke()
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        // This listener does not flip the checkbox.
        binding.checkBox.setOnClickListener {
            selectionAction.invoke()
        }
    }
  }

  companion object {
    private val DIFF_CALLBACK =
        object : DiffUtil.ItemCallback<ReferenceListItem>() {
          // Both checks compare only the inner item, so a change limited to other fields of
          // ReferenceListItem is not reported as a content change.
          override fun areItemsTheSame(oldItem: ReferenceListItem, newItem: ReferenceListItem): Boolean =
              oldItem.item == newItem.item
          override fun areContentsTheSame(oldItem: ReferenceListItem, newItem: ReferenceListItem): Boolean =
              oldItem.item == newItem.item
        }
  }
}
