package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * The envelope most instance APIs answer in: the payload under "result".
 */
open class ResultResponse<T> {
    @c_2("result")
    private val result: T? = null

    open fun getResult(): T? = result
}
