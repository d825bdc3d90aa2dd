/*
 * Reads a ServerParamValue with a plain Gson, bypassing the registered adapters.
 */
package com.zennetec.sdk.rest.deserializers

import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

class ServerParamValueDeserializer : BaseModelDeserializer<ServerParamValue<*>>(ServerParamValue::class.java)
