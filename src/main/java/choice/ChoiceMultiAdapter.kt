package choice

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import report.choice.ChoiceCollector
import theme.ThemeColors

/**
 * A choice input's choices as check boxes: a tap adds or removes the choice, and the collector
 * gets the whole picked list, in the choices' order.
 */
open class ChoiceMultiAdapter(
    choices: List<Choice>,
    collector: ChoiceCollector?,
    input: Input,
    selectedChoices: List<Choice>,
    themeColors: LiveData<ThemeColors>,
    withImages: Boolean = false
) : ChoiceRowsAdapter(choices, collector, input, themeColors, withImages) {

    private val picked = selectedChoices.toMutableList()

    override fun isPicked(choice: Choice): Boolean = picked.contains(choice)

    override fun onChoiceTapped(choice: Choice) {
        if (!picked.remove(choice)) {
            picked.add(choice)
        }
        collector?.setChoices(choices.filter { picked.contains(it) })
    }

    override fun createButton(parent: ViewGroup): CompoundButton = CheckBox(parent.context)
}
