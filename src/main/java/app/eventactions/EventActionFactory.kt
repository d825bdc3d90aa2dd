/*
 * Turns button and login event definitions into Singles of Optional<EventResult>. For a button,
 * the element JSON stored in the metadata repository under "Buttons" is parsed into an
 * EventsContainer, and the first on-click entry is run through the rest client, with a loading
 * dialog shown once that request is subscribed. For login, a JSON array is searched for the
 * OnLogin object, which the data adapter converts. Both paths emit an empty Optional when there is
 * nothing to run.
 */
package app.eventactions

import app.metadata.MetadataRepository
import app.servicenow.DataAdapter
import app.servicenow.RestClient
import com.google.gson.JsonElement
import com.google.gson.Gson as f
import com.zennetec.mobilesky.utils.LoadingDialogController
import com.zennetec.sdk.rest.models.events.Event
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.events.getOnButtonClickEvents
import com.zennetec.sdk.rest.models.general.Redirection
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.disposables.Disposable as c_2
import javax.inject.Provider as a
import io.reactivex.rxjava3.functions.Function as h
import java.util.Optional
import java.util.TimeZone
import io.reactivex.rxjava3.functions.Consumer

/**
 * Creates events based on [Event] definitions provided by some data models.
 */
class EventActionFactory(
    private val restClient: a<RestClient>,
    private val userTimeZone: TimeZone,
    private val metadataRepository : MetadataRepository,
    private val gson: f,
    private val dataAdapter: a<DataAdapter>
) {

    /** Creates an event for clicking on a button whose associated event matches the given [actionId]. */
    fun makeOnButtonClickAction(
        actionId: String,
        redirection: Redirection?,
        actionLoaderManager: LoadingDialogController
    ): v<Optional<EventResult>> {
        // fromCallable defers the metadata lookup until subscription, so each subscriber reads the
        // repository afresh.
        return v
                .fromCallable {
                    getButtonLabel(actionId)
                }
                .map { gson.fromJson(it, EventsContainer::class.java)?.events() ?: emptyMap() }
                .flatMap {
                    // Only the first on-click entry is used, and its key is the model identifier
                    // sent to executeEvent.
                    val onButtonClickEntry = it.getOnButtonClickEvents().firstOrNull()
                    // If any step in the rest client chain yields null, the Single fails with
                    // IllegalStateException. If there is no on-click entry, it succeeds with an
                    // empty Optional.
                    onButtonClickEntry?.key?.let { modelIdentifier ->
                        restClient.get()?.executeEvent(
                            modelIdentifier,
                            redirection?.requestContext,
                            userTimeZone)
                            ?.map(ButtonResultToOptional)
                            ?.doOnSubscribe(ActionLoadedConsumer(actionLoaderManager))
                            ?: v.error(IllegalStateException("No rest client provided"))
                    }
                        ?: v.just(Optional.empty())
                }
    }

    private fun getButtonLabel(actionId: String): String {
        // An unknown action id yields an empty string rather than null.
        return metadataRepository.getElementJson("Buttons", actionId) ?: ""
    }

    fun makeOnLoginAction(eventResult: JsonElement?): v<Optional<EventResult>> {
        // Null or non-array input emits an empty Optional.
        if (eventResult?.isJsonArray != true) {
            return v.just(Optional.empty())
        }
        val loginElement = eventResult.asJsonArray.firstOrNull {
            // Picks the first object whose Type equals the OnLogin backend name and ignores every
            // other entry.
            it.isJsonObject && it.asJsonObject["Type"].asString == Event.EventType.OnLogin.backendName
        } ?: return v.just(Optional.empty())

        // Unlike the button path, a null adapter gives an empty Optional instead of an error.
        return dataAdapter.get()?.convertEventResult(loginElement)?.map(LoginResultToOptional)
            ?: v.just(Optional.empty())
    }

    /**
     * Shows the loading dialog when the executeEvent Single is subscribed, not when the action is
     * built.
     */
    private class ActionLoadedConsumer(private val actionLoaderManager: LoadingDialogController) : Consumer<c_2> by(Consumer<c_2> { actionLoaderManager.showLoading() })

    private object LoginResultToOptional : h<EventResult, Optional<EventResult>> by(h<EventResult, Optional<EventResult>> { Optional.of(it)})
    private object ButtonResultToOptional : h<EventResult, Optional<EventResult>> by(h<EventResult, Optional<EventResult>> { Optional.of(it)})
}
