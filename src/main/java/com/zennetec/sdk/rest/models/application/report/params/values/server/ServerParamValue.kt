package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName as c_2

/**
 * A parameter value of a submitted form as it goes to (and comes back from) the instance: the
 * field id and its value in the server's form, and a list filter's categories and sort order.
 */
open class ServerParamValue<T>(
    @c_2("Id")
    var id: String? = null,
    @c_2("Value")
    private var value: T? = null,
) {
    /** The categories picked with a list filter's values; null (not sent) for other params. */
    @c_2("Categories")
    var categoryIds: List<String>? = null

    /** How a list filtered by these values is sorted (a list filter's); null (not sent) for other params. */
    @c_2("Sortings")
    var sortings: List<*>? = null

    /** The value, read as the type the caller expects. */
    @Suppress("UNCHECKED_CAST")
    fun <V> getValue(): V? = value as V?
}
