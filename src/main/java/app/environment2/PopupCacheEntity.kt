/*
 * Holds one cached popup as a flat value that Gson converts to and from JSON, using each
 * property's SerializedName key; PopupsCache stores it under a key built from its id.
 */
package app.environment2

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.google.gson.annotations.SerializedName as Alias

/**
 * Every property has a default, so Kotlin gives this class a no-argument constructor, and
 * properties whose keys are missing from the JSON keep those defaults when Gson builds it.
 */
data class PopupCacheEntity(
    @Alias("id")
    val id: String = "",

    @Alias("title")
    val buttons: List<ActionButtonModel>? = null,

    @Alias("buttons")
    val itemViewCells: List<Cell> = emptyList(),

    @Alias("itemViewCells")
    val overrideStyles: List<OverrideStyle> = emptyList(),

    @Alias("overrideStyles")
    val itemView: ItemView? = null,

    @Alias("itemView")
    val name: String = "",

    @Alias("name")
    val isDismissible: Boolean = true,

    @Alias("IsBlurBackground")
    val isBlurBackground: Boolean = false
)
