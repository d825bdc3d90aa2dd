/*
 * Empties the given FileVault by calling its clearAll.
 */
package app.storage

class VaultCleaner(private val fileVault: FileVault) {
    fun clearVault() {
        fileVault.clearAll()
    }
}
