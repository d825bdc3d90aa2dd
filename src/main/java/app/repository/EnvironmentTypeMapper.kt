/*
 * Converts EnvironmentType to and from its enum constant name.
 */
package app.repository

import com.zennetec.sdk.auth.environments.EnvironmentType

class EnvironmentTypeMapper {
    fun typeToString(type: EnvironmentType): String = type.name
    /**
     * valueOf throws IllegalArgumentException for any unknown name.
     */
    fun stringToType(type: String): EnvironmentType = EnvironmentType.valueOf(type)
}
