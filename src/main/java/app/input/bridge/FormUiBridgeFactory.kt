package app.input.bridge

import com.google.gson.Gson
import livedata.CollectionLiveData

/**
 * Passes the given emitters and LiveData through unchanged.
 */
class FormUiBridgeFactory {
    fun createFormUiBridge(
        gson: Gson,
        clientScriptMessage: ev.c_2<String>,
        clientInfoMessage: ev.c_2<String>,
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
