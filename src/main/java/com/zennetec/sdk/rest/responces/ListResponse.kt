package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.params.ParamList
import com.google.gson.annotations.SerializedName as c_2

/**
 * A page of a list, with the message shown above it.
 */
class ListResponse {
    @c_2("List")
    private val list: ParamList? = null

    fun getList(): ParamList? = list
}
