/*
 * Encrypts data on its way into the file in fixed-size chunks. Plaintext collects in a buffer
 * sized by encryptor.getBufferSize. Every write overload feeds single bytes into write(Int), which
 * encrypts and writes the whole buffer once it is full. close encrypts whatever remains, so the
 * last chunk can be shorter.
 */
package app.storage

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class EncryptedFileOutputStream @Throws(FileNotFoundException::class) constructor(private val file: File, private val encryptor: FileEncryptor) : FileOutputStream(file) {
    private val buffer = ByteArray(encryptor.getBufferSize())
    private var bufferPos = 0

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        if (bufferPos == buffer.size) {
            flushBuffer()
        }
        buffer[bufferPos++] = oneByte.toByte()
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        bytes.copyOfRange(offset, offset + length).forEach { write(it.toInt()) }
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray) {
        bytes.forEach { write(it.toInt()) }
    }

    @Throws(IOException::class)
    private fun flushBuffer() {
        // A null result from the encryptor becomes an IOException naming the file.
        val encryptedBytes = encryptor.encryptBytes(buffer.copyOfRange(0, bufferPos)) ?: throw IOException("Can't encrypt bytes to file: ${file.absolutePath}")
        super.write(encryptedBytes, 0, encryptedBytes.size)
        // Zeroes the plaintext left in memory after each chunk, and again after close.
        buffer.fill(0)
        bufferPos = 0
    }

    @Throws(IOException::class)
    override fun close() {
        if (bufferPos > 0) {
            flushBuffer()
        }
        super.close()
        buffer.fill(0)
    }

    override fun getChannel(): FileChannel = throw UnsupportedOperationException("Not implemented.. please do so in ${EncryptedFileOutputStream::class.simpleName} if needed")
}
