package app.eventactions

import app.metadata.MetadataRepository
import app.servicenow.DataAdapter
import app.servicenow.RestClient
import com.google.gson.JsonElement
import com.google.gson.f
import com.zennetec.mobilesky.utils.LoadingDialogController
import com.zennetec.sdk.rest.models.events.Event
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.events.getOnButtonClickEvents
import com.zennetec.sdk.rest.models.general.Redirection
import fu.v
import gu.c_2
import javax.inject.Provider as a
import iu.h
import java.util.Optional
import java.util.TimeZone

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
        return v
                .y {
                    getButtonLabel(actionId)
                }
                .B { gson.j(it, EventsContainer::class.java)?.events() ?: emptyMap() }
                .t {
                    // Only the first on-click event is run, and its key is passed as the model
                    // identifier to executeEvent. With no entry, or a null parse result earlier,
                    // no request is made and the result is Optional.empty().
                    val onButtonClickEntry = it.getOnButtonClickEvents().firstOrNull()
                    onButtonClickEntry?.key?.let { modelIdentifier ->
                        restClient.get()?.executeEvent(
                            modelIdentifier,
                            redirection?.requestContext,
                            userTimeZone)
                            ?.B(ButtonResultToOptional)
                            ?.o(ActionLoadedConsumer(actionLoaderManager))
                            ?: v.r(IllegalStateException("No rest client provided"))
                    }
                        ?: v.A(Optional.empty())
                }
    }

    /**
     * Returns the "Buttons" element JSON for actionId, or an empty string when none is stored.
     */
    private fun getButtonLabel(actionId: String): String {
        return metadataRepository.getElementJson("Buttons", actionId) ?: ""
    }

    fun makeOnLoginAction(eventResult: JsonElement?): v<Optional<EventResult>> {
        // A null or non-array result gives Optional.empty(). So does an array with no OnLogin
        // object.
        if (eventResult?.isJsonArray != true) {
            return v.A(Optional.empty())
        }
        val loginElement = eventResult.asJsonArray.firstOrNull {
            it.isJsonObject && it.asJsonObject["Type"].asString == Event.EventType.OnLogin.backendName
        } ?: return v.A(Optional.empty())

        // A missing data adapter or a null conversion also falls back to Optional.empty().
        return dataAdapter.get()?.convertEventResult(loginElement)?.B(LoginResultToOptional)
            ?: v.A(Optional.empty())
    }

    /**
     * Wraps showLoading on the given controller so it can be attached to the event request.
     */
    private class ActionLoadedConsumer(private val actionLoaderManager: LoadingDialogController) : iu.f<c_2> by(iu.f<c_2> { actionLoaderManager.showLoading() })

    private object LoginResultToOptional : h<EventResult, Optional<EventResult>> by(h<EventResult, Optional<EventResult>> { Optional.of(it)})
    private object ButtonResultToOptional : h<EventResult, Optional<EventResult>> by(h<EventResult, Optional<EventResult>> { Optional.of(it)})
}
