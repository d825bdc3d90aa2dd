/*
 * Writes each TemplateModel subclass with its own fields, through ConcreteClassSerializer.
 */
package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel

class TemplateModelSerializer : ConcreteClassSerializer<TemplateModel>(TemplateModel::class.java)
