package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c_2

/**
 * Represents a page of parameters.
 * Pages group sections and notes together.
 */
data class Page(
    /**
     * The unique identifier of the page.
     */
    @c_2("Id")
    var id: String? = null,

    /**
     * The display order of the page.
     */
    @c_2("Order")
    val order: Int? = null,

    /**
     * The list of sections on this page.
     */
    @c_2("Sections")
    val sections: List<Section>? = null,

    /**
     * The list of notes on this page.
     */
    @c_2("Notes")
    val notes: List<Note>? = null
) {

  /**
   * Gets all visible inputs from all sections of this page.
   */
  val allVisibleInputs: List<Input> get() {
    // A missing sections list gives an empty list, never null; null entries in sections or inputs
    // are skipped.
    val currentSections = sections?.filterNotNull() ?: return emptyList()
    // Keeps section order, then input order within each section.
    return currentSections.flatMap { currentSection ->
      currentSection.inputs?.filterNotNull()?.filter { !it.hidden } ?: emptyList()
    }
  }
}
