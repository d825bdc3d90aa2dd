package com.zennetec.sdk.rest.models.sgv.cells

import com.google.gson.annotations.SerializedName as c_2

/**
 * A cell that shows the stages of a workflow, each with its icon's URL, label, order and status.
 */
open class WorkflowCell : Cell() {

    @c_2("Value")
    var value: String? = null

    @c_2("WorkflowModels")
    var workflowModels: List<WorkflowModel> = emptyList()

    class WorkflowModel {
        @c_2("Icon")
        var icon: String? = null

        @c_2("Label")
        var label: String? = null

        @c_2("Order")
        var order: Int = 0

        @c_2("Status")
        var status: String? = null
    }
}
