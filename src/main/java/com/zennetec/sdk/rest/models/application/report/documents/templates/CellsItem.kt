package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem

/**
 * An item of a cells screen; the app's Gson reads and writes it through CellsItemDeserializer and
 * CellsItemSerializer.
 */
open class CellsItem : ListTemplateItem()
