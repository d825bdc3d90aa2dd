/*
 * Receives reference list choices: updateSelections gets the whole new list, and onChoiceSelected
 * gets one choice.
 */
package referencelist

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

interface ReferenceListActionHandler {
    fun updateSelections(selectedChoices: List<ReferenceListSelection>)
    fun onChoiceSelected(selectedChoice: ReferenceListSelection)
}
