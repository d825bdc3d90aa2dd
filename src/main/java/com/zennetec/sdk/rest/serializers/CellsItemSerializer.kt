/*
 * Writes each CellsItem subclass with its own fields, through ConcreteClassSerializer.
 */
package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem

class CellsItemSerializer : ConcreteClassSerializer<CellsItem>(CellsItem::class.java)
