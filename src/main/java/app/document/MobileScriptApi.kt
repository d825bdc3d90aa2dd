package app.document

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/**
 * Calls the functions of the mobile client scripts: each call runs
 * `JSON.stringify(MobileScriptClient.function(arguments as JSON))` in the
 * [ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS] environment and reads the text it returns as a
 * [MobileScriptResult].
 */
class MobileScriptApi(private val scriptRepository: ScriptRepository, private val gson: Gson) {

    fun call(function: String, vararg arguments: Any?): Single<MobileScriptResult> {
        val script = "JSON.stringify($CLIENT.$function(${arguments.joinToString(", ") { gson.toJson(it) }}))"
        // The WebView hands back the stringified result as a JSON string literal.
        return scriptRepository.execute(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS, script)
            .map { gson.fromJson(gson.fromJson(it, String::class.java), MobileScriptResult::class.java) }
    }

    fun performAction(postWriteBackActionBody: Any): Single<MobileScriptResult> =
        call("performAction", postWriteBackActionBody)

    fun addAttachmentsFromJson(documentJson: String, documentContext: String, attachments: List<Any>): Maybe<MobileScriptResult> =
        call("addAttachments", JsonParser.parseString(documentJson), documentContext, attachments).toMaybe()

    suspend fun generateReferenceListDocument(referenceListBody: ParameterReferenceListBody): MobileScriptResult =
        call("generateReferenceListDocument", referenceListBody).await()

    private companion object {
        const val CLIENT = "MobileScriptClient"
    }
}
