/*
 * Decides whether a page holder can be reused by rejecting any page that might contain a custom
 * map input. Missing data counts as a block: a null page, a null sections list or a null inputs
 * list each prevents reuse, while null individual sections or inputs are skipped.
 */
package app.pages

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

class PageReuseChecker {
    fun canReuse(pageViewHolderReuseData: PageViewHolderReuseData): Boolean {
        return !pageViewHolderReuseData.page.hasCustomMapInput()
    }

    private fun Page?.hasCustomMapInput(): Boolean {
        return this?.sections?.any {
            it.hasCustomMapInput()
        } ?: true
    }

    private fun Section?.hasCustomMapInput(): Boolean {
        if (this == null) return false
        return inputs?.any {
            it.hasCustomMapInput()
        } ?: true
    }

    private fun Input?.hasCustomMapInput(): Boolean {
        return this?.type == InputType.CUSTOM_MAP
    }
}
