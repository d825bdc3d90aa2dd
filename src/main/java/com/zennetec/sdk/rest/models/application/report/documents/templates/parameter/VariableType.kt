/*
 * Variable sources, each read by Gson from its annotated name, such as "db_field" for
 * DATABASE_FIELD rather than the constant's own name.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c_2

enum class VariableType {
    @c_2("db_field")
    DATABASE_FIELD,
    @c_2("gps")
    GPS,
    @c_2("user")
    USER,
    @c_2("date")
    DATE,
    @c_2("constant")
    CONSTANT,
    @c_2("offline_mode")
    OFFLINE_MODE,
    @c_2("parentContext")
    PARENT_CONTEXT
}
