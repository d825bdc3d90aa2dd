package com.zennetec.sdk.rest.models.sgv.cells

import androidx.lifecycle.LiveData

/**
 * A cell whose condition a footer button can wait for (a link opened, a video played, a
 * checklist ticked): the button is enabled once every such cell is fulfilled.
 */
interface ConditionCell {

    var isFulfilled: Boolean

    fun getIsFulfilledLiveData(): LiveData<Boolean>
}
