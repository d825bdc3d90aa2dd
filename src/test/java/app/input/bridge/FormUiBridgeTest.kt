/*
 * Builds a bridge through its factory over a shared affected-inputs list that already holds
 * "other" and "priority". setAffectedInputs parses a JSON array and appends every entry after the
 * existing ones, duplicates included. A flush removes only what this bridge appended, so entries
 * that were there before survive. Error messages pass straight to the errors subject.
 */
package app.input.bridge

import com.google.gson.Gson
import io.reactivex.rxjava3.subjects.PublishSubject
import livedata.CollectionLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scripts mark form inputs as affected; a flush takes back only what this bridge marked. */
@RunWith(RobolectricTestRunner::class)
class FormUiBridgeTest {
    @Test
    fun aFlushRemovesOneOccurrenceOfEachInputThisBridgeMarked() {
        val affected = CollectionLiveData<String, ArrayList<String>> { arrayListOf("other", "priority") }
        val errors = PublishSubject.create<String>()
        val shownErrors = errors.test()
        val bridge = FormUiBridgeFactory().createFormUiBridge(Gson(), errors, PublishSubject.create(), affected)

        // Both "priority" entries are appended, leaving the list with three "priority"-free items
        // plus two more "priority" ones after the original pair.
        bridge.setAffectedInputs("[\"short_description\", \"priority\", \"priority\"]")
        bridge.addErrorMessage("Priority is required")
        assertEquals(listOf("other", "priority", "short_description", "priority"), affected.value.toList())

        // The flush completes and removes one occurrence per appended entry; the list's own
        // "priority" stays.
        bridge.flushAffectedInputs().test().assertComplete()
        assertEquals(listOf("other", "priority"), affected.value.toList())
        shownErrors.assertValue("Priority is required")
    }
}
