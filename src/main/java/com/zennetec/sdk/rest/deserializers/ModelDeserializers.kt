package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.general.signature.Sign
import com.zennetec.sdk.rest.models.general.signature.SignType
import com.zennetec.sdk.rest.models.general.signature.Signature
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.CellType
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter
import java.lang.reflect.Type
import java.util.Date

/**
 * Reads a model as its base class with a Gson of its own: through the context the registered
 * deserializer would call itself again.
 */
open class BaseModelDeserializer<T>(private val base: Class<T>, private val gson: Gson = Gson()) : JsonDeserializer<T> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T =
        gson.fromJson(json, base)
}

/**
 * The "Type" member names the action's class; an action without one is a redirection
 * ([ActionType.getDefault]).
 */
class ActionModelDeserializer : JsonDeserializer<ActionModel> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActionModel {
        val type = context.deserialize<ActionType?>(json.asJsonObject.get("Type"), ActionType::class.java)
            ?: ActionType.getDefault()
        return context.deserialize(json, type.classOf)
    }
}

/**
 * Screen and ALP tabs carry their destination in their own classes; the other tab types are
 * plain TabModels.
 */
class TabModelDeserializer : JsonDeserializer<TabModel> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TabModel {
        val type = context.deserialize<TabModel.TabType?>(json.asJsonObject.get("Type"), TabModel.TabType::class.java)
            ?: TabModel.TabType.SCREEN
        return when (type) {
            TabModel.TabType.SCREEN -> context.deserialize(json, ScreenTabModel::class.java)
            TabModel.TabType.ALP -> context.deserialize(json, AlpTabModel::class.java)
            else -> Gson().fromJson(json, TabModel::class.java)
        }
    }
}

/** The "Type" member names the cell's class; a cell's action is read with the action deserializer. */
class CellDeserializer : JsonDeserializer<Cell> {
    private val gson = GsonBuilder().registerTypeAdapter(ActionModel::class.java, ActionModelDeserializer()).create()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Cell {
        val type = gson.fromJson(json.asJsonObject.get("Type"), CellType::class.java)
        return gson.fromJson(json, type?.classOf ?: Cell::class.java)
    }
}

/** The "Type" member names the view model's class; a view of no known type stays an SGVModel. */
class SGVDeserializer : JsonDeserializer<SGVModel> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SGVModel {
        val type = context.deserialize<SGVType?>(json.asJsonObject.get("Type"), SGVType::class.java)
        return if (type != null) context.deserialize(json, type.classOf) else Gson().fromJson(json, SGVModel::class.java)
    }
}

/** The "Type" member names the activity's class; an activity of another type stays an ActivityModel. */
class ActivityModelDeserializer : JsonDeserializer<ActivityModel> {
    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, UTCDateTypeAdapter()).create()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActivityModel {
        val type = context.deserialize<ActivityType?>(json.asJsonObject.get("Type"), ActivityType::class.java)
        return if (type != null) context.deserialize(json, type.classOf) else gson.fromJson(json, ActivityModel::class.java)
    }
}

/** The "Type" member names the sign's class: a drawn signature is a [Signature]; other signs stay a Sign. */
class SignDeserializer : JsonDeserializer<Sign> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Sign {
        val type = context.deserialize<SignType?>(json.asJsonObject.get("Type"), SignType::class.java)
        return Gson().fromJson(json, if (type == SignType.SIGNATURE) Signature::class.java else Sign::class.java)
    }
}

class StatementDeserializer : BaseModelDeserializer<Statement>(Statement::class.java)

class OperandDeserializer : BaseModelDeserializer<Operand>(Operand::class.java)
