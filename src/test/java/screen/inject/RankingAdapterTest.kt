/*
 * Records each order RankingAdapter reports through ChoicesChangedListener as a list of choice
 * values.
 */
package screen.inject

import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.ThemeColors

/** Dragging a ranking row moves its choice and reports the whole new order. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RankingAdapterTest {

    @Test
    fun movedChoiceTakesItsNewPlaceInBothDirections() {
        val orders = mutableListOf<List<String?>>()
        val listener = object : ChoicesChangedListener {
            override fun onChoicesChanged(choices: List<Choice>) {
                orders.add(choices.map { it.value })
            }
        }
        val adapter = RankingAdapter(
            listOf(Choice(value = "a"), Choice(value = "b"), Choice(value = "c")),
            null, listener, Input(), MutableLiveData<ThemeColors>()
        )

        // Moving index 0 to 2 takes "a" out of [a, b, c] and puts it last, giving [b, c, a].
        adapter.onItemMove(0, 2)
        // Moving index 2 to 1 in [b, c, a] gives [b, a, c]. Each move reports the full list once.
        adapter.onItemMove(2, 1)

        assertEquals(listOf(listOf("b", "c", "a"), listOf("b", "a", "c")), orders)
    }
}
