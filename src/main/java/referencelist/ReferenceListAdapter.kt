/*
 * Shows paged ReferenceListItems as checkbox rows, each holding an SgvView built from the item's
 * view model. A row is checked when selectedChoices has an entry whose value equals the item id.
 * Tapping an editable row toggles that entry in a copy of the list, sends the copy to
 * referenceListActionHandler and stores it. submitListWithInput supplies the Input whose readOnly
 * flag disables every row. The handler must be assigned before any editable row is tapped.
 */
package referencelist

import app.ui.common.AccessibilityUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import app.databinding.CheckBoxItemBaseBinding
import app.di.factories.ThemeColorKey
import javax.inject.Provider as a
import app.document.model.ReferenceListItem
import app.resources2.ResourceIdsPrimary
import app.settings.props.CompactModeSettings
import app.sgv.button.SgvViewFactory
import theme.ThemeColors

class ReferenceListAdapter(
    private val themeColors: a<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: a<AnalyticsEventTracker>,
    private val mobileCardsPropertyProvider: CompactModeSettings
) : PagedListAdapter<ReferenceListItem, ReferenceListAdapter.ReferenceListViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows are identified by item id, so two items with the same display value are still
         * diffed as separate rows.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ReferenceListItem> = object : DiffUtil.ItemCallback<ReferenceListItem>() {
                override fun areItemsTheSame(
                    oldItem: ReferenceListItem,
                    newItem: ReferenceListItem
                ): Boolean {
                    return oldItem.item.id == newItem.item.id
                }

                override fun areContentsTheSame(
                    oldItem: ReferenceListItem,
                    newItem: ReferenceListItem
                ): Boolean {
                    // Uses the item's equals, so a row with an unchanged id but different fields
                    // is reported as changed.
                    return oldItem.item == newItem.item
                }
            }

        /**
         * Orders selections by displayValue with compareValues, which sorts a null value before
         * any non-null one.
         */
        private object SelectionComparator : Comparator<ReferenceListSelection> {
            override fun compare(
                o1: ReferenceListSelection,
                o2: ReferenceListSelection
            ): Int {
                return compareValues(o1.displayValue, o2.displayValue)
            }
        }

        const val SPACING = 8
    }

    /**
     * Set only by submitListWithInput; while it is null, readOnly == true is false, so rows stay
     * editable.
     */
    private var input: Input? = null
    /**
     * Replaced with a fresh list on each toggle or by updateSelectedChoices, never changed in
     * place.
     */
    var selectedChoices: List<ReferenceListSelection> = mutableListOf()
    /**
     * Accessing this lateinit before it is assigned throws, which happens on the first tap of an
     * editable row.
     */
    lateinit var referenceListActionHandler: ReferenceListActionHandler

    override fun onBindViewHolder(holder: ReferenceListViewHolder, position: Int) {
        // getItem returns null for placeholders the paged list has not loaded yet, and those rows
        // are not bound.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceListViewHolder {
        val binding: CheckBoxItemBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            ResourceIdsPrimary.reference_list_item,
            parent, false
        )
        return ReferenceListViewHolder(binding)
    }

    inner class ReferenceListViewHolder(val binding: CheckBoxItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReferenceListItem) {
            binding.setItem(themeColors.get())
            val readOnlyChoice = (item.isRestricted)
            val isReadOnlyParam = input?.readOnly == true
            binding.checkBox.isEnabled = !isReadOnlyParam
            binding.itemLayout.isEnabled = !isReadOnlyParam
            // Recycled holders keep the previous SgvView, so without this each bind would add
            // another one.
            binding.sgvContainer.removeAllViews()

            val referenceListItemCheckBox = binding.checkBox
            // The checked state comes only from selectedChoices, so a recycled row never keeps
            // another item's check.
            referenceListItemCheckBox.isChecked = selectedChoices.any { it.value == item.item.id }
            referenceListItemCheckBox.setTextColor(themeColors.get().checkBoxTextColor)

            // 24-hour time follows the device setting only when shouldHonorDeviceTimeFormat is
            // true, and is forced on otherwise.
            val sgvView = SgvViewFactory.createWithFlags(
                context = binding.sgvContainer.context,
                model = item.itemView.rootView,
                themeColors = themeColors,
                showDateTimeInUTCEnabled = mobileCardsPropertyProvider.isUtcEnabled(),
                showDateTimeSeconds = mobileCardsPropertyProvider.isCompactMode(),
                showTimeIn24HourFormat = if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                    DateFormat.is24HourFormat(binding.sgvContainer.context)
                } else { true },
                appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider
            )
            sgvView.bind(item.item, ThemeColorKey.Companion.formatHexColorsFrom(themeColors))
            binding.sgvContainer.addView(sgvView)

            if (!isReadOnlyParam && !readOnlyChoice) {
                // Removes the entry whose value equals this item's id, or else adds one and sorts
                // by display value. The handler gets a separate copy before selectedChoices is
                // replaced. Example: with B and D selected, tapping C gives B, C, D, and tapping C
                // again gives B, D.
                val selectReferenceListItem = {
                    val existingSelections = selectedChoices.toMutableList()
                    val dupeCheck =
                        existingSelections.firstOrNull { it.value == item.item.id }
                    if (dupeCheck == null) {
                        existingSelections.add(
                            ReferenceListSelection(
                                value = item.item.id,
                                displayValue = item.item.displayValue
                            )
                        )
                        if (existingSelections.size > 1) {
                            existingSelections.sortWith(SelectionComparator)
                        }
                        referenceListActionHandler.updateSelections(existingSelections.toList())
                        selectedChoices = existingSelections
                    } else {
                        existingSelections.remove(dupeCheck)
                        referenceListActionHandler.updateSelections(existingSelections.toList())
                        selectedChoices = existingSelections
                    }
                }
                // A tap on the row flips the checkbox by hand, while a tap on the checkbox has
                // already flipped it. Either way the toggle runs once, and the box stays in step
                // with the selections.
                binding.itemLayout.setOnClickListener {
                    selectReferenceListItem()
                    referenceListItemCheckBox.isChecked = !referenceListItemCheckBox.isChecked
                }
                referenceListItemCheckBox.setOnClickListener {
                    selectReferenceListItem()
                }
            } else {
                // Clears listeners so a recycled holder cannot keep toggling for the item it
                // showed before.
                binding.itemLayout.setOnClickListener(null)
                referenceListItemCheckBox.setOnClickListener(null)
            }

            // Restricted items show only the restricted-access view and hide both the SgvView and
            // the checkbox.
            if (readOnlyChoice) {
                binding.sgvContainer.visibility = View.GONE
                referenceListItemCheckBox.visibility = View.GONE
                binding.restrictedAccessControlView.visibility = View.VISIBLE
            } else {
                binding.sgvContainer.visibility = View.VISIBLE
                referenceListItemCheckBox.visibility = View.VISIBLE
                binding.restrictedAccessControlView.visibility = View.GONE
            }

            // Announces the row as a checkbox and reads its state when asked, so later toggles are
            // reported.
            ViewCompat.setAccessibilityDelegate(binding.itemLayout, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = CheckBox::class.java.name
                    val isChecked = binding.checkBox.isChecked
                    AccessibilityUtils.applyToggleState(info, isChecked, host)
                }
            })
        }
    }

    /**
     * Sets input before submitting so rows bound from the new list see its readOnly flag; setting
     * it does not rebind rows that are already shown.
     */
    fun submitListWithInput(list: PagedList<ReferenceListItem>, input: Input) {
        this.input = input
        submitList(list)
    }

    /**
     * Update multi-choice selection
     */
    fun updateSelectedChoices(selectedChoices: List<ReferenceListSelection>) {
        // Does not notify the adapter, so visible checkboxes change only when their rows are next
        // bound.
        this.selectedChoices = selectedChoices
    }
}
