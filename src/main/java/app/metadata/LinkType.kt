/*
 * Lists link types by the exact strings ButtonTypeResolver compares with a button's Type; each
 * string equals its constant's name.
 */
package app.metadata

enum class LinkType(val value: String) {
    LOCATION("LOCATION"),
    EMAIL("EMAIL"),
    PHONE("PHONE"),
    URL("URL"),
    ATTACHMENT("ATTACHMENT"),
    CHAT_LAUNCHER("CHAT_LAUNCHER"),
    REDIRECTION("REDIRECTION"),
    WRITE_BACK("WRITE_BACK"),
    MAP("MAP"),
    SPANNABLE_RATING("SPANNABLE_RATING"),
    SELECT_ONE_RATING("SELECT_ONE_RATING")
}
