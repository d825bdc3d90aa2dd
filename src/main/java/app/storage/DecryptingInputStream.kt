/*
 * Reads a file of encrypted blocks as a stream of plain bytes. Each refill reads up to one
 * encryptor block from the file and decrypts it into an in-memory buffer. The byte, array and skip
 * reads all drain that buffer one byte at a time through read().
 */
package app.storage

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel

class DecryptingInputStream(
  private val file: File,
  private val encryptor: FileEncryptor
) : FileInputStream(file) {

  private var buffer: ByteArray = kotlin.ByteArray(0)
  private var position = 0

  override fun read(): Int {
    // available() counts only the decrypted bytes left in the buffer, not the file, so zero means
    // the next block must be read.
    if (available() == 0 && !fillBuffer()) {
      return -1
    }

    return buffer[position++].toUByte().toInt()
  }

  override fun read(destinationByteBuffer: ByteArray, offset: Int, length: Int): Int {
    val array = ByteArray(length)
    val bytesRead = read(array)
    if (bytesRead == -1) return -1
    array.copyInto(destinationByteBuffer, offset, 0, bytesRead)
    return bytesRead
  }

  override fun read(bytes: ByteArray): Int {
    for (index in bytes.indices) {
      val byte = read()

      // End of data returns -1 only if nothing was copied, otherwise the count so far, e.g. 3 when
      // a 10-byte array reaches the end after 3 bytes.
      when (byte) {
        -1 -> return if (index == 0) -1 else index
        else -> bytes[index] = byte.toByte()
      }
    }

    return bytes.size
  }

  private fun fillBuffer(): Boolean {
    val fbBuffer = ByteArray(encryptor.getBlockSize())
    val bytesRead: Int = super.read(fbBuffer, 0, fbBuffer.size)
    if (bytesRead == -1) return false

    val bufferToDecrypt = fbBuffer.copyOfRange(0, bytesRead)
    // A block that fails to decrypt ends the read with an IOException naming the file instead of
    // looking like end of stream.
    buffer = encryptor.decryptBytes(bufferToDecrypt) ?: throw IOException("Can't decrypt data from file: ${file.absolutePath}")
    position = 0

    return true
  }

  override fun available(): Int {
    return buffer.size - position
  }

  override fun close() {
    super.close()

    buffer.fill(0)
  }

  override fun getChannel(): FileChannel {
    return throw UnsupportedOperationException("Not implemented.. please do so in ${this::class.simpleName} if needed")
  }

  override fun skip(numberOfBytesToSkip: Long): Long {
    var skipped = 0L
    while (skipped < numberOfBytesToSkip) {
      val bytesRead = read()
      if (bytesRead == -1) {
        return skipped
      } else {
        skipped++
      }
    }
    return numberOfBytesToSkip
  }
}
