package app.storage

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver
import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileNotFoundException

/** A reversible XOR cipher in place of SQLCipher's, for tests of the vault's users. */
internal class XorEncryptor : FileEncryptor {
    var chunks = 0
    private fun xor(bytes: ByteArray) = ByteArray(bytes.size) { (bytes[it].toInt() xor 0x5A).toByte() }
    override fun decodeBytes(byteArray: ByteArray) = xor(byteArray)
    override fun getBlockSize() = 16
    override fun getBufferSize() = 16
    override fun getEncryptedFileLength(encryptedFile: File) = encryptedFile.length()
    override fun decryptBytes(byteArray: ByteArray) = xor(byteArray)
    override fun encryptBytes(byteArray: ByteArray): ByteArray { chunks++; return xor(byteArray) }
    override fun moveFile(oldFile: File, newFile: File) = newFile.also { it.writeBytes(xor(oldFile.readBytes())) }
    override fun migrateFile(oldFile: File, newFile: File) = newFile.also { it.writeBytes(xor(oldFile.readBytes())) }
}

internal class ForegroundObserver : TimedBackgroundObserver {
    val listeners = mutableListOf<LifecycleListener>()
    override fun cancelTimer() {}
    override fun addListener(listener: LifecycleListener) = listeners.add(listener)
    override fun removeListener(listener: LifecycleListener) = listeners.remove(listener)
    override fun onStart(owner: LifecycleOwner) = listeners.forEach { it.onForegrounded() }
}

/** The app's file vault over the XOR cipher, in the app's files directory. */
internal fun xorVault(context: Context, encryptor: FileEncryptor = XorEncryptor(), observer: TimedBackgroundObserver = ForegroundObserver()): EncryptedVault {
    val module = DatabaseModule()
    val vaultDir = module.provideVaultDirectory(context.filesDir)
    return EncryptedVault(encryptor, observer, module.provideLineEncoder(), vaultDir, module.provideTmpDirectory(vaultDir))
}

/**
 * The file vault keeps entries encrypted at rest, names included, in chunks of the
 * encryptor's buffer size; decrypted copies go to the temp directory and are wiped on foregrounding.
 * SQLCipher's native library does not load on the JVM, so a reversible XOR cipher stands in for it.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedVaultTest {
    @Test
    fun entriesAreStoredEncryptedAndReadBack() {
        val context = RuntimeEnvironment.getApplication() as Context
        val module = DatabaseModule()
        val vaultDir = module.provideVaultDirectory(context.filesDir)
        val tmpDir = module.provideTmpDirectory(vaultDir)
        val encryptor = XorEncryptor()
        val observer = ForegroundObserver()
        val vault = EncryptedVault(encryptor, observer, module.provideLineEncoder(), vaultDir, tmpDir)
        val key = Namespace.buildKey("https://stub.example", "report.json")
        val plain = ByteArray(40) { it.toByte() }

        vault.openOutputStream(*key).use { it.write(plain) }

        assertEquals(3, encryptor.chunks)
        val stored = File(File(File(vaultDir, vault.encryptName("offline")), vault.encryptName("https://stub.example")), vault.encryptName("report.json"))
        assertTrue(stored.exists())
        assertFalse(stored.readBytes().contentEquals(plain))
        assertEquals(40L, vault.getSpaceSize(Namespace.Offline.toString(), "https://stub.example"))
        assertArrayEquals(plain, vault.openFile(*key).use { it.readBytes() })

        val copy = vault.getFile(*key)
        assertEquals(File(tmpDir, "report.json"), copy)
        assertArrayEquals(plain, copy.readBytes())
        observer.onStart(androidx.lifecycle.ProcessLifecycleOwner.get())
        assertFalse(copy.exists())
        assertTrue(vault.hasKey(*key))

        // A failed download removes its file; a file that is already gone is reported as such.
        vault.delete(*key)
        assertFalse(vault.hasKey(*key))
        assertThrows(FileNotFoundException::class.java) { vault.delete(*key) }
    }

    @Test
    fun aNamespacesSizeCountsTheEntriesOfItsInstances() {
        val vault = xorVault(RuntimeEnvironment.getApplication())
        vault.openOutputStream(*Namespace.buildKey("https://stub.example", "report.json")).use { it.write(ByteArray(40)) }

        assertEquals(40L, vault.getSpaceSize(Namespace.Offline.toString()))
    }
}
