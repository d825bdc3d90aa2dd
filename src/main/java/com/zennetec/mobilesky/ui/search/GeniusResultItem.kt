/*
 * Search section entry that pairs its section type with a replaceable genius results template
 * model.
 */
package com.zennetec.mobilesky.ui.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel

internal class GeniusResultItem(
    type: SearchSection.SectionType,
    var geniusResults: GeniusResultsTemplateModel
) : SearchSection(type)
