package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.sgv.Sources
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import com.google.gson.annotations.SerializedName as c_2

/**
 * The footer of a screen: its buttons, and which buttons wait for which cells (JSON keys guessed
 * from the getters).
 */
@Parcelize
@TypeParceler<List<ActionButtonModel>?, Sources.ButtonsParceler>()
class Footer(
    @c_2("Buttons")
    val buttons: List<ActionButtonModel>? = null,
    @c_2("Dependencies")
    val dependencies: List<Dependency>? = null,
) : Parcelable {

    /**
     * The buttons that are not hidden; attachment buttons only when attachments are allowed to the
     * user (FooterController passes that).
     */
    fun getVisibleButtons(attachmentsAllowed: Boolean): List<ActionButtonModel> =
        buttons.orEmpty().filter { !it.isHidden && (attachmentsAllowed || it.actionModel?.type != ActionType.ATTACHMENT) }

    /** A button that stays disabled until the cells it depends on are filled. */
    @Parcelize
    class Dependency(
        @c_2("ButtonId")
        val buttonId: String? = null,
        @c_2("CellIds")
        val cellIds: List<String> = emptyList(),
    ) : Parcelable
}
