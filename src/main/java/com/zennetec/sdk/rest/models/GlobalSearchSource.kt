package com.zennetec.sdk.rest.models

/**
 * A source that global search can query on its own (a table or an application's records).
 */
data class GlobalSearchSource(
    val id: String? = null,
    val name: String? = null,
)
