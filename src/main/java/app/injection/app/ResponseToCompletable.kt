/*
 * Adapts a JSON callback into an RxJava mapping step. Each response is handed to onResponse
 * synchronously, and then an already-completed Completable is returned. An exception from
 * onResponse leaves apply instead.
 */
package app.injection.app

import com.google.gson.JsonElement
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class ResponseToCompletable(private val onResponse: (JsonElement) -> Unit) : Function<JsonElement, CompletableSource> {
    override fun apply(jsonElementResponse: JsonElement): CompletableSource {
        onResponse(jsonElementResponse)
        return Completable.complete();
    }
}
