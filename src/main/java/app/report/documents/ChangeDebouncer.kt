/*
 * Collapses bursts of document input changes into one callback per 1500 millisecond pause. Each
 * submitChange pushes the key, input name and handler into a single subject that is subscribed at
 * construction. After the quiet period, only the last submitted handler runs, with that
 * submission's own key and name.
 */
package app.report.documents

import android.annotation.SuppressLint
import com.zennetec.mobilesky.utils.DocumentKey
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import java.util.concurrent.TimeUnit
import ui.lifecycle.ErrorReporter

class ChangeDebouncer {
    private val changeSubject = c_2.create<OnChangeProperties>()

    init {
        subscribeToChanges()
    }

    // Only the latest change is delivered once no new change arrived for the latency period.
    @SuppressLint("CheckResult")
    private fun subscribeToChanges() {
        // The subject is shared by every caller, so changes to different documents or inputs also
        // supersede each other: submits at 0 ms and 1000 ms deliver only the second, at about 2500
        // ms.
        changeSubject
            .debounce(
                DEBOUNCE_LATENCY.toLong(),
                TimeUnit.MILLISECONDS
            )
            .subscribe(
                { changeProperties: OnChangeProperties ->
                    changeProperties.onChangeHandler.invoke(
                        changeProperties.documentKey,
                        changeProperties.changedInputName
                    )
                },
                { throwable: Throwable ->
                    ErrorReporter.e(throwable)
                }
            )
    }

    fun submitChange(
        documentKey: DocumentKey,
        changedInputName: String?,
        onChangeHandler: (documentKey: DocumentKey, changedInputName: String?) -> Unit
    ) =
        changeSubject.onNext(OnChangeProperties(documentKey, changedInputName, onChangeHandler))

    companion object {
        private const val DEBOUNCE_LATENCY = 1500
    }

    /**
     * Bundles one submission so the handler travels with the exact key and name it should receive.
     */
    private data class OnChangeProperties(
        val documentKey: DocumentKey,
        val changedInputName: String?,
        val onChangeHandler: (documentKey: DocumentKey, changedInputName: String?) -> Unit
    )

}
