package app.accessibility4

import java.util.UUID

object UuidUtils {
    /** The id form of a UUID: its 32 hex digits without dashes. */
    @JvmStatic
    fun toIdString(uuid: UUID): String = uuid.toString().replace("-", "")
}
