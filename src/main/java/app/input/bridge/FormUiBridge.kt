/*
 * Exposes methods to WebView JavaScript that forward error and info messages into two
 * PublishSubjects and record which inputs scripts report as affected. Affected names are added to
 * a shared CollectionLiveData list and also remembered in a private set, so each name is added
 * only once. flushAffectedInputs later removes the remembered names from the list and empties the
 * set. The adding and the removal both run under the same lock.
 */
package app.input.bridge

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject
import android.webkit.JavascriptInterface
import app.document.JsBridge
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import livedata.CollectionLiveData

class FormUiBridge(
    private val gson: Gson,
    private val clientScriptMessage: PublishSubject<String>,
    private val clientInfoMessage: PublishSubject<String>,
    private val affectedInputsLiveData: CollectionLiveData<String, ArrayList<String>>,
) : JsBridge {
    override val name = "FormUiBridge"

    /**
     * Holds the names this bridge has added to the LiveData list since the last flush; a false
     * result from add is what filters out repeats.
     */
    private val seenAffectedInputs = HashSet<String>()

    private val lock = Any()

    @JavascriptInterface
    fun addErrorMessage(message: String) {
        clientScriptMessage.onNext(message)
    }

    @JavascriptInterface
    fun addInfoMessage(message: String) {
        clientInfoMessage.onNext(message)
    }

    @Suppress("UNCHECKED_CAST")
    @JavascriptInterface
    fun setAffectedInputs(inputs: String) {
        val inputsType = TypeToken.getParameterized(List::class.java, String::class.java).type
        // Duplicates within one call collapse here. For example, with a already seen,
        // ["a","b","b"] becomes {a,b}, and only b reaches the list.
        val parsedInputs = (gson.fromJson(inputs, inputsType) as List<String>).toSet()
        affectedInputsLiveData.updateAsync { affected ->
            synchronized(lock) {
                affected.addAll(parsedInputs.filter { seenAffectedInputs.add(it) })
            }
        }
    }

    private class AffectedInputsCleanup(private val bridge: FormUiBridge) : (ArrayList<String>) -> Unit {
        /**
         * Removes at most one occurrence of each remembered name, matching the single copy
         * setAffectedInputs adds, then forgets all of them.
         */
        override fun invoke(affectedInputs: ArrayList<String>) {
            bridge.seenAffectedInputs.forEach {
                val i = affectedInputs.indexOf(it)
                if (i != -1) {
                    affectedInputs.removeAt(i)
                }
            }
            bridge.seenAffectedInputs.clear()
        }
    }

    /**
     * Removes the inputs this bridge marked as affected from the affected inputs LiveData.
     */
    private fun drainAffectedInputs() {
        if (seenAffectedInputs.isNotEmpty()) {
            synchronized(lock) {
                affectedInputsLiveData.update(AffectedInputsCleanup(this))
            }
        }
    }

    /**
     * The drain runs when the Completable is subscribed, not when this method is called.
     */
    fun flushAffectedInputs(): Completable =
        Completable.fromCallable {
            drainAffectedInputs()
        }

    /**
     * The override carries the annotation so JavaScript can reach the inherited error method; log
     * below follows the same pattern.
     */
    @JavascriptInterface
    override fun error(message: String) {
        super.error(message)
    }

    @JavascriptInterface
    override fun log(message: String) {
        super.log(message)
    }
}
