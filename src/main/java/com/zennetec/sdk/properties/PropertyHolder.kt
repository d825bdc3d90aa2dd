package com.zennetec.sdk.properties

/**
 * The property constants whose stored values changed in one save, as EnumPropertiesRepo emits them.
 */
class PropertyHolder<PropertyEnum>(private val items: List<PropertyEnum>) {
    fun items(): List<PropertyEnum> = items
}
