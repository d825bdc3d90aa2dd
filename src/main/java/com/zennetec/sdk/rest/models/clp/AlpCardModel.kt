package com.zennetec.sdk.rest.models.clp

import app.accessibility4.Identifiable
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * A card of an applet launcher card section: the cells that fill the section's card view and the
 * action a tap on it runs (AlpCardAdapter).
 */
open class AlpCardModel : SGVDecorationItem(), Identifiable {

    @c_2("Id")
    private var _id: String? = null

    override val id: String get() = _id ?: ""

    @c_2("Action")
    var actionModel: ActionModel? = null
}
