package app.servicenow

import com.google.gson.JsonElement

/**
 * Composite key for reference parameter paging operations.
 *
 * @property paginationContext JSON context for pagination, or null
 * @property groupId Optional group identifier for grouped reference parameters
 */
data class ReferencePagingKey(
    val paginationContext: JsonElement?,
    val groupId: String? = null,
)
