/*
 * Keeps an SGV model, decoration item and layout parameter type together, in memory, in a map
 * keyed by model ID.
 */
package app.sgv.cache

import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

import app.sgv.button.SgvViewFactory

class InMemorySgvItemCache : SgvItemCache {
    private val entries: MutableMap<String, Triple<SGVModel, SGVDecorationItem, SgvViewFactory.LayoutParamType>> = mutableMapOf()
    /**
     * A missing ID yields a failed Result holding SgvItemNotFoundInCache rather than null.
     */
    override fun get(modelId: String): Result<Triple<SGVModel, SGVDecorationItem, SgvViewFactory.LayoutParamType>> =
        entries[modelId]?.let { Result.success(it) } ?: Result.failure(SgvCacheException.SgvItemNotFoundInCache(modelId))

    /**
     * Putting an existing ID replaces its triple, and the call always succeeds.
     */
    override fun put(
        modelId: String,
        sgvModel: SGVModel,
        sgvDecorationItem: SGVDecorationItem,
        sgvLayoutParamType: SgvViewFactory.LayoutParamType
    ) = Result.success(Unit).also { entries[modelId] = Triple(sgvModel, sgvDecorationItem, sgvLayoutParamType) }
}
