package com.zennetec.nowchat.ui.views

/**
 * Where the user is in the option list of a message: the page shown and the search text.
 */
data class PaginationConfiguration(
    val page: Int,
    val searchText: String?
)
