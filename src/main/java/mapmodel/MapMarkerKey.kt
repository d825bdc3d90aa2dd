package mapmodel

/** The key under which IndoorMapController keeps a marker it added, one marker a key. */
data class MapMarkerKey(val key: String)
