package choice

import androidx.lifecycle.LiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import report.choice.ChoiceCollector
import theme.ThemeColors

/**
 * A choice input's image choices, several picks: each choice's image above its check box.
 */
class ChoiceImageMultiAdapter(
    choices: List<Choice>,
    collector: ChoiceCollector?,
    input: Input,
    selectedChoices: List<Choice>,
    themeColors: LiveData<ThemeColors>
) : ChoiceMultiAdapter(choices, collector, input, selectedChoices, themeColors, withImages = true)
