/*
 * Round-trips parameter values through a Gson that writes them with ParamValueSerializer and reads
 * them with ParamValueDeserializer. It checks that each value comes back as the same subclass with
 * the same id and value, so the written JSON must carry enough to pick the class again.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.GsonBuilder
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.serializers.ParamValueSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

/** A parameter value written by the SDK's Gson comes back as the same kind of value. */
class ParamValueDeserializerTest {
    /**
     * Both adapters are registered for the base ParamValue type, so they take effect only when
     * ParamValue is passed as the declared type, as roundTrip does.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(ParamValue::class.java, ParamValueSerializer())
        .registerTypeAdapter(ParamValue::class.java, ParamValueDeserializer())
        .create()

    /**
     * Serializes with ParamValue as the declared type, so the custom serializer runs, then reads
     * the result back as ParamValue so the deserializer picks the subclass.
     */
    private fun roundTrip(value: ParamValue<*>): ParamValue<*> =
        gson.fromJson(gson.toJson(value, ParamValue::class.java), ParamValue::class.java)

    @Test
    fun theValueKindPicksTheClass() {
        // The string "3" and the integer 3 must come back as different classes, so the kind is not
        // guessed from how the value looks.
        listOf(IntegerParamValue("n", 3), DecimalParamValue("d", 2.5), BooleanParamValue("b", true),
            StringParamValue("s", "3")).forEach {
            val back = roundTrip(it)
            assertEquals(it.javaClass, back.javaClass)
            assertEquals(it.getId(), back.getId())
            assertEquals(it.getValue(), back.getValue())
        }
    }
}
