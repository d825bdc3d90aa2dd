/*
 * Encrypts and decrypts data by running database SQL functions on byte arrays through the
 * UtilityDatabase connection. Files are processed in chunks of 8192 plain bytes, and each
 * encrypted chunk is reserveSize bytes longer, so one stored block is 8288 bytes. migrateFile
 * encrypts a whole file into another and moveFile decrypts one back, both through transformStream.
 */
package app.storage

import logging.Logger
import com.zennetec.storage.UtilityDatabase
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.RandomAccessFile

class SqlCipherEncryptor(
  private val database: UtilityDatabase,
  private val key: String
) : FileEncryptor {
  /**
   * reserveSize lives in the companion, so it is already set when this value is computed.
   */
  private val blockSize: Int = getBufferSize() + reserveSize

  private fun runSqlFunction(
    byteArray: ByteArray,
    function: String
  ): ByteArray? {
    // The bytes go in as a bound argument; the result is the first column of the first row, or
    // null when no row comes back.
    val cursor = database.openHelper
      .readableDatabase
      .query(
        "select $function(?)",
        arrayOf(byteArray)
      )

    if (!cursor.moveToNext()) return null

    return cursor.getBlob(0).also {
      cursor.close()
    }
  }

  enum class CipherMode(
    val cipherOperation: SqlCipherEncryptor.(ByteArray) -> ByteArray?
  ) {
    ENCRYPT(SqlCipherEncryptor::encryptBytes),
    DECRYPT(SqlCipherEncryptor::decryptBytes)
  }

  override fun getEncryptedFileLength(encryptedFile: File): Long {
    val length = encryptedFile.length()
    // For 17076 stored bytes, mod is 500: two full blocks give 16384, plus the decrypted size of
    // the last 500 bytes. A length of 16576 needs no read and gives 16384.
    val mod = (length % blockSize).toInt()

    val lastChunkLength = if (mod > 0) {
      lastChunkPlainLength(encryptedFile, length, mod)
    } else 0

    return ((length - mod) / blockSize) * getBufferSize() + lastChunkLength
  }

  private fun lastChunkPlainLength(
    encryptedFile: File,
    encryptedLength: Long,
    lastEncryptedChunkSize: Int
  ): Int {

    val bAry = ByteArray(lastEncryptedChunkSize)
    RandomAccessFile(encryptedFile, "r").use { raf ->
      raf.seek(encryptedLength - lastEncryptedChunkSize)
      raf.read(bAry, 0, lastEncryptedChunkSize)
    }

    // A last chunk that fails to decrypt counts as 0 bytes.
    return decryptBytes(bAry)?.size ?: 0

  }

  override fun decodeBytes(byteArray: ByteArray): ByteArray? = runSqlFunction(byteArray, "sqlcipher_vle_hmac")

  override fun encryptBytes(byteArray: ByteArray) = runSqlFunction(byteArray, "sqlcipher_vle_encrypt")

  override fun decryptBytes(byteArray: ByteArray) = runSqlFunction(byteArray, "sqlcipher_vle_decrypt")

  private fun transformFile(
    file: File,
    file1: File,
    mode: CipherMode
  ) {
    try {
      file.inputStream().use { stream0 ->
        file1.outputStream().use { stream1 ->
          transformStream(stream0, stream1, mode)
        }
      }
    } catch (fNFE: FileNotFoundException) {
      // Only a missing file is caught and logged, so migrateFile and moveFile still return the
      // target; other errors propagate.
      Logger.instance.e(fNFE)
    }

  }

  private fun transformStream(
    stream0: FileInputStream,
    stream1: FileOutputStream,
    mode: CipherMode
  ) {
    val isExport = mode == CipherMode.ENCRYPT
    // Decryption reads 8288 bytes per step, so each read lines up with one encrypted chunk
    // produced from encryption's 8192-byte reads.
    val chunkSize = getBufferSize() + if (isExport) 0 else reserveSize
    var byteArray = ByteArray(chunkSize)

    // The loop ends when available() reports 0; a short final read is trimmed to its length before
    // the cipher runs.
    while (stream0.available() > 0) {
      val bytesRead: Int = stream0.read(byteArray)
      val bufferToProcess: ByteArray = if (bytesRead < chunkSize) {
        byteArray.copyOfRange(0, bytesRead)
      } else byteArray

      // A null cipher result aborts the transform with IllegalStateException.
      stream1.write(mode.cipherOperation(this, bufferToProcess) ?: throw IllegalStateException())
    }
  }

  override fun migrateFile(oldFile: File, newFile: File): File {
    transformFile(oldFile, newFile, CipherMode.ENCRYPT)
    return newFile
  }

  override fun moveFile(oldFile: File, newFile: File): File {
    transformFile(oldFile, newFile, CipherMode.DECRYPT)
    return newFile
  }

  override fun getBlockSize(): Int = blockSize

  override fun getBufferSize(): Int = 8192

  private companion object {
    // Bytes an encrypted chunk holds beyond its plain size
    val reserveSize = 96

  }

}
