/*
 * Stores and looks up an SGV model, decoration item and layout parameter type by model ID,
 * reporting outcomes as Result values.
 */
package app.sgv.cache

import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

import app.sgv.button.SgvViewFactory

interface SgvItemCache {
    fun get(modelId: String): Result<Triple<SGVModel, SGVDecorationItem, SgvViewFactory.LayoutParamType>>
    fun put(
        modelId: String,
        sgvModel: SGVModel,
        sgvDecorationItem: SGVDecorationItem,
        sgvLayoutParamType: SgvViewFactory.LayoutParamType
    ): Result<Unit>
}
