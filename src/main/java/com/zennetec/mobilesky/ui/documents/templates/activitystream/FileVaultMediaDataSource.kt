/*
 * Feeds a FileVault entry to Android's MediaDataSource through one forward-only stream whose
 * offset is tracked by hand. Reads ahead of that offset skip forward, and reads behind it reopen
 * the entry from the start. The Factory builds instances from a vault and the entry's path
 * segments.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.media.MediaDataSource
import logging.Logger
import app.storage.FileVault

class FileVaultMediaDataSource(private val fileVault: FileVault, private vararg val nameSpace: String) : MediaDataSource() {

  private var position: Long = 0
  /**
   * The stream is opened at construction, so a null from openFile makes the constructor throw.
   */
  private var stream = fileVault.openFile(*nameSpace)!!

  override fun close() {
    stream.close()
  }

  override fun getSize(): Long {
    return fileVault.getEntryLength(*nameSpace)
  }

  override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
    if (position < this.position) {
      Logger.warn("Seeking stream from ${this.position} to $position. This might not be efficient!")
      stream.close()
      stream = fileVault.openFile(*nameSpace)!!
      this.position = 0
    }

    var toSkip = position - this.position
    while (toSkip > 0) {
      var skipped = stream.skip(toSkip)
      // skip may return 0 before the end of the stream; reading one byte tells a real end (-1)
      // from a stall, which then counts as one skipped byte.
      if (skipped <= 0) {
        if (stream.read() == -1) return -1
        skipped = 1
      }
      this.position += skipped
      toSkip -= skipped
    }

    val read = stream.read(buffer, offset, size)
    // The offset advances only on a positive read, so -1 at end of stream leaves it unchanged.
    if (read > 0) this.position += read
    return read
  }

  class Factory {
    fun create(fileVault: FileVault, vararg nameSpace: String): FileVaultMediaDataSource {
      return FileVaultMediaDataSource(fileVault, *nameSpace)
    }
  }
}
