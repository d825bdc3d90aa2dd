/*
 * Keeps the one pick in selectedChoice, which the base adapter reads through isPicked as it binds
 * each row. A tap replaces the pick and hands it to the collector, and the base class then redraws
 * every row so the old radio unchecks.
 */
package choice

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.lifecycle.LiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import report.choice.ChoiceCollector
import theme.ThemeColors

/**
 * A choice input's choices as radio buttons: one pick at a time, handed to the collector.
 */
open class ChoiceSingleAdapter(
    choices: List<Choice>,
    collector: ChoiceCollector?,
    input: Input,
    private var selectedChoice: Choice?,
    themeColors: LiveData<ThemeColors>,
    withImages: Boolean = false
) : ChoiceRowsAdapter(choices, collector, input, themeColors, withImages) {

    /**
     * When selectedChoice is null, this matches no row, so every radio starts unchecked.
     */
    override fun isPicked(choice: Choice): Boolean = choice == selectedChoice

    override fun onChoiceTapped(choice: Choice) {
        // Tapping the choice that is already picked sets it again and still calls addChoice.
        selectedChoice = choice
        collector?.addChoice(choice)
    }

    override fun createButton(parent: ViewGroup): CompoundButton = RadioButton(parent.context)
}
