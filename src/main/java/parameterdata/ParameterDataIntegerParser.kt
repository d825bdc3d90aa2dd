package parameterdata

import com.google.gson.JsonElement
import java.math.BigDecimal

/**
 * Picks the integral numbers out of parameter data entries, so that they are not read back as
 * doubles (an untyped Gson map reads every number as a Double, 1 becomes 1.0).
 */
class ParameterDataIntegerParser {

    /**
     * Integral numbers become Int when they fit, else Long; other entries are left out.
     */
    fun parse(entries: Set<Map.Entry<String, JsonElement>>): Map<String, Number> {
        val result = LinkedHashMap<String, Number>()
        entries.forEach { (key, value) ->
            if (value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
                val number = BigDecimal(value.asString)
                if (number.stripTrailingZeros().scale() <= 0) {
                    val asLong = number.toLong()
                    result[key] = if (asLong in Int.MIN_VALUE..Int.MAX_VALUE) asLong.toInt() else asLong
                }
            }
        }
        return result
    }
}
