/*
 * Shows the options of a reference list as single-choice rows, each drawn by SgvViewFactory inside
 * a radio-button row, and keeps the chosen option's id in selectedId. Callers use submitPagedList,
 * which stores the Input whose readOnly flag each bind reads and then hands the PagedList to the
 * base adapter. Bind rebuilds a row's content, sets its checked state from selectedId and attaches
 * click handlers only for editable, unrestricted items. A click updates selectedId, reports the
 * choice to referenceListActionHandler and calls notifyDataSetChanged, so every visible row
 * rebinds against the new id.
 */
package referencelist

import app.ui.common.AccessibilityUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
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
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.emptyReferenceListSelection
import databinding.RadioItemBaseBinding
import app.document.model.ReferenceListItem
import app.resources2.ResourceIdsPrimary
import app.settings.props.CompactModeSettings
import app.sgv.button.SgvViewFactory
import app.di.factories.ThemeColorKey
import theme.ThemeColors
import javax.inject.Provider

/**
 * A paged adapter for the options of a reference list, where one option can be selected
 * with a radio button.
 */
class PagedReferenceListAdapter(
  private val themeColors: Provider<ThemeColors>,
  private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>,
  private val mobileCardsPropertyProvider: CompactModeSettings,
) : PagedListAdapter<ReferenceListItem, PagedReferenceListAdapter.PagedReferenceViewHolder>(DIFF_CALLBACK) {

  /**
   * Lateinit and read only inside click handlers, so it must be assigned before the first row is
   * tapped.
   */
  lateinit var referenceListActionHandler: ReferenceListActionHandler
  /**
   * Null means nothing is selected. Assigning it from outside does not redraw rows until they are
   * bound again.
   */
  var selectedId: String? = null
  /**
   * Set by submitPagedList. While it is null, rows are treated as editable because readOnly falls
   * back to false.
   */
  private var input: Input? = null

  /**
   * getItem returns null for paged placeholders, and then the row is left untouched. The trailing
   * let {} turns the expression into Unit to match the override.
   */
  override fun onBindViewHolder(holder: PagedReferenceViewHolder, position: Int) = getItem(position)?.let(holder::bind).let {}
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagedReferenceViewHolder {
    val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
      val binding: RadioItemBaseBinding = DataBindingUtil.inflate(layoutInflater, ResourceIdsPrimary.radioListItem, parent, false)
    return PagedReferenceViewHolder(binding)
  }

  /**
   * Stores input before submitting so that rows bound for the new list already see its readOnly
   * flag.
   */
  fun submitPagedList(list: PagedList<ReferenceListItem>, input: Input) {
    this.input = input
    submitList(list)
  }

  inner class PagedReferenceViewHolder(val binding: RadioItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
      fun bind(item: ReferenceListItem) {
          val isRestricted = item.isRestricted
          val isReadOnly: Boolean = input?.readOnly ?: false
          binding.setThemeColors(themeColors.get())
          binding.referenceListRadioButton.isEnabled = !isReadOnly
          binding.itemLayout.isEnabled = !isReadOnly
          // Holders are recycled, so the previous item's content view must be removed before a new
          // one is added, or rows would stack views.
          binding.sgvContainer.removeAllViews()
          binding.referenceListRadioButton.isChecked = item.item.id == selectedId
          binding.referenceListRadioButton.setTextColor(themeColors.get().textColor)
          binding.sgvContainer.addView(
              SgvViewFactory.createWithFlags(
                  binding.sgvContainer.context,
                  item.itemView.rootView,
                  themeColors,
                  mobileCardsPropertyProvider.isUtcEnabled(),
                  mobileCardsPropertyProvider.isCompactMode(),
                  if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                      // The 24-hour flag follows the device setting only when
                      // shouldHonorDeviceTimeFormat is true; otherwise it is always true.
                      DateFormat.is24HourFormat(binding.sgvContainer.context)
                  } else {
                      true
                  },
                  appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider,
              ).apply { bind(item.item, ThemeColorKey.formatHexColorsFrom(themeColors)) })

          // Read-only or restricted items get no click behaviour, and the else branch clears
          // listeners that a recycled holder may still carry.
          if (!isReadOnly && !isRestricted) {
              // Selects this item, or clears the selection when it is already selected
              val selectionAction = {
                  if (item.item.id == selectedId && binding.referenceListRadioButton.isChecked) {
                      // Tapping the already selected, checked item clears the selection and sends
                      // an empty selection to the handler.
                      selectedId = null
                      referenceListActionHandler.onChoiceSelected(emptyReferenceListSelection())
                      notifyDataSetChanged()
                  } else {
                      val itemName = item.item.displayValue
                      selectedId = item.item.id
                      // The rebind unchecks the previously selected row. For example, with A
                      // selected, tapping B sets selectedId to B's id, and the rebind leaves only
                      // B checked.
                      notifyDataSetChanged()
                      binding.referenceListRadioButton.isChecked = true
                      // When displayValue is null, the id doubles as the display text of the
                      // selection.
                      referenceListActionHandler.onChoiceSelected(ReferenceListSelection(item.item.id, itemName ?: item.item.id))
                  }
              }

              binding.itemLayout.setOnClickListener {
                  selectionAction.invoke()
              }

              binding.referenceListRadioButton.setOnClickListener {
                  selectionAction.invoke()
              }
          } else {
              binding.itemLayout.setOnClickListener(null)
              binding.referenceListRadioButton.setOnClickListener(null)
          }

          // All three views are set in both branches because a recycled holder may come from the
          // other kind of item.
          if (isRestricted){
              binding.sgvContainer.visibility = View.GONE
              binding.referenceListRadioButton.visibility = View.GONE
              binding.restrictedAccessControlView.visibility = View.VISIBLE
          } else {
              binding.sgvContainer.visibility = View.VISIBLE
              binding.referenceListRadioButton.visibility = View.VISIBLE
              binding.restrictedAccessControlView.visibility = View.GONE
          }

          // Reports the row to accessibility services as a radio button. The checked state is read
          // when the node info is built, so it follows later changes.
          ViewCompat.setAccessibilityDelegate(
              binding.itemLayout,
              object : AccessibilityDelegateCompat() {
                  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                      super.onInitializeAccessibilityNodeInfo(host, info)
                      info.className = RadioButton::class.java.name
                      val isChecked = binding.referenceListRadioButton.isChecked
                      AccessibilityUtils.applyToggleState(info, isChecked, host)
                  }
              },
          )
      }
  }

  companion object {
    private val DIFF_CALLBACK =
        object : DiffUtil.ItemCallback<ReferenceListItem>() {
          // Items are matched by ReferenceListItem equality.
          override fun areItemsTheSame(oldItem: ReferenceListItem, newItem: ReferenceListItem): Boolean = oldItem == newItem
          // Always false, so every matched item is rebound on each new list, which refreshes its
          // checked state.
          override fun areContentsTheSame(oldItem: ReferenceListItem, newItem: ReferenceListItem): Boolean = false
        }
  }
}
