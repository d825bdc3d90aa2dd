package choice

import androidx.lifecycle.LiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import report.choice.ChoiceCollector
import theme.ThemeColors

/**
 * A choice input's image choices, one pick at a time: each choice's image above its radio button.
 */
class ChoiceImageSingleAdapter(
    choices: List<Choice>,
    collector: ChoiceCollector?,
    input: Input,
    selectedChoice: Choice?,
    themeColors: LiveData<ThemeColors>
) : ChoiceSingleAdapter(choices, collector, input, selectedChoice, themeColors, withImages = true)
