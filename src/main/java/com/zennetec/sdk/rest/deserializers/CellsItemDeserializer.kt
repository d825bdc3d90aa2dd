/*
 * Reads a CellsItem with a plain Gson, bypassing the registered adapters.
 */
package com.zennetec.sdk.rest.deserializers

import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem

class CellsItemDeserializer : BaseModelDeserializer<CellsItem>(CellsItem::class.java)
