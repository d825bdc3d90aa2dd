package com.zennetec.sdk.properties

/**
 * The properties of a store that one save changed, as the store's updates stream emits them.
 */
class ThemeRepository<PropertyEnum>(val properties: List<PropertyEnum>)
