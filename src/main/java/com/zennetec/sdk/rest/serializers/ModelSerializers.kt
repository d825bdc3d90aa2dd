/*
 * Binds one serializer to each polymorphic model family, with each subclass naming only its
 * family's base class; the shared serialize chooses how to write each object from its runtime
 * class.
 */
package com.zennetec.sdk.rest.serializers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.general.signature.Sign
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import java.lang.reflect.Type

/**
 * Writes a model of a polymorphic family with the fields of its own class, not only those of the
 * registered base type. The base class itself goes through a plain Gson: through the context it
 * would come back to this serializer.
 */
open class ConcreteClassSerializer<T : Any>(private val base: Class<T>) : JsonSerializer<T> {
    /**
     * typeOfSrc is not consulted; only src.javaClass decides. Example: a subclass of ActionModel
     * goes to context.serialize with that subclass as its type, so the context's adapter for the
     * subclass writes all its fields; a plain ActionModel goes to a new Gson(), which has none of
     * the context's registered serializers or adapters, so values nested inside it are written
     * with Gson's defaults.
     */
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        if (src.javaClass == base) Gson().toJsonTree(src) else context.serialize(src, src.javaClass)
}

class ActionModelSerializer : ConcreteClassSerializer<ActionModel>(ActionModel::class.java)

class ActivityModelSerializer : ConcreteClassSerializer<ActivityModel>(ActivityModel::class.java)

class CellSerializer : ConcreteClassSerializer<Cell>(Cell::class.java)

class HomepageSectionModelSerializer : ConcreteClassSerializer<AlpSectionModel>(AlpSectionModel::class.java)

class OperandSerializer : ConcreteClassSerializer<Operand>(Operand::class.java)

/**
 * ParamValue is generic: the star projection lets a ParamValue with any type argument use this
 * serializer, and the base check compares against the raw ParamValue class.
 */
class ParamValueSerializer : ConcreteClassSerializer<ParamValue<*>>(ParamValue::class.java)

class SGVSerializer : ConcreteClassSerializer<SGVModel>(SGVModel::class.java)

class SignSerializer : ConcreteClassSerializer<Sign>(Sign::class.java)

class StatementSerializer : ConcreteClassSerializer<Statement>(Statement::class.java)

class TabModelSerializer : ConcreteClassSerializer<TabModel>(TabModel::class.java)
