package com.zennetec.mobilesky.ui.params

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue

/**
 * ViewModel for [ParamsMultiEntryReviewFragment].
 */
class ParamsMultiEntryReviewFragmentViewModel : ViewModel() {

    val entryCount = MutableLiveData<Int>()

    /**
     * Posts the number of values in [multiEntryParamValue] as the entry count.
     */
    fun updateEntryCount(multiEntryParamValue: MultiEntryParamValue?) {
        // Null leaves the count as it was. postValue may be called off the main thread; of quick
        // successive posts, only the last is delivered.
        multiEntryParamValue?.let { entryCount.postValue(it.getValue()?.size ?: 0) }
    }
}
