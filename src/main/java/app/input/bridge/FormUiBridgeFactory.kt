/*
 * Builds a FormUiBridge by passing the Gson instance, both message subjects and the
 * affected-inputs LiveData straight to its constructor, so the bridge shares those objects with
 * the caller.
 */
package app.input.bridge

import io.reactivex.rxjava3.subjects.PublishSubject
import com.google.gson.Gson
import livedata.CollectionLiveData

class FormUiBridgeFactory {
    fun createFormUiBridge(
        gson: Gson,
        clientScriptMessage: PublishSubject<String>,
        clientInfoMessage: PublishSubject<String>,
        affectedInputsLiveData: CollectionLiveData<String, ArrayList<String>>,
    ): FormUiBridge {
        return FormUiBridge(
            gson,
            clientScriptMessage,
            clientInfoMessage,
            affectedInputsLiveData
        )
    }
}
