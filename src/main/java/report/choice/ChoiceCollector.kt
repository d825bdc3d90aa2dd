/*
 * Declares a sink that accepts Choice values either one at a time or as a whole list.
 */
package report.choice

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice

/**
 * Interface to collect choices.
 */
interface ChoiceCollector {
    fun addChoice(choice: Choice)
    fun setChoices(choices: List<Choice>)
}
