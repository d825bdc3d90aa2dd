/*
 * Pairs a page with its values so that instances compare by content: equal page and equal values
 * mean equal objects and equal hashes.
 */
package app.indoormap.parameters

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

/**
 * A parameter page together with its current values.
 */
class PageWithData(val page: Page, val values: Map<String, Any?>) {
    /**
     * Null whenever the page carries no id.
     */
    val pageId: String? get() = page.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageWithData) return false
        if (page != other.page) return false
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = page.hashCode()
        // Combines both fields' hashes, matching equals, which compares the same two fields.
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageWithData(page=$page, values=$values)"
    }
}
