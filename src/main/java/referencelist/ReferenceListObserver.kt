/*
 * Binds the stored selection of a reference-list input to a paged list that the view model loads
 * by id, and feeds that list to both a mediator LiveData and the selected-items adapter. When the
 * input is enabled and visible, it reads the current selections, joins their values into one
 * comma-separated id string and starts a load. Each emitted list is mirrored into the mediator and
 * submitted to the adapter. Every call that does not start a load posts null to the mediator, so
 * it still receives a value.
 */
package referencelist

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.InitialPagedList
import androidx.paging.PagedList
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import core.StringResources
import app.document.model.ReferenceListItem
import app.injection.app.ParameterViewModel

class ReferenceListObserver {
  /**
   * InitialPagedList, checked below, is a restricted paging type, so the RestrictedApi lint is
   * suppressed here.
   */
  @SuppressLint("RestrictedApi")
  fun bindReferenceList(
    isEnabled: Boolean,
    input: Input,
    forceRefresh: Boolean,
    lifecycleOwner: LifecycleOwner,
    isVisible: Boolean,
    parameterViewModel: ParameterViewModel?,
    selectedItemWithItemViewsAdapter: ReferenceListAdapter3,
    initialRequestsHaveFinishedMediatorLiveData: MediatorLiveData<PagedList<ReferenceListItem>>
  ) {
    if (isEnabled && isVisible) {
      // This is a var so the observer can replace it with the loaded selections, and later
      // emissions are then compared against the new count.
      var referenceListSelections: List<ReferenceListSelection>? = null
      parameterViewModel?.let {
        referenceListSelections = it.getInputValue(input)?.asReferenceListSelectionList()
      }

      // For selections with values "a", null and "b" this gives "a,b". A null selection list makes
      // this null, and the call falls through to posting null.
      val selectedItemIds = referenceListSelections?.mapNotNull { it.value }?.joinToString(",")
      if (selectedItemIds != null) {
        // The string is empty when the list is empty or every value is null, so no load is
        // started.
        if (selectedItemIds.isEmpty()) {
          initialRequestsHaveFinishedMediatorLiveData.postValue(null)
          return
        }
        val cachedPopulateResultLiveData: LiveData<PagedList<ReferenceListItem>>? =
          parameterViewModel?.loadReferenceListByIds(input, null, forceRefresh, selectedItemIds)

        if (cachedPopulateResultLiveData != null) {
          // addSource callbacks run on the main thread, so the value is set directly rather than
          // posted.
          initialRequestsHaveFinishedMediatorLiveData.addSource(cachedPopulateResultLiveData) {
            initialRequestsHaveFinishedMediatorLiveData.value = it
          }

          cachedPopulateResultLiveData.observe(lifecycleOwner) { parameterReferenceListResponse ->
            // Only store the loaded selections once the real list has arrived and its size differs
            if (parameterReferenceListResponse !is InitialPagedList<*, *>) {
              // For example, 3 stored selections and 2 loaded items rewrite the input with the 2
              // returned items and show a message. Equal counts leave the stored value untouched.
              if (parameterReferenceListResponse.size != (referenceListSelections?.size ?: 0)) {
                val populatedReferenceListSelections =
                  parameterReferenceListResponse.map { it.toReferenceListSelection() }
                parameterViewModel?.setInputValue(input, populatedReferenceListSelections)
                referenceListSelections = populatedReferenceListSelections
                parameterViewModel?.setMessageResource(StringResources.reference_selections_updated)
              }
            }

            // Every emission is submitted, including the initial placeholder list.
            selectedItemWithItemViewsAdapter.submitSelectedItems(parameterReferenceListResponse)
          }

          // Returning here skips the null post below, because the mediator is now fed by the load.
          return
        }
      }
      // This is reached when no selection list exists, or when the view model is null or returned
      // no LiveData.
      initialRequestsHaveFinishedMediatorLiveData.postValue(null)
    } else {
      initialRequestsHaveFinishedMediatorLiveData.postValue(null)
    }
  }
}
