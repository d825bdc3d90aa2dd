/*
 * Each URL becomes a Single that waits for the rest client's callback and then reads the stored
 * file back from the vault.
 */
package app.document

import app.accessibility4.UserRepository
import app.rest.RestCallback
import app.servicenow.RestClient
import app.storage.FileVault
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Downloads the scripts of an environment one after the other through the rest client into the
 * file vault, and gives their text back joined in the order listed.
 */
class ScriptDownloader(
    private val userRepository: UserRepository,
    private val restClient: RestClient,
    private val fileVault: FileVault,
) {
    /**
     * For the scripts "a" and "b" the result is "a\n\nb\n\n", and an empty list gives "". One
     * failed download fails the whole result.
     */
    fun download(scripts: List<String>): Single<String> =
        Observable.fromIterable(scripts)
            .concatMapSingle { downloadScript(it) }
            .reduce(StringBuilder()) { builder, script -> builder.append(script).append("\n\n") }
            .map { it.toString() }

    private fun downloadScript(url: String): Single<String> = Single.create { emitter ->
        val key = arrayOf(NAMESPACE, userRepository.generateFileName(NAMESPACE))
        restClient.download(false, UrlModel(url), object : RestCallback<Map<String, String>> {
            override fun onProgress(progress: Int) {}

            override fun onSuccess(result: Map<String, String>) {
                val text = fileVault.openFile(*key)?.use { it.readBytes().toString(Charsets.UTF_8) }
                // If the download succeeds but no file can be opened, the result is still an
                // error.
                if (text != null) emitter.onSuccess(text) else emitter.tryOnError(IllegalStateException("Script $url not stored"))
            }

            override fun onError(exception: Exception) {
                emitter.tryOnError(exception)
            }
        }, *key)
    }

    private companion object {
        const val NAMESPACE = "scripts"
    }
}
