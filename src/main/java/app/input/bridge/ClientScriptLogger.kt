/*
 * Writes timestamped, optionally tagged lines to one log file in the file vault and publishes
 * whether logging is active. Every public operation switches to a single-thread dispatcher, so
 * opening, writing, closing and sharing the output stream never interleave. The stream held in
 * logStream is the shared state, and updateActiveState derives the published flag from whether it
 * is set. An instance change reported by the service manager forces a stop, which closes the
 * stream and deletes the file.
 */
package app.input.bridge

import android.content.Context
import androidx.core.content.FileProvider
import app.storage.FileVault
import app.resources2.AppDispatchers
import app.servicenow.AppCallbacks
import app.servicenow.ServiceComponent
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.auth.BravoTecReason
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ClientScriptLogger(
  private val fileVault: FileVault, private val context: Context,
  private val intentFactory: IntentFactory, private val dispatchers: AppDispatchers, serviceNow: ServiceNowManager
) {
  private val scope: CoroutineDispatcher = dispatchers.newSingleThreadDispatcher()
  
  init {
    // Stop logging once the user is logged out
    serviceNow.addListener(object : AppCallbacks {
      override fun onInstanceChanged(environment: ServiceComponent, bravoTecReason: BravoTecReason) {
        // Blocks the callback thread until the stop has finished on the logger's own dispatcher.
        runBlocking { forceStop() }
      }
    })
  }
  
  private val activeSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
  private val logStream: AtomicReference<FileOutputStream?> = AtomicReference(null)
  val activeObservable: Observable<Boolean> = activeSubject.hide()
  /**
   * Falls back to false if the subject holds no value.
   */
  val isActive: Boolean get() = activeSubject.value ?: false
  
  private fun closeLogStream() {
    logStream.getAndSet(null)?.close()
  }
  
  private fun updateActiveState() {
    if (logStream.get() == null) {
      // Emits only on a change, so observers never see a repeated value.
      if (activeSubject.value != false) {
        activeSubject.onNext(false)
      }
    } else if (activeSubject.value != true) {
      activeSubject.onNext(true)
    }
  }
  
  private fun openLogFile() {
    logStream.set(fileVault.openOutputStream("client_script_log.txt"))
  }
  
  private fun appendFile(file: File) {
    // Does nothing when no stream is open.
    logStream.get()?.let { out -> FileInputStream(file).use { input -> input.copyTo(out) } }
  }
  
  suspend fun forceStop() = withContext(scope) {
    closeLogStream()
    updateActiveState()
    if (fileVault.hasKey("client_script_log.txt")) fileVault.remove("client_script_log.txt")
  }
  
  /**
   * Returns false and writes nothing when no stream is open.
   */
  suspend fun log(message: String, tag: String = ""): Boolean = withContext(scope) {
    logStream.get()?.let {
      // A tag "net" yields "<timestamp>, [net]: message", while a blank tag gives "<timestamp>:
      // message".
      val tagString = if (tag.isNotBlank()) ", [$tag]" else ""
      val prefix = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").format(LocalDateTime.now())
      it.write("$prefix$tagString: $message".toByteArray())
      it.write("\n".toByteArray())
      true
    } ?: false
  }
  
  suspend fun restart() = withContext(scope) {
    closeLogStream()
    openLogFile()
  }
  
  suspend fun share() {
    withContext(scope) {
      val wasActive = logStream.get() != null
      // Closing first flushes the file so the shared copy is complete. If logging was on, a new
      // stream is opened and the old contents are copied into it so logging continues.
      if (wasActive) closeLogStream()
      val file = fileVault.getFile("client_script_log.txt")
      if (wasActive) {
        openLogFile()
        appendFile(file)
      }
      val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
      withContext(dispatchers.mainContext) {
        val target = intentFactory.createShareIntent("text/plain", uri).addFlags(268435456)
        context.startActivity(target)
      }
    }
  }
  
  suspend fun start() {
    withContext(scope) {
      openLogFile()
      // This line is written before the active flag is published, so the first line of the file is
      // the start marker.
      log("Client script logging started")
      updateActiveState()
    }
  }
  
  companion object
}
