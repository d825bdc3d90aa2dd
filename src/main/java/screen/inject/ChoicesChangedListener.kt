package screen.inject

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice

/** Told the ranking list's choices in their new order after the user moved one. */
interface ChoicesChangedListener {
  fun onChoicesChanged(choices: List<Choice>)
}
