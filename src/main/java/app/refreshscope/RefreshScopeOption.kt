package app.refreshscope

/** The values of the instance's refresh scope property, as it writes them (upper case). */
enum class RefreshScopeOption(private val key: String) {
    NONE("NONE"),
    CURRENT_TAB("CURRENT_TAB"),
    ALL_TABS("ALL_TABS");

    fun key(): String = key
}
