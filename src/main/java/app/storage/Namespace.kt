/*
 * Names the top-level vault namespaces, and toString gives the stored string. For example,
 * buildKey(url, "a.pdf") yields ["offline", url, "a.pdf"].
 */
package app.storage

enum class Namespace(val namespace: String) {
    Offline("offline"),
    Glide("glide"),
    CustomMap("customMap"),
    IndoorAtlas("indoorAtlas"),
    Metadata("metadata"),
    OfflineDownloadEntityRepository("offlineDownloadEntityRepository");

    override fun toString(): String {
        return namespace
    }

    fun toArray(): Array<String> = arrayOf(namespace)

    companion object {
        @JvmStatic
        fun buildKey(environmentUrl: String, file: String): Array<String> = arrayOf(Offline.toString(), environmentUrl, file)
    }
}
