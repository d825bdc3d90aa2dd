/*
 * Describes how file contents are encrypted and decrypted. EncryptedFileOutputStream uses
 * getBufferSize as its plaintext chunk size, and it treats a null result from encryptBytes as an
 * IOException.
 */
package app.storage

import java.io.File
import java.io.FileNotFoundException

interface FileEncryptor {
    fun decodeBytes(byteArray: ByteArray): ByteArray?

    fun getBlockSize(): Int

    fun getBufferSize(): Int

    @Throws(FileNotFoundException::class)
    fun getEncryptedFileLength(encryptedFile: File): Long

    fun decryptBytes(byteArray: ByteArray): ByteArray?

    fun moveFile(oldFile: File, newFile: File): File

    fun encryptBytes(byteArray: ByteArray): ByteArray?

    fun migrateFile(oldFile: File, newFile: File): File
}
